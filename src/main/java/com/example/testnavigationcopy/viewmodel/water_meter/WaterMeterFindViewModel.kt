/*
 * Looks up a water meter by serial through the Retrofit API and exposes the outcome as LiveData.
 * getFindWaterMeter runs the request on the IO dispatcher inside viewModelScope, then switches to
 * Main to publish either the body on waterMeterFindLiveData or the failure on responseErrorModel.
 * A non-null error value carries the unsuccessful Response, while null marks a thrown exception
 * whose detail is left in MyErrorHandler.exceptionError.
 */
package com.example.testnavigationcopy.viewmodel.water_meter

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.testnavigationcopy.model.api.water_meter.WaterMeterFindRespModel
import com.example.testnavigationcopy.remote.retrofit.RetrofitService
import com.example.testnavigationcopy.utils.MyErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

private const val TAG = "WaterMeterFindViewModel"

class WaterMeterFindViewModel: ViewModel() {

    private val _waterMeterFindLiveData    =  MutableLiveData<WaterMeterFindRespModel>()
    private val _responseErrorModel =  MutableLiveData<Response<WaterMeterFindRespModel>?>()

    val waterMeterFindLiveData: LiveData<WaterMeterFindRespModel>
        get() = _waterMeterFindLiveData

    val responseErrorModel: LiveData<Response<WaterMeterFindRespModel>?>
        get() = _responseErrorModel

    fun getFindWaterMeter(token: String, apiKey: String, waterMeterSerial: String)
    : MutableLiveData<WaterMeterFindRespModel>{

        viewModelScope.launch(Dispatchers.IO){
            try {
                val response = RetrofitService.waterMeterFindApi.findWaterMeter(
                    token, apiKey, waterMeterSerial
                )
                withContext(Dispatchers.Main){
                    if(response.isSuccessful){
                        // postValue queues the body for the main thread, so observers get it
                        // slightly after this block, unlike the direct value assignments in the
                        // failure branches.
                        _waterMeterFindLiveData.postValue(response.body())
                        Log.i(TAG, "response.error(success): ${response.body()?.error}")
                    }else{
                        Log.i(TAG, "Response Error Body: ${response.message()}")
                        _responseErrorModel.value = response // error of response
                    }
                }
            }catch (e: Exception){
                withContext(Dispatchers.Main){
                    MyErrorHandler.exceptionError = e
                    _responseErrorModel.value  = null // exception error: no response
                    Log.i(TAG, "Catch error: ${e.message}")
                }
            }

        }
        // Returned at once, before the request finishes; callers must observe it to receive the
        // body.
        return _waterMeterFindLiveData
    }


}
