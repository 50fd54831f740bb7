package com.example.testnavigationcopy.viewmodel.water_meter

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.testnavigationcopy.model.api.response_model.ErrorResponseModel
import com.example.testnavigationcopy.model.api.water_meter.WaterMeterDigitalUpsertModel
import com.example.testnavigationcopy.remote.retrofit.RetrofitService
import com.example.testnavigationcopy.utils.MyErrorHandler
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

private const val TAG = "WaterMeterUpsertViewModel"

class WaterMeterDigitalUpsertViewModel: ViewModel() {
    private var _waterMeterUpsertLiveData: MutableLiveData<ErrorResponseModel> = MutableLiveData()
    private var _responseErrorModel: MutableLiveData<Response<ErrorResponseModel>?> = MutableLiveData()

    val waterMeterUpsertLiveData: LiveData<ErrorResponseModel>
        get() = _waterMeterUpsertLiveData

    val responseErrorModel: LiveData<Response<ErrorResponseModel>?>
        get() = _responseErrorModel

    fun upsertWaterMeter(
        token: String, apiKey: String,
        waterMeterDigitalUpsertModel: WaterMeterDigitalUpsertModel
    ): LiveData<ErrorResponseModel> {
        Log.e(TAG, "waterMeterUpsertModel: ${Gson().toJson(waterMeterDigitalUpsertModel)}")
        // Both LiveData are replaced on every call, so a result of an earlier call does not reach
        // the observers of this one.
        _waterMeterUpsertLiveData = MutableLiveData()
        _responseErrorModel = MutableLiveData()
        // The coroutine sets this call's instances, not the fields, which a later call may replace.
        val upsertLiveData = _waterMeterUpsertLiveData
        val errorLiveData = _responseErrorModel
        viewModelScope.launch(Dispatchers.IO) {
            // The request runs on the IO dispatcher inside the try, so the catch covers it as well
            // as the main-thread handling of its result.
            try {
                val response = RetrofitService.waterMeterDigitalUpsertApi.upsertDigitalWaterMeter(
                    token,
                    apiKey, waterMeterDigitalUpsertModel
                )
                withContext(Dispatchers.Main){
                    if (response.isSuccessful) {
                        // A successful response with an empty body posts null, so observers must
                        // accept null.
                        upsertLiveData.postValue(response.body())

                        //Response Error
                        Log.i(TAG, "response.error(success): ${response.body()?.error}")
                    } else {
                        Log.i(TAG, "Response Error Body: ${response.message()}")
                        // The whole Response is kept so observers can read the status code and
                        // error body.
                        errorLiveData.value = response
                    }
                }
            } catch (e:Exception) {
                withContext(Dispatchers.Main){
                    // The request may have failed with no response, so null is posted.
                    MyErrorHandler.exceptionError = e
                    errorLiveData.value = null
                    Log.i(TAG, "Catch error: ${e.message}")
                }
            }
        }
        // Returns immediately, before the request finishes; the result arrives later on this
        // call's LiveData.
        return waterMeterUpsertLiveData
    }
}
