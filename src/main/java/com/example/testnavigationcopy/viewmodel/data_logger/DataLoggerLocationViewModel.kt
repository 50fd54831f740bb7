/*
 * Sends a data logger's location to the server through Retrofit and reports the outcome through
 * LiveData. Each call to getLocationLiveData creates a new LiveData, returns it at once, and runs
 * the request on the IO dispatcher. Results are then posted on the main thread. A successful body
 * goes to the returned LiveData, while a non-successful response, or null after an exception, goes
 * to the shared responseErrorModel. Callers therefore need to observe both to see every outcome.
 */
package com.example.testnavigationcopy.viewmodel.data_logger

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.testnavigationcopy.model.api.data_logger.DataLoggerLocationModel
import com.example.testnavigationcopy.model.api.response_model.SuccessResponseEmptyModel
import com.example.testnavigationcopy.remote.retrofit.RetrofitService
import com.example.testnavigationcopy.utils.MyErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

private const val TAG = "DataLoggerLocationViewModel"

class DataLoggerLocationViewModel : ViewModel() {
    /**
     * Replaced on every call; the coroutine reads this field when the response arrives, so the
     * value goes to whichever instance is current at that moment.
     */
    private lateinit var locationMutableLiveData: MutableLiveData<SuccessResponseEmptyModel>

    /**
     * Shared by all calls: holds the failed Response, or null after an exception.
     */
    private val _responseErrorModel = MutableLiveData<Response<SuccessResponseEmptyModel>?>()
    val responseErrorModel: LiveData<Response<SuccessResponseEmptyModel>?>
        get() = _responseErrorModel

    fun getLocationLiveData(
        token: String,
        apiKey: String,
        serial: String,
        dataLoggerLocationModel: DataLoggerLocationModel
    ): MutableLiveData<SuccessResponseEmptyModel> {
        // A fresh instance per call, so the returned LiveData carries no value from a previous
        // request.
        locationMutableLiveData = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitService.dataLoggerLocationApi.sendDataLoggerLocation(
                    token,
                    apiKey,
                    serial,
                    dataLoggerLocationModel
                )
                Log.i(TAG, "getLocationLiveData: ${response.raw().request.url}")
                Log.i(TAG, "serial: $serial")
                Log.i(TAG, "latitude: ${dataLoggerLocationModel.latitude}")
                Log.i(TAG, "longitude: ${dataLoggerLocationModel.longitude}")
                // LiveData.value may only be set on the main thread, hence the switch back from
                // IO.
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        // body() can be null even when the response is successful.
                        locationMutableLiveData.value = response.body()
                        Log.i(TAG, "send to server successful:  ${response.body()?.error}")
                    } else {
                        Log.i(TAG, "Response Error: ${response.message()}")
                        _responseErrorModel.value = response
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // A failed request leaves no response: null is reported, and the exception
                    // goes to MyErrorHandler.
                    MyErrorHandler.exceptionError = e
                    _responseErrorModel.value = null
                    Log.i(TAG, "Catch error: ${e.message}")
                }
            }
        }
        return locationMutableLiveData
    }
}
