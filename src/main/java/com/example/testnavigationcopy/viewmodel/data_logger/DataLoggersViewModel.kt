/*
 * Fetches the data logger list over Retrofit and exposes the outcome through two LiveData streams.
 * Each getDataLoggers call creates a new MutableLiveData and returns it at once. A coroutine fills
 * it later: the request runs on the IO dispatcher, then it switches to Main before setting any
 * value. A successful body goes to the returned LiveData, while an unsuccessful HTTP response or a
 * thrown exception goes to responseErrorModel, so callers should observe both.
 */
package com.example.testnavigationcopy.viewmodel.data_logger

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.testnavigationcopy.model.api.data_logger.DataLoggersModel
import com.example.testnavigationcopy.remote.retrofit.RetrofitService
import com.example.testnavigationcopy.utils.MyErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

private const val TAG = "DataLoggersViewModel"

class DataLoggersViewModel : ViewModel() {
    // get width liveData and response error of [DataLoggersApi]
    private lateinit var dataLoggersLiveData: MutableLiveData<DataLoggersModel>
    /**
     * Shared across calls, so it holds the latest failure: the failed Response, or null after an
     * exception.
     */
    private val _responseErrorModel = MutableLiveData<Response<DataLoggersModel>?>()
    val responseErrorModel: LiveData<Response<DataLoggersModel>?> get() = _responseErrorModel

    fun getDataLoggers(
        token: String,
        apiKey: String,
    ): MutableLiveData<DataLoggersModel> {
        val api = RetrofitService.dataLoggersApi
        // A new instance on every call, so observers of an earlier result receive nothing from
        // later requests.
        dataLoggersLiveData = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = api.getDataLoggers(token, apiKey)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        // body() can be null even when the response is successful, and that null
                        // is set as the value.
                        dataLoggersLiveData.value = response.body()
                        Log.i(
                            TAG,
                            "response = ${response.body()?.responseError}"
                        )
                    } else {
                        Log.i(TAG, "Response Error: ${response.message()}")
                        _responseErrorModel.value = response
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // The try covers the request too, so there may be no response: null is posted.
                    // set exception to errorHandler
                    MyErrorHandler.exceptionError = e
                    _responseErrorModel.value = null
                    Log.i(TAG, "Catch error: ${e.message}")
                }
            }
        }
        return dataLoggersLiveData
    }
}
