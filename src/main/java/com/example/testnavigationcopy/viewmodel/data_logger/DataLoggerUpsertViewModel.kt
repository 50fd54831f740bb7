/*
 * Sends a data logger upsert request through the Retrofit API on the IO dispatcher and reports the
 * outcome through two LiveData channels. Each call to upsertDataLogger creates a fresh success
 * LiveData and returns it at once, before the request finishes, so observers must attach to that
 * returned object. Failures go to the shared responseErrorModel: the whole Response for non-2xx
 * replies, or null when an exception was thrown, with the exception stored in
 * MyErrorHandler.exceptionError.
 */
package com.example.testnavigationcopy.viewmodel.data_logger

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.testnavigationcopy.model.api.data_logger.DataLoggerUpsertModel
import com.example.testnavigationcopy.remote.retrofit.RetrofitService
import com.example.testnavigationcopy.repository.DataloggerApiObject
import com.example.testnavigationcopy.utils.MyErrorHandler
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

private const val TAG = "DataLoggerUpsertViewModel"

class DataLoggerUpsertViewModel : ViewModel() {
    /**
     * Replaced on every call; the coroutine reads this property only when the response arrives, so
     * the body is set on whichever LiveData the latest call created.
     */
    private lateinit var dataLoggerUpsertLiveData: MutableLiveData<DataLoggerUpsertModel>
    /**
     * Shared by all calls, so observers see only the most recent failure.
     */
    private val _responseErrorModel = MutableLiveData<Response<DataLoggerUpsertModel>?>()
    /**
     * Read-only view of _responseErrorModel, which holds the whole Response so callers can read
     * its code and message, or null when the request failed before any response arrived.
     */
    val responseErrorModel: LiveData<Response<DataLoggerUpsertModel>?>
        get() {
            return _responseErrorModel
        }

    /**
     * Sends the data logger upsert request and returns a LiveData that receives the body of a 2xx
     * response. Non-2xx responses and failed requests go to responseErrorModel instead, and the
     * returned LiveData then stays empty.
     */
    fun upsertDataLogger(
        token: String,
        dataLoggerApiObject: DataloggerApiObject,
        secondaryUsersId: ArrayList<Int>
    ): MutableLiveData<DataLoggerUpsertModel> {

        val dataLoggerUpsertApi = RetrofitService.dataLoggerUpsertApi
        // Created before launching so the returned object exists even though the request has not
        // run yet.
        dataLoggerUpsertLiveData = MutableLiveData()
        // Runs the network call off the main thread, inside viewModelScope, so the work is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response: Response<DataLoggerUpsertModel> = dataLoggerUpsertApi.dataLoggerUpsert(
                    token =  token,
                    serial = dataLoggerApiObject.serial,
                    title = dataLoggerApiObject.title,
                    softwareVersion = dataLoggerApiObject.softwareVersion,
                    hardwareVersion = dataLoggerApiObject.hardwareVersion,
                    apn = dataLoggerApiObject.apn,
                    protocol = dataLoggerApiObject.protocol,
                    ip = dataLoggerApiObject.terminalAddress.address,
                    port = dataLoggerApiObject.terminalAddress.port,
                    checkRequest = dataLoggerApiObject.checkRequest,
                    sendDataToServerTime = dataLoggerApiObject.sendDataToServerTime,
                    checkMeterAlarm = dataLoggerApiObject.checkMeterAlarm,
                    typeId = dataLoggerApiObject.typeId.toInt(),
                    secondaryUsers = secondaryUsersId
                )

                // For a non-2xx reply body() is null and Gson writes the text null, so this log
                // line holds the body only on success.
                val responseJson = Gson().toJson(response.body(), DataLoggerUpsertModel::class.java)
                Log.i(TAG, "Gson request: $responseJson")
                Log.i(TAG, "title: ${dataLoggerApiObject.title}")
                Log.i(TAG, "serial: ${dataLoggerApiObject.serial}")
                Log.i(TAG, "hardwareVersion: ${dataLoggerApiObject.hardwareVersion}")
                Log.i(TAG, "softwareVersion: ${dataLoggerApiObject.softwareVersion}")
                Log.i(TAG, "typeId: ${dataLoggerApiObject.typeId}")
                Log.i(TAG, "apn: ${dataLoggerApiObject.apn}")
                Log.i(TAG, "protocol: ${dataLoggerApiObject.protocol}")
                Log.i(TAG, "terminalAddress: ${dataLoggerApiObject.terminalAddress}")
                Log.i(TAG, "terminalPort: ${dataLoggerApiObject.terminalPort}")

                // LiveData.value may only be set on the main thread, hence the switch before
                // publishing.
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        Log.i(TAG, "error response: ${response.body()?.error}")
                        dataLoggerUpsertLiveData.value = response.body()
                    } else {
                        Log.i(TAG, "Response Error: ${response.message()}")
                        // The whole Response is kept so observers can read its code and error
                        // body, not just the message.
                        _responseErrorModel.value = response
                    }
                }
            } catch (e: Exception) {
                //show error to user; a failed request leaves no response, so null is posted
                withContext(Dispatchers.Main) {
                    // Stored before the null is posted, because setting value notifies observers
                    // at once and they may read this exception.
                    MyErrorHandler.exceptionError = e
                    _responseErrorModel.value = null
                    Log.i(TAG, "Catch error: ${e.message}")
                }
            }
        }
        // Empty at this point; it is filled only once a 2xx response has arrived.
        return dataLoggerUpsertLiveData
    }

}
