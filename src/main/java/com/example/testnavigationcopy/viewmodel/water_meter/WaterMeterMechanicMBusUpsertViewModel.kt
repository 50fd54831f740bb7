/*
 * Sends a mechanic M-Bus water meter upsert through a Retrofit API on an IO coroutine and reports
 * the outcome through two LiveData streams. The body of a successful response goes to the LiveData
 * returned by the call. A failed response object goes to responseErrorModel, or null if the
 * request threw. Each call replaces both streams, so callers should read responseErrorModel only
 * after calling and observe it alongside the returned LiveData.
 */
package com.example.testnavigationcopy.viewmodel.water_meter

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.testnavigationcopy.model.api.response_model.ErrorResponseModel
import com.example.testnavigationcopy.model.api.water_meter.WaterMeterMechanicMBusUpsertModel
import com.example.testnavigationcopy.remote.retrofit.RetrofitService
import com.example.testnavigationcopy.utils.MyErrorHandler
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

private const val TAG = "WaterMeterMechanicMBusUpsertViewModel"

class WaterMeterMechanicMBusUpsertViewModel : ViewModel() {

    private var _waterMeterUpsertLiveData = MutableLiveData<ErrorResponseModel>()
    /**
     * The getter reads the field every time, so a reference taken before a later upsert call still
     * points at the old instance.
     */
    val waterMeterUpsertLiveData: LiveData<ErrorResponseModel> get() = _waterMeterUpsertLiveData

    private var _responseErrorModel = MutableLiveData<Response<ErrorResponseModel>?>()
    val responseErrorModel: LiveData<Response<ErrorResponseModel>?> get() = _responseErrorModel

    fun upsertMechanicMBusWaterMeter(
        token: String,
        apiKey: String,
        waterMeterMechanicMBusUpsertModel: WaterMeterMechanicMBusUpsertModel
    ): LiveData<ErrorResponseModel> {
        Log.e(TAG, "waterMeterUpsertModel: ${Gson().toJson(waterMeterMechanicMBusUpsertModel)}")
        // Both LiveData are replaced on every call, so a result of an earlier call does not reach
        // the observers of this one.
        _waterMeterUpsertLiveData = MutableLiveData()
        _responseErrorModel = MutableLiveData()
        // The coroutine sets this call's instances, not the fields, which a later call may replace.
        val upsertLiveData = _waterMeterUpsertLiveData
        val errorLiveData = _responseErrorModel
        viewModelScope.launch(Dispatchers.IO) {

            try {
                // Any exception thrown here, such as a network failure, goes to the catch below
                // instead of producing a response.
                val response = RetrofitService.waterMeterMechanicMBusUpsertApi
                    .upsertMechanicMBusWaterMeter(token,apiKey, waterMeterMechanicMBusUpsertModel)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        // A successful response without a body posts null.
                        upsertLiveData.postValue(response.body())
                        Log.i(TAG, "response.error(success): ${response.body()?.error}")
                    } else {
                        Log.i(TAG, "Response Error Body: ${response.message()}")
                        // The whole Response is passed on, so observers can read its status code
                        // or error body.
                        errorLiveData.value = response
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // A failed request leaves no response, so null is posted.
                    MyErrorHandler.exceptionError = e
                    // This is set after exceptionError, so an observer that reacts to null can
                    // already read the exception.
                    errorLiveData.value = null
                    Log.i(TAG, "Catch error: ${e.message}")
                }

            }
        }
        // This is the same new instance the coroutine fills.
        return waterMeterUpsertLiveData
    }
}
