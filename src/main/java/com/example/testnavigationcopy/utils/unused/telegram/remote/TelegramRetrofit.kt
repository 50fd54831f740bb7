/*
 * Singleton holding one Retrofit client with a Gson converter for the fixed base URL. It exposes
 * the TelegramApi proxy built from that client, and the object is created on first access.
 */
package com.example.testnavigationcopy.utils.unused.telegram.remote

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object TelegramRetrofit {
    private const val BASE_URL = "https://notificator.ir/api/v1/"

    private val retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    val telegramApi: TelegramApi = retrofit.create(TelegramApi::class.java)
}
