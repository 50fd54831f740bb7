package com.example.testnavigationcopy.viewmodel.fragment

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.testnavigationcopy.model.api.login.OtpResponseModel
import com.example.testnavigationcopy.remote.api.login.OtpApi
import com.example.testnavigationcopy.remote.retrofit.RetrofitService
import com.example.testnavigationcopy.utils.MyErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

private const val TAG = "OtpViewModel"

class OtpViewModel : ViewModel() {

    // Mutablelivedata object
    private lateinit var otpMutableLiveData : MutableLiveData<OtpResponseModel?>
    private var _responseErrorModel = MutableLiveData<Response<OtpResponseModel>?>()
    val responseErrorModel : LiveData<Response<OtpResponseModel>?> get() = _responseErrorModel

    /**
     * Each call returns a new LiveData and replaces responseErrorModel, so an error of an earlier
     * call does not reach the observers of this one.
     */
    fun getUserInfoLiveData(credential: String,code: String) : MutableLiveData<OtpResponseModel?> {

        // setting up api service
        val otpApi : OtpApi = RetrofitService.otpApi

        // setting up Mutable livedata
        otpMutableLiveData = MutableLiveData<OtpResponseModel?>()
        _responseErrorModel = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = otpApi.getUserDataByOTP(credential,code)

                // Do something on Main thread
                withContext(Dispatchers.Main) {
                    // On success the body may still be null, and observers receive that null.
                    if (response.isSuccessful) {
                        otpMutableLiveData.value = response.body()
                        Log.i(TAG, "response Error value: ${response.body()?.error}")
                    }else{
                        Log.i(TAG, "Response Error: ${response.message()}")
                        // sending error to the error object
                        _responseErrorModel.value = response
                    }
                }
            }catch (e:Exception){
                withContext(Dispatchers.Main){
                    // Null means no Response exists; MyErrorHandler holds the exception.
                    MyErrorHandler.exceptionError = e
                    _responseErrorModel.value = null
                    Log.i(TAG, "Catch error: ${e.message}")
                }
            }
        }

        // Returned immediately; the value is posted once the request finishes.
        return otpMutableLiveData
    }


}
