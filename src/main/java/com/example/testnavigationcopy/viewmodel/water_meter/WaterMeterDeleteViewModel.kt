/*
 * Sends a request to delete a water meter linked to a data logger and reports the outcome through
 * LiveData. Each deleteWaterMeter call runs the network call on the IO dispatcher, then switches
 * to the main thread to publish. A successful body goes to the returned LiveData, while a failed
 * HTTP response or an exception goes to responseErrorModel. Read responseErrorModel only after
 * calling deleteWaterMeter, since each call replaces it.
 */
package com.example.testnavigationcopy.viewmodel.water_meter

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.testnavigationcopy.model.api.response_model.ErrorResponseModel
import com.example.testnavigationcopy.remote.retrofit.RetrofitService
import com.example.testnavigationcopy.utils.MyErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

private const val TAG = "WaterMeterDeleteViewModel"
class WaterMeterDeleteViewModel: ViewModel() {
    /**
     * Set only by deleteWaterMeter; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var meterDeleteLiveData: MutableLiveData<ErrorResponseModel>
    private var _responseErrorModel = MutableLiveData<Response<ErrorResponseModel>?>()
    /**
     * The getter returns whichever instance the latest call created, not a fixed one.
     */
    val responseErrorModel: LiveData<Response<ErrorResponseModel>?> get() = _responseErrorModel


    fun deleteWaterMeter(token: String, apiKey: String, waterMeterSerial: String, dataLoggerSerial: String):MutableLiveData<ErrorResponseModel>{
        Log.i(TAG, "date logger serial: ${dataLoggerSerial}")
        Log.i(TAG, "water meterSerial serial: ${waterMeterSerial}")
        // Each call makes fresh LiveData, so an observer of an earlier call's result or error gets
        // no later values.
        meterDeleteLiveData = MutableLiveData()
        _responseErrorModel = MutableLiveData()
        // The coroutine sets this call's instances, not the fields, which a later call may replace.
        val deleteLiveData = meterDeleteLiveData
        val errorLiveData = _responseErrorModel
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitService.waterMeterDeleteApi.deleteWaterMeter(token = token, apiKey = apiKey, waterMeterSerial = waterMeterSerial, dataLoggerSerial = dataLoggerSerial)
                // LiveData.value may only be set on the main thread, hence the switch from IO.
                withContext(Dispatchers.Main){
                    // Any 2xx code counts as success; a null body is then posted as null.
                    if (response.isSuccessful){
                        deleteLiveData.value = response.body()
                        Log.i(TAG, "response.error(success): ${response.body()?.error}")
                    }else{
                        Log.i(TAG, "Response Error Body: ${response.message()}")
                        // The whole Response is posted so observers can read its code and error
                        // body.
                        errorLiveData.value = response
                    }

                }
            }catch (e:Exception){
                withContext(Dispatchers.Main){
                    // A failed request leaves no response, so null is posted.
                    MyErrorHandler.exceptionError = e
                    errorLiveData.value = null
                    Log.i(TAG, "Catch error: ${e.message}")
                }
            }
        }



        // Returned before the request finishes; the value arrives later on the main thread.
        return meterDeleteLiveData
    }
}
