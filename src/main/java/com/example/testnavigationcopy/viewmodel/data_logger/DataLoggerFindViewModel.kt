package com.example.testnavigationcopy.viewmodel.data_logger

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.testnavigationcopy.model.api.data_logger.DataLoggerFindModel
import com.example.testnavigationcopy.remote.retrofit.RetrofitService
import com.example.testnavigationcopy.utils.MyErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

private const val TAG = "DataLoggerFindViewModel"

class DataLoggerFindViewModel: ViewModel() {
    /**
     * Set only by getDataLoggerFound; reading it before the first call throws.
     */
    lateinit var findDataLoggerLiveData: MutableLiveData<DataLoggerFindModel>
    private val _responseErrorModel = MutableLiveData<Response<DataLoggerFindModel>>()
    val responseErrorModel: LiveData<Response<DataLoggerFindModel>> = _responseErrorModel

    fun getDataLoggerFound(
        token: String,
        apiKey: String,
        serial: String,
    ): MutableLiveData<DataLoggerFindModel> {
        // Each call replaces the LiveData, so one returned by an earlier call receives no later
        // result.
        findDataLoggerLiveData = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            val response = RetrofitService.dataLoggerFindApi.findDataLogger(
                token, apiKey, serial)
            try {
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        findDataLoggerLiveData.postValue(response.body())
                        Log.i(TAG, "response Error value: ${response.body()?.error}")
                    } else {
                        Log.i(TAG, "Response Error: ${response.message()}")
                        // setValue must run on the main thread, which the surrounding
                        // withContext(Dispatchers.Main) provides.
                        _responseErrorModel.setValue(response)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // Error observers receive the raw response whether the failure was an HTTP
                    // status or an exception here.
                    _responseErrorModel.setValue(response)
                    MyErrorHandler.exceptionError = e
                    Log.i(TAG, "Catch error: ${e.message}")
                }
            }
        }
        return findDataLoggerLiveData
    }
}
