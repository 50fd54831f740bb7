/*
 * Fetches and saves a data logger installation document through the Retrofit API on the IO
 * dispatcher, then publishes each outcome on the main thread. Each call creates a new LiveData,
 * starts one coroutine in viewModelScope and returns that LiveData at once, before the request
 * finishes. A successful body goes to that call's own LiveData. An HTTP error or a thrown
 * exception goes to the shared responseErrorModel, and the exception is also stored on
 * MyErrorHandler.
 */
package com.example.testnavigationcopy.viewmodel.data_logger

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.testnavigationcopy.model.datalogger.DataLoggerInstallDocResponseModel
import com.example.testnavigationcopy.remote.retrofit.RetrofitService
import com.example.testnavigationcopy.utils.MyErrorHandler
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

/**
 * Tag used by every Log.i call in this class.
 */
private const val TAG = "DataLoggerInstallDocViewModel"

/**
 * Coroutines run in viewModelScope, so requests still in flight are cancelled when the ViewModel
 * is cleared.
 */
class DataLoggerInstallDocViewModel : ViewModel()
{
    /**
     * These are assigned at the start of each call, before its coroutine launches. The coroutine
     * sets the instance its call returned, not the field, which a later call may have replaced.
     */
    private lateinit var getDocumentMutableLiveData: MutableLiveData<DataLoggerInstallDocResponseModel>
    private lateinit var saveDocumentMutableLiveData: MutableLiveData<DataLoggerInstallDocResponseModel>

    /**
     * Both the get and the save calls report failures here, so an observer gets the same Response
     * type from either and cannot tell them apart by type. It is null when a request failed
     * before any response arrived.
     */
    private val _responseErrorModel = MutableLiveData<Response<DataLoggerInstallDocResponseModel>?>()
    /**
     * Read-only view of the error LiveData, so observers cannot post their own values.
     */
    val responseErrorModel:LiveData<Response<DataLoggerInstallDocResponseModel>?>
        get() = _responseErrorModel

    /**
     * The returned LiveData has no value until the response arrives, and it gets none at all on
     * failure, so callers must also observe responseErrorModel.
     */
    fun getDataLoggerInstallDoc(serial:String,
                                token: String,
                                apiKey: String): MutableLiveData<DataLoggerInstallDocResponseModel>
    {
        getDocumentMutableLiveData = MutableLiveData()
        // The coroutine captures this local so it writes to this call's instance even if a later
        // call reassigns the field first.
        val documentLiveData = getDocumentMutableLiveData
        // The network call runs on IO so the main thread is not blocked while waiting for the
        // server.
        viewModelScope.launch (Dispatchers.IO){
            try {
                // Any exception from this request is caught below instead of crashing the
                // coroutine.
                val response = RetrofitService.dataLoggerInstallDocApi.getDataLoggerInstallDoc(serial,token, apiKey)
                // LiveData.value may only be set on the main thread, so results are published
                // after switching to Main.
                withContext(Dispatchers.Main)
                {
                    // isSuccessful is true only for HTTP codes 200 to 299; any other code goes to
                    // the error branch.
                    if(response.isSuccessful)
                    {
                        // body() can be null even on success, and then observers receive null.
                        documentLiveData.value = response.body()
                        Log.i(TAG, "Response = ${response.body()?.error}")
                        // The body is serialized to JSON only for this log line.
                        Log.i(TAG, "success body in get document: ${Gson().toJson(response.body(), DataLoggerInstallDocResponseModel::class.java)}")
                    }
                    else
                    {
                        Log.i(TAG, "Response Error: ${response.message()}")
                        // The whole Response is published, so observers can read its code and
                        // error body.
                        _responseErrorModel.value = response
                    }
                }
            }
            catch (e:Exception)
            {
                withContext(Dispatchers.Main){

                    // On an exception there may be no response: null is published as the error,
                    // and the exception itself is passed to MyErrorHandler.
                    MyErrorHandler.exceptionError = e
                    _responseErrorModel.value = null
                    Log.i(TAG, "Catch error: ${e.message}")
                }
            }
        }
        // Returns the instance just created, which the coroutine fills later.
        return getDocumentMutableLiveData
    }


    /**
     * The six RequestBody fields share one type, so passing them in the wrong order still
     * compiles; only the image parts may be null.
     */
    fun saveDataLoggerInstallDoc(token:String,
                                 apiKey:String,
                                 serial:String,
                                 pondType:RequestBody,
                                 pondCapType:RequestBody,
                                 pondStatus:RequestBody,
                                 apn: RequestBody,
                                 antennaMeasurement: RequestBody,
                                 description: RequestBody,
                                 antennaImage: MultipartBody.Part?,
                                 firstLocationImage: MultipartBody.Part?,
                                 secondLocationImage: MultipartBody.Part?,
                                 thirdLocationImage: MultipartBody.Part?):MutableLiveData<DataLoggerInstallDocResponseModel>
    {
        saveDocumentMutableLiveData = MutableLiveData()
        // Captured locally for the same reason as in getDataLoggerInstallDoc.
        val savedLiveData = saveDocumentMutableLiveData
        viewModelScope.launch(Dispatchers.IO) {
            val api = RetrofitService.dataLoggerInstallDocApi
            // The "Before" block logs the arguments before the request, and the "After" block at
            // 129 appears only if the call returns without throwing. A log with "Before" but no
            // "After" means the request threw.
            Log.i(TAG, "Before: -------------------------------------------------------")
            Log.i(TAG, "serial = ${serial}")
            Log.i(TAG, "pondType = ${pondType}")
            Log.i(TAG, "pondCapType = ${pondCapType}")
            Log.i(TAG, "pondStatus = ${pondStatus}")
            Log.i(TAG, "apn = ${apn}")
            Log.i(TAG, "antennaMeasurement = ${antennaMeasurement}")
            Log.i(TAG, "description = ${description}")
            Log.i(TAG, "Pic: -----")
            Log.i(TAG, "antennaImage = ${antennaImage}")
            Log.i(TAG, "firstLocationImage = ${firstLocationImage}")
            Log.i(TAG, "secondLocationImage = ${secondLocationImage}")
            Log.i(TAG, "thirdLocationImage = ${thirdLocationImage}")
            Log.i(TAG, "------------------------")

            try {
                // The arguments are passed by position, so their order here must match the API
                // method's parameter order.
                val response = api.saveDataLoggerInstallDoc(
                                token,
                                apiKey,
                                serial,
                                pondType,
                                pondCapType,
                                pondStatus,
                                apn,
                                antennaMeasurement,
                                description,
                                antennaImage,
                                firstLocationImage,
                                secondLocationImage,
                                thirdLocationImage)

                Log.i(TAG, "After: -------------------------------------------------------")
                Log.i(TAG, "serial = ${serial}")
                Log.i(TAG, "pondType = ${pondType}")
                Log.i(TAG, "pondCapType = ${pondCapType}")
                Log.i(TAG, "pondStatus = ${pondStatus}")
                Log.i(TAG, "apn = ${apn}")
                Log.i(TAG, "antennaMeasurement = ${antennaMeasurement}")
                Log.i(TAG, "description = ${description}")
                Log.i(TAG, "Pic: -----")
                Log.i(TAG, "antennaImage = ${antennaImage}")
                Log.i(TAG, "firstLocationImage = ${firstLocationImage}")
                Log.i(TAG, "secondLocationImage = ${secondLocationImage}")
                Log.i(TAG, "thirdLocationImage = ${thirdLocationImage}")
                Log.i(TAG, "------------------------")
                // This block will execute on the Main dispatcher
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        // Only this call's captured LiveData is set, so observers of earlier save
                        // calls are not affected.
                        savedLiveData.value = response.body()
                        Log.i(TAG, "Response code... = ${response.body()?.error}")
                        Log.i(TAG, "Response message = ${response.body()?.messages}")
                        // Safe calls make a null body or a missing nested field log "null" instead
                        // of throwing.
                        Log.i(TAG, "pondType: ${response.body()?.documentResponse?.installationDocument?.pondType}")

                    } else {
                        Log.i(TAG, "Response Error: ${response.message()}")
                        // This is the same error LiveData the get call uses, so an observer may
                        // see failures from either call.
                        _responseErrorModel.value = response
                    }
                }
            } catch (e: Exception) {
                // Handle errors here
                withContext(Dispatchers.Main) {

                    MyErrorHandler.exceptionError = e
                    // Null means no response was received; the cause is in
                    // MyErrorHandler.exceptionError.
                    _responseErrorModel.value = null

                    Log.i(TAG, "Catch error: ${e.message}")

                }

            }
        }
        // Returned right away; it receives a value only if the save succeeds.
        return saveDocumentMutableLiveData
    }
}
