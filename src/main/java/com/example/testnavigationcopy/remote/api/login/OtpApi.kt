/*
 * Posts a credential and a code as form-encoded fields to the validate-login endpoint and parses a
 * successful reply into OtpResponseModel; other replies stay in errorBody().
 */
package com.example.testnavigationcopy.remote.api.login

import com.example.testnavigationcopy.model.api.login.OtpResponseModel
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OtpApi {
    @FormUrlEncoded
    @POST("auth/validate-login")
    suspend fun getUserDataByOTP(@Field("credential") credential: String, @Field("code") code: String): Response<OtpResponseModel>
}
