/*
 * Fetches a water meter index for a data logger serial and publishes it as LiveData.
 * getWaterMeterIndex performs the Retrofit call on IO within viewModelScope, then on Main assigns
 * the body to the returned LiveData or sends the unsuccessful Response to responseErrorModel. A
 * thrown exception instead stores the exception in MyErrorHandler.exceptionError and publishes
 * null, so observers tell the two failure kinds apart by nullness.
 */
package com.example.testnavigationcopy.viewmodel.water_meter

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.testnavigationcopy.model.api.water_meter.WaterMeterIndexModel
import com.example.testnavigationcopy.remote.retrofit.RetrofitService
import com.example.testnavigationcopy.utils.MyErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

private const val TAG = "WaterMeterIndexViewModel"

class WaterMeterIndexViewModel: ViewModel() {

    /**
     * Reachable from outside only through the return value of getWaterMeterIndex, as no public
     * getter exposes it.
     */
    private var indexMutableLiveData  =  MutableLiveData<WaterMeterIndexModel>()
    private  val _responseErrorModel =  MutableLiveData<Response<WaterMeterIndexModel>?>()

    val responseErrorModel: LiveData<Response<WaterMeterIndexModel>?>
        get() = _responseErrorModel

    fun getWaterMeterIndex(token: String, apiKey: String, dataLoggerSerial: Long)
    : MutableLiveData<WaterMeterIndexModel> {

        viewModelScope.launch(Dispatchers.IO){

            try {
                val response = RetrofitService.waterMeterIndexApi.getWaterMeterIndex(
                    token, apiKey, dataLoggerSerial
                )
                withContext(Dispatchers.Main){
                    if(response.isSuccessful){
                        // Direct assignment works because this runs on Main; a successful response
                        // without a body stores null.
                        indexMutableLiveData.value = response.body()
                        Log.i(TAG, "response.error(success): ${response.body()?.error}")
                    }else{
                        Log.i(TAG, "Response Error Body: ${response.message()}")
                        _responseErrorModel.value = (response) // Error of request
                    }
                }

            }catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // The catch covers a failed request as well as failures raised while updating
                    // on Main; no Response may exist, so null is published.
                    MyErrorHandler.exceptionError = e
                    _responseErrorModel.value = null // exception error
                    Log.i(TAG, "Catch error: ${e.message}")
                }
            }
        }
        // Returned while the request is still running; the index arrives later through
        // observation.
        return indexMutableLiveData
    }



}
