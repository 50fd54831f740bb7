/*
 * Fetches firmware file details for two firmware kinds through a Retrofit API and hands the
 * results to observers as LiveData. Each getter launches its request on the IO dispatcher,
 * switches to the main thread to publish, and returns its LiveData at once, before any result
 * arrives. Both requests share one error LiveData: a non-successful response is posted as it is,
 * while a thrown exception is stored in MyErrorHandler and null is posted.
 */
package com.example.testnavigationcopy.viewmodel.fragment

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.testnavigationcopy.model.datalogger.FirmwareFileModel
import com.example.testnavigationcopy.remote.retrofit.RetrofitService
import com.example.testnavigationcopy.utils.MyErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

private const val TAG = "FirmwareFileViewModel"

class FirmwareFileViewModel : ViewModel() {
    /**
     * Each call to the matching getter returns this same instance, so observers see every later
     * result; a successful response without a body sets null.
     */
    private var digitalFileMutableLiveData: MutableLiveData<FirmwareFileModel> = MutableLiveData<FirmwareFileModel>()
    private var mBusFileMutableLiveData: MutableLiveData<FirmwareFileModel> = MutableLiveData<FirmwareFileModel>()
    /**
     * Shared by both requests, so its value alone doesn't tell which request failed.
     */
    private val _responseErrorModel: MutableLiveData<Response<FirmwareFileModel>?> = MutableLiveData<Response<FirmwareFileModel>?>()
    val responseErrorModel: LiveData<Response<FirmwareFileModel>?> get() = _responseErrorModel

    fun getDigitalFileMutableLiveData(token: String): MutableLiveData<FirmwareFileModel>{
        // Runs in viewModelScope, so a pending request is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO){
            try {
                val response = RetrofitService.firmwareFileApi.getDigitalFirmwareFileUrl(token)
                // LiveData.value may only be set on the main thread, so the result is published
                // after switching from IO.
                withContext(Dispatchers.Main){
                    if(response.isSuccessful){
                        digitalFileMutableLiveData.value = response.body()
                    }else{
                        Log.i(TAG, "Response Error: ${response.message()}")
                        _responseErrorModel.value = response
                    }
                }
            }catch (e: Exception){
                withContext(Dispatchers.Main){
                    // No response exists when the request failed: null is posted.
                    MyErrorHandler.exceptionError = e
                    _responseErrorModel.value = null
                    Log.i(TAG, "Catch error: ${e.message}")
                }
            }
        }
        return digitalFileMutableLiveData
    }

    /**
     * Works like the digital getter but calls the MBus endpoint and fills its own LiveData, while
     * reporting failures through the shared error LiveData.
     */
    fun  getMBusFileMutableLiveData(token: String): MutableLiveData<FirmwareFileModel>{
        viewModelScope.launch(Dispatchers.IO){
            try {
                val response = RetrofitService.firmwareFileApi.getMBusFirmwareFileUrl(token)
                withContext(Dispatchers.Main){
                    if(response.isSuccessful){
                        mBusFileMutableLiveData.value = response.body()
                        Log.i(TAG, "response.error(success): ${response.body()?.error}")
                    }else{
                        Log.i(TAG, "Response Error Body: ${response.message()}")
                        _responseErrorModel.value = response
                    }
                }
            }catch (e: Exception){
                withContext(Dispatchers.Main){
                    // No response exists when the request failed: null is posted.
                    MyErrorHandler.exceptionError = e
                    _responseErrorModel.value = null
                    Log.i(TAG, "Catch error: ${e.message}")
                }
            }
        }
        return mBusFileMutableLiveData
    }
}
