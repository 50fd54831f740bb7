/*
 * Loads the terminal address for a token through Retrofit on an IO coroutine and hands it out
 * through LiveData. Each getTerminalAddress call makes a new LiveData, returns it at once and, on
 * a successful response, sets its body on the main thread. A non-successful Response goes to the
 * shared responseErrorModel. An exception is stored in MyErrorHandler.exceptionError, and null is
 * posted there.
 */
package com.example.testnavigationcopy.viewmodel.others

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.testnavigationcopy.model.api.termianl_address.TerminalAddressModel
import com.example.testnavigationcopy.remote.retrofit.RetrofitService
import com.example.testnavigationcopy.utils.MyErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

private const val TAG = "TerminalAddressViewModel"

class TerminalAddressViewModel : ViewModel() {
    private val _responseErrorModel: MutableLiveData<Response<TerminalAddressModel>?> =
        MutableLiveData()
    val responseErrorModel: LiveData<Response<TerminalAddressModel>?> get() = _responseErrorModel
    private lateinit var terminalAddressLiveData: MutableLiveData<TerminalAddressModel>

    fun getTerminalAddress(token: String): MutableLiveData<TerminalAddressModel> {
        terminalAddressLiveData = MutableLiveData()
        // A standalone scope rather than viewModelScope, so the request is not cancelled when this
        // ViewModel is cleared and can still post afterwards.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Any thrown exception, such as a network failure, skips the Main block below and
                // is handled by the catch.
                val response = RetrofitService.terminalAddressApi.getTerminalAddress(token = token)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        // A successful response with an empty body sets null here.
                        terminalAddressLiveData.value = response.body()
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
        // Returned before the response arrives, so observers see no value until the coroutine sets
        // it.
        return terminalAddressLiveData
    }
}
