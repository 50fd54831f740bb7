/*
 * Retrofit interface with two ways to call the same GET send endpoint, passing to and text as
 * query parameters. getBotData suspends and returns the Response, while sendTextToBot returns a
 * Call that the caller must execute or enqueue.
 */
package com.example.testnavigationcopy.utils.unused.telegram.remote

import com.example.testnavigationcopy.utils.unused.telegram.model.TelegramModel
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface TelegramApi {

    @GET("send")
    suspend fun getBotData(
        @Query("to") token: String,
        @Query("text") text: String
    ): Response<TelegramModel>

    @GET("send")
    fun sendTextToBot(
        @Query("to") token: String,
        @Query("text") text: String
    ): Call<TelegramModel>
}
