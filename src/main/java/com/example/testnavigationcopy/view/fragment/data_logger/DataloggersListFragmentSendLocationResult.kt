package com.example.testnavigationcopy.view.fragment.data_logger

import android.util.Log
import com.example.testnavigationcopy.extension.observeOnce
import com.example.testnavigationcopy.model.api.response_model.SuccessResponseEmptyModel
import com.example.testnavigationcopy.repository.SharedInfo
import com.example.testnavigationcopy.viewmodel.UniversalViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * This function is used to handle the result of
 * sendDataLoggerLocationViewModel method.
 * */
internal suspend inline fun CoroutineScope.sendDataLoggerLocationResult(
    fragment: DataloggersListFragment,
    sendDataLoggerLocationViewModel: Lazy<UniversalViewModel>
) {

    /*Handle the result of sendDataLoggerLocationViewModel.*/
    sendDataLoggerLocationViewModel.value.responseLiveData.observeOnce(
        fragment.viewLifecycleOwner
    ) { response ->
        if (response is SuccessResponseEmptyModel &&
            response.error == 0
        ) {
            //Empty location detail from sharedInfo object after send location detail to server.
            SharedInfo.dataloggerApiObject.latitude = ""

            // Both fields are cleared only when the server reports error 0. Any other response
            // type or error code keeps the stored location.
            SharedInfo.dataloggerApiObject.longitude = ""

            // This is logged only on that success path. Failures are not logged here.
            Log.i(
                "DataloggersListFragment",
                "Location detail send to server successfully."
            )
        }
    }
}
