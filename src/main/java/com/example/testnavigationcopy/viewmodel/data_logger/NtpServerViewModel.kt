/*
 * Loads the NTP server list over Retrofit. getNtpServers returns a new LiveData right away, and a
 * coroutine fills it later, running the request on the IO dispatcher and handling the outcome on
 * Main. A successful body reaches the returned LiveData. An HTTP failure reaches
 * responseErrorModel as a Response, and a thrown exception reaches it as null, with the exception
 * itself stored in MyErrorHandler.
 */
package com.example.testnavigationcopy.viewmodel.data_logger

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.testnavigationcopy.model.api.data_logger.NtpServerModel
import com.example.testnavigationcopy.remote.retrofit.RetrofitService
import com.example.testnavigationcopy.utils.MyErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

private const val TAG = "NtpServerViewModel"

class NtpServerViewModel : ViewModel() {
    // get width ntp server liveData and response error
    private lateinit var ntpServerLiveData: MutableLiveData<NtpServerModel>
    /**
     * Shared by every request, so observers see only the most recent failure.
     */
    private val _responseErrorModel = MutableLiveData<Response<NtpServerModel>?>()
    val responseErrorModel: LiveData<Response<NtpServerModel>?> get() = _responseErrorModel

    fun getNtpServers(
        token: String,
        apiKey: String,
    ): MutableLiveData<NtpServerModel> {
        val api = RetrofitService.ntpServerApi
        ntpServerLiveData = MutableLiveData()
        // The coroutine writes to this local copy, so its result reaches the instance returned by
        // this call even if a later call replaces the field first.
        val liveData = ntpServerLiveData
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = api.getNtpServers(token, apiKey)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        // postValue queues the value for the main thread, and a successful
                        // response can still carry a null body.
                        liveData.postValue(response.body())
                        Log.i(
                            TAG,
                            "response Error value: ${response.body()?.error}"
                        )
                    } else {
                        Log.i(TAG, "Response Error: ${response.message()}")
                        // The whole Response is kept so observers can read its status code and
                        // error body.
                        _responseErrorModel.value = response
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // set exception to errorHandler; a failed request leaves no response, so null
                    // is posted.
                    MyErrorHandler.exceptionError = e
                    _responseErrorModel.value = null
                    Log.i(TAG, "Catch error: ${e.message}")
                }
            }
        }
        return ntpServerLiveData
    }
}
