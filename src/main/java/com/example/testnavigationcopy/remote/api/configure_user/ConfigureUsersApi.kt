/*
 * Declares one Retrofit call that fetches the configure-users resource, authenticated by two
 * headers.
 */
package com.example.testnavigationcopy.remote.api.configure_user

import com.example.testnavigationcopy.model.api.configure_user.ConfigureUsersModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface ConfigureUsersApi {
    /**
     * A non-2xx status comes back inside the Response instead of being thrown.
     */
    @GET("configure-users")
    suspend fun getConfigureUsers(
        @Header("Authorization") token: String,
        @Header("apikey") apiKey: String
    ): Response<ConfigureUsersModel>
}
