/*
 * Sends one valve configuration for a data logger and water meter to the server and reports the
 * outcome through LiveData. The request runs in a coroutine on the IO dispatcher, and results are
 * written back on the main thread. A successful HTTP response puts its parsed body into the
 * LiveData the call returns. A non-success response goes to responseErrorModel as the whole
 * Response. A thrown exception is stored in MyErrorHandler and posts null to responseErrorModel.
 */
package com.example.testnavigationcopy.viewmodel.others

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.testnavigationcopy.model.api.valve.SetValveSettingModel
import com.example.testnavigationcopy.model.datalogger.ValveSettingModel
import com.example.testnavigationcopy.remote.retrofit.RetrofitService
import com.example.testnavigationcopy.utils.MyErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

private const val TAG = "ValveSettingViewModel"

class ValveSettingViewModel : ViewModel() {
    /**
     * Success channel, written only when the response is successful, and the same instance is
     * returned by every call, so observers keep the last successful body after a later failure.
     */
    private val valveSettingLiveData = MutableLiveData<SetValveSettingModel>()
    /**
     * Holds the whole Response so observers can read the status code and message, or null when
     * the request failed before any response arrived.
     */
    private val _responseErrorModel = MutableLiveData<Response<SetValveSettingModel>?>()
    val responseErrorModel : LiveData<Response<SetValveSettingModel>?>
        get() = _responseErrorModel

    /**
     * Returns before the network call finishes; callers observe the returned LiveData for success
     * and responseErrorModel for errors.
     */
    fun getSetValveSettingResponse(token: String, valveSettingModel: ValveSettingModel): MutableLiveData<SetValveSettingModel> {
        Log.i(TAG, "sendValveSettingToServer: data_logger_serial= ${valveSettingModel.data_logger_serial}")
        Log.i(TAG, "sendValveSettingToServer: water_meter_serial= ${valveSettingModel.water_meter_serial}")
        Log.i(TAG, "sendValveSettingToServer: enable= ${valveSettingModel.enable}")
        Log.i(TAG, "sendValveSettingToServer: driver_type= ${valveSettingModel.driver_type}")
        Log.i(TAG, "sendValveSettingToServer: open_enable= ${valveSettingModel.open_enable}")
        Log.i(TAG, "sendValveSettingToServer: close_enable= ${valveSettingModel.close_enable}")
        Log.i(TAG, "sendValveSettingToServer: status= ${valveSettingModel.status}")

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = RetrofitService.valveSettingApi.sendValveSetting(
                    token,
                    valveSettingModel.data_logger_serial, // data_logger_serial
                    valveSettingModel.water_meter_serial, // water_meter_serial
                    valveSettingModel.enable,
                    valveSettingModel.driver_type,
                    valveSettingModel.open_enable,
                    valveSettingModel.close_enable,
                    valveSettingModel.status,
                )
                // LiveData.value may only be set on the main thread, hence the switch from the IO
                // dispatcher.
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {//response successful
                        // body() can be null even on success, in which case observers receive null
                        // here.
                        valveSettingLiveData.value = response.body()
                        Log.i(TAG, "response.error(success): ${response.body()?.error}")
                    } else {//response error
                        Log.i(TAG, "Response Error Body: ${response.message()}")
                        _responseErrorModel.value = response
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // A failed request leaves no response, so null is posted.
                    MyErrorHandler.exceptionError = e
                    _responseErrorModel.value = null
                    Log.i(TAG, "Catch error: ${e.message}")
                }
            }
        }

        // Still holds the previous value, if any, when returned.
        return valveSettingLiveData
    }
}
