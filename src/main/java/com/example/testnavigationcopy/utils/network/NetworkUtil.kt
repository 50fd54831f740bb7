/*
 * Decides in two stages whether the device can reach the internet and reports the answer through a
 * callback. isOnline starts a coroutine on the IO dispatcher and returns immediately. Inside it,
 * checkNetworkConnection asks ConnectivityManager whether the active network uses a cellular,
 * Wi-Fi or Ethernet transport. Only if it does, isInternetAvailable makes a real HTTP request to
 * the check URL. The callback receives true only when both stages succeed.
 */
package com.example.testnavigationcopy.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * NetworkUtil to help you check if internet has started or stopped
 * */

private const val TAG = "NetworkUtil"

object NetworkUtil {
    /**
     * The check URL can be replaced through the JVM system property dcu.network.checkUrl, which is
     * read once when this object is initialised.
     */
    private val GOOGLE_URL_TEST = System.getProperty("dcu.network.checkUrl", "https://www.google.com/generate_204")

    fun isOnline(context: Context, callBack: (Boolean) -> Unit) {
        // A new scope is made for each call and its Job is not returned, so callers learn the
        // outcome only through callBack.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {
                if (checkNetworkConnection(context)) {
                    Log.i(TAG, "Network connected  successful.")
                    // Joining the inner job makes the outer coroutine finish only after the
                    // callback has run.
                    launch(Dispatchers.IO) {
                        if (isInternetAvailable()) {
                            Log.i(TAG, "Has internet(End of operation)")
                            callBack(true)
                        } else {
                            Log.i(TAG, "Has not internet(End of operation)")
                            callBack(false)
                        }
                    }.join()
                } else {
                    Log.i(TAG, "Network connection failed(End of operation)!")
                    callBack(false)
                }
            }
        }
    }


    //check signal internet
    private suspend fun checkNetworkConnection(context: Context): Boolean {
        // This only reflects what the OS reports about the active network and does not prove that
        // the internet is reachable, which is why the HTTP check follows.
        return withContext(Dispatchers.IO) {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Returns false when there is no active network or its capabilities are null. Cellular
            // is tested first, so a network with several transports logs only the first match. Any
            // other transport counts as not connected.
            connectivityManager.activeNetwork?.let { networkActive ->
                connectivityManager.getNetworkCapabilities(networkActive)?.let { networkCapabilities ->
                    when {
                        networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ) -> {
                            Log.i(TAG, "Connected via Cellular")
                            return@let true
                        }
                        networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI
                        ) -> {
                            Log.i(TAG, "Connected via Wifi")
                            return@let true
                        }
                        networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_ETHERNET
                        ) -> {
                            Log.i(TAG, "Connected via Ethernet")
                            return@let true
                        }
                        else -> {
                            Log.i(TAG, "No connection found!")
                            return@let false
                        }
                    }
                } ?: kotlin.run {
                    Log.i(TAG, "networkCapabilities is null")
                    return@run false
                }
            } ?: kotlin.run {
                Log.i(TAG, "networkActive is null")
                return@run false
            }
        }
    }


    //sending a request to Google to check if there is internet or not
    private suspend fun isInternetAvailable(): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // A response counts as success only if its code is 2xx. Any thrown exception,
                // including a timeout or an IO failure, is caught and turned into false.
                withTimeout(3000L) {
                    OkHttpClient.Builder()
                        .connectTimeout(8, TimeUnit.SECONDS)
                        .readTimeout(3, TimeUnit.SECONDS)
                        .writeTimeout(3, TimeUnit.SECONDS)
                        .build()
                        .newCall(Request.Builder().url(GOOGLE_URL_TEST).build()).execute()
                        .isSuccessful
                }
            } catch (error: Exception) {
                Log.i(TAG, "Catch error: ${error.stackTraceToString()}")
                false
            }
        }
    }
}
