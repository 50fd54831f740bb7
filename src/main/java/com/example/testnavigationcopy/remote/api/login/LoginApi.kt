/*
 * Posts one credential as a form-encoded field; a successful body is parsed into
 * ErrorResponseModel, while a non-2xx body stays unparsed in errorBody().
 */
package com.example.testnavigationcopy.remote.api.login

import com.example.testnavigationcopy.model.api.response_model.ErrorResponseModel
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LoginApi {
    @FormUrlEncoded
    @POST("auth/login")
    suspend fun requestLogin(@Field("credential")credential: String): Response<ErrorResponseModel>
}
