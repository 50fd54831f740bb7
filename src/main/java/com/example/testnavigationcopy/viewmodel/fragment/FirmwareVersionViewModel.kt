/*
 * Fetches the digital and M-Bus firmware update file versions over Retrofit for a fragment to
 * observe. Each getter starts a coroutine in viewModelScope on the IO dispatcher and switches to
 * Main to publish the result. It returns its LiveData at once, before the request finishes.
 * Successful bodies go to one LiveData per kind, while failures from both share
 * responseErrorModel. Each call starts a new request, and whichever request finishes last sets the
 * value.
 */
package com.example.testnavigationcopy.viewmodel.fragment

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.testnavigationcopy.model.datalogger.FirmwareVersionModel
import com.example.testnavigationcopy.remote.retrofit.RetrofitService
import com.example.testnavigationcopy.utils.MyErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

private const val TAG = "FirmwareVersionViewModel"

class FirmwareVersionViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Every getDigitalFileVersion call returns this same instance, so an observer attached once
     * also sees the results of later calls.
     */
    private val digitalVersionMutableLiveData: MutableLiveData<FirmwareVersionModel> =
        MutableLiveData()
    private val mBusVersionMutableLiveData: MutableLiveData<FirmwareVersionModel> =
        MutableLiveData()
    /**
     * Failed responses from both the digital and M-Bus requests go to this one LiveData, so an
     * observer sees the latest failure from either; null stands for a request that failed before
     * any response arrived.
     */
    private val _responseErrorModel: MutableLiveData<Response<FirmwareVersionModel>?> =
        MutableLiveData()
    /**
     * Read-only view, so observers cannot post errors themselves.
     */
    val responseErrorModel: LiveData<Response<FirmwareVersionModel>?>
        get() = _responseErrorModel

    fun getDigitalFileVersion(
        token: String,
        productionType: String
    ): MutableLiveData<FirmwareVersionModel> {
        // The coroutine is tied to viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitService.firmwareFileVersionApi.getDigitalUpdateFileVersion(
                    token = token
                )
                // LiveData.value may only be set on the main thread, hence the switch from IO
                // before any assignment.
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        // A successful response can still have a null body, and observers then
                        // receive null.
                        digitalVersionMutableLiveData.value = response.body()
                    } else {
                        Log.i(TAG, "Response Error: ${response.message()}")
                        _responseErrorModel.value = response
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // The try wraps the request too, so there may be no response: null is posted.
                    MyErrorHandler.exceptionError = e
                    _responseErrorModel.value = null
                    Log.i(TAG, "Catch error: ${e.message}")
                }
            }
        }
        // Returned immediately; its value changes only later, when the coroutine completes.
        return digitalVersionMutableLiveData
    }

    fun getMBusFileVersion(
        token: String,
        productionType: String
    ): MutableLiveData<FirmwareVersionModel> {
        // Same flow as the digital request, but results land in the M-Bus LiveData.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitService.firmwareFileVersionApi.getMBusUpdateFileVersion(
                    token = token
                )
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        mBusVersionMutableLiveData.value = response.body()
                    } else {
                        Log.i(TAG, "Response Error: ${response.message()}")
                        _responseErrorModel.value = response
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // The exception itself is shared through MyErrorHandler, because the error
                    // LiveData only carries null here.
                    MyErrorHandler.exceptionError = e
                    _responseErrorModel.value = null
                    Log.i(TAG, "Catch error: ${e.message}")
                }
            }
        }
        return mBusVersionMutableLiveData
    }
}
