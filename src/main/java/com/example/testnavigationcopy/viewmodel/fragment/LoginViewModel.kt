/*
 * Runs a login request off the main thread and reports its outcome through LiveData. A successful
 * body goes to the LiveData returned by getLoginLiveData, a non-successful Response goes to
 * responseErrorModel, and a thrown exception sets responseExceptionModel to true after storing the
 * exception in MyErrorHandler. All results are set on Dispatchers.Main, so observers receive them
 * on the main thread.
 */
package com.example.testnavigationcopy.viewmodel.fragment

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.testnavigationcopy.model.api.response_model.ErrorResponseModel
import com.example.testnavigationcopy.remote.api.login.LoginApi
import com.example.testnavigationcopy.remote.retrofit.RetrofitService
import com.example.testnavigationcopy.utils.MyErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

private const val TAG = "LoginViewModel"

class LoginViewModel : ViewModel() {

    private lateinit var loginMutableLiveData : MutableLiveData<ErrorResponseModel?>
    /**
     * Holds the failed Response; it is set to null when an exception occurred and no Response
     * exists.
     */
    private var _responseErrorModel = MutableLiveData<Response<ErrorResponseModel>?>()
    val responseErrorModel : LiveData<Response<ErrorResponseModel>?> get() = _responseErrorModel

    /**
     * The shown code only ever sets this to true, and only in the exception path.
     */
    private var _responseExceptionModel = MutableLiveData<Boolean>()
    val responseExceptionModel : LiveData<Boolean> get() = _responseExceptionModel


    fun getLoginLiveData(credential: String): MutableLiveData<ErrorResponseModel?> {
        // Creating livedata Object
        loginMutableLiveData = MutableLiveData<ErrorResponseModel?>()
        // The error and exception LiveData are replaced per call, so responseErrorModel and
        // responseExceptionModel must be read after this call to see this request's errors.
        _responseErrorModel = MutableLiveData()
        _responseExceptionModel = MutableLiveData()
        val loginApi: LoginApi = RetrofitService.loginApi


        // The network call runs on the IO dispatcher, and viewModelScope cancels it if the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = loginApi.requestLogin(credential)

                // If successful response, send it to mutable livedata
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        loginMutableLiveData.value = response.body()
                        Log.i(TAG, "response Error value: ${response.body()?.error}")
                    } else { // If got Error, send Response object to mutableLiveData
                        Log.i(TAG, "Response Error: ${response.message()}")
                        _responseErrorModel.value = response
                    }
                }

            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // The exception is stored before the LiveData values change, so observers
                    // reacting to them can already read it from MyErrorHandler.
                    MyErrorHandler.exceptionError = e
                    _responseErrorModel.value = null
                    _responseExceptionModel.value = true
                    Log.i(TAG, "Catch error: ${e.message}")
                }
            }

        }
        // The LiveData is returned empty before the request finishes; a successful response with
        // no body sets it to null.
        return loginMutableLiveData
    }
}
