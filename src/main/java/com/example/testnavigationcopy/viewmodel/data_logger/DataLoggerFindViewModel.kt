/*
 * Looks up a data logger by serial through a Retrofit API on the IO dispatcher and reports the
 * outcome through LiveData. A successful body goes to a fresh LiveData handed back to the caller.
 * A non-successful response or a thrown exception goes to responseErrorModel instead. Callers
 * observe both.
 */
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
     * Lateinit, so reading this before the first getDataLoggerFound call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var findDataLoggerLiveData: MutableLiveData<DataLoggerFindModel>
    private val _responseErrorModel = MutableLiveData<Response<DataLoggerFindModel>?>()
    val responseErrorModel: LiveData<Response<DataLoggerFindModel>?> = _responseErrorModel

    fun getDataLoggerFound(
        token: String,
        apiKey: String,
        serial: String,
    ): MutableLiveData<DataLoggerFindModel> {
        // Each call replaces the LiveData, so one returned by an earlier call receives no later
        // result; its own result goes to the instance it returned.
        findDataLoggerLiveData = MutableLiveData()
        // The coroutine captures this local, so a later call reassigning the field cannot redirect
        // this request's result.
        val liveData = findDataLoggerLiveData
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitService.dataLoggerFindApi.findDataLogger(
                    token, apiKey, serial)
                // Results are delivered on the main thread because setValue below throws if called
                // from any other thread.
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        // body() can be null for a successful response with no body, so observers
                        // may receive null here.
                        liveData.postValue(response.body())
                        Log.i(TAG, "response Error value: ${response.body()?.error}")
                    } else {
                        Log.i(TAG, "Response Error: ${response.message()}")
                        _responseErrorModel.setValue(response)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // No response exists when the request itself failed: error observers receive
                    // null, and MyErrorHandler shows the exception.
                    MyErrorHandler.exceptionError = e
                    _responseErrorModel.setValue(null)
                    Log.i(TAG, "Catch error: ${e.message}")
                }
            }
        }
        return findDataLoggerLiveData
    }
}
