/*
 * Loads the configure-users data through Retrofit on an IO coroutine in viewModelScope and hands
 * it out through LiveData. Each getConfigureUsers call creates a new LiveData, returns it at once
 * and fills it later on the main thread if the response succeeds. Failures go to the shared
 * responseErrorModel instead. A non-successful Response is posted as it is, while a thrown
 * exception is stored in MyErrorHandler.exceptionError and posted as null.
 */
package com.example.testnavigationcopy.viewmodel.others

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.testnavigationcopy.model.api.configure_user.ConfigureUsersModel
import com.example.testnavigationcopy.remote.retrofit.RetrofitService
import com.example.testnavigationcopy.utils.MyErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

private const val TAG = "ConfigureUsersViewModel"

class ConfigureUsersViewModel : ViewModel() {
    /**
     * Shared by every call. Null here signals an exception, so observers read
     * MyErrorHandler.exceptionError in that case.
     */
    private val _responseErrorModel: MutableLiveData<Response<ConfigureUsersModel>?> = MutableLiveData()
    val responseErrorModel: LiveData<Response<ConfigureUsersModel>?> get() = _responseErrorModel
    private lateinit var usersConfigLiveData: MutableLiveData<ConfigureUsersModel>

    fun getConfigureUsers(token: String, apiKey: String): MutableLiveData<ConfigureUsersModel> {
        usersConfigLiveData = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitService.configureUsersApi.getConfigureUsers(token, apiKey)
                // LiveData.value may only be set on the main thread, so the result is switched
                // there from IO.
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        usersConfigLiveData.value = response.body()
                        Log.i(TAG, "response.error(success): ${response.body()?.error}")
                    } else {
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
        // Returned before the request ends, so it holds no value until the coroutine sets it.
        return usersConfigLiveData
    }


}
