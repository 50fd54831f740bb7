/*
 * Runs a caller-supplied suspend Retrofit call on the IO dispatcher inside viewModelScope and
 * publishes a successful response body through one untyped LiveData. Failed HTTP responses and
 * thrown exceptions are only logged, so neither stream receives a value from them, and nothing in
 * this class sets the error LiveData.
 */
package com.example.testnavigationcopy.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.testnavigationcopy.model.api.response_model.ErrorResponseModel
import com.example.testnavigationcopy.model.api.response_model.SuccessResponseEmptyModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

private const val TAG = "UniversalViewModel"

class UniversalViewModel: ViewModel() {

    /**
     * This is internal, so other code in the module can write to it directly; observers get any
     * response type and must cast it themselves.
     */
    internal val _responseLiveData = MutableLiveData<Any>()
    val responseLiveData: LiveData<Any>
        get() = _responseLiveData

    private val _responseErrorModel = MutableLiveData<ErrorResponseModel>()
    val responseErrorModel: MutableLiveData<ErrorResponseModel>
        get() = _responseErrorModel

    /**
     * Returns at once after launching; the call is cancelled if the ViewModel is cleared, because
     * it runs in viewModelScope.
     */
    fun <T> makeApiCall(context: Context, apiCall: suspend () -> Response<T>) {
        viewModelScope.launch(Dispatchers.IO) {
                try {
                    val retrofitResponse = apiCall()
                    if (retrofitResponse.isSuccessful) {
                        withContext(Dispatchers.Main) {
                            if (retrofitResponse.body() is SuccessResponseEmptyModel) {
                                Log.i(TAG, "success response body.")
                            }
                            // postValue delivers on the main thread, and rapid successive posts
                            // may collapse into the latest value only.
                            _responseLiveData.postValue(retrofitResponse.body())
                            Log.i(TAG, "response successful!")

                        }

                    } else {
                        // A non-2xx response ends here with only a log line.
                        Log.i(TAG, "Response Error: ${retrofitResponse.message()}")
                        withContext(Dispatchers.Main) {
                        }


                    }

                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        Log.i(TAG, "Catch error message : ${e.message}")
                    }
                }
            }
    }
}
