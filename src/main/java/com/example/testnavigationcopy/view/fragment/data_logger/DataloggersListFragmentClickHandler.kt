package com.example.testnavigationcopy.view.fragment.data_logger

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.example.testnavigationcopy.R
import com.example.testnavigationcopy.extension.getLocationExt
import com.example.testnavigationcopy.extension.observeOnce
import com.example.testnavigationcopy.repository.DataLoggerType
import com.example.testnavigationcopy.repository.SharedInfo
import com.example.testnavigationcopy.utils.datalogger_connection.DcuHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Handles the click that adds a datalogger: connects to the DCU, fetches and uploads
// the location when it is still missing, then navigates to the add-datalogger screen.
suspend fun DataloggersListFragment.handleDataLoggerClick(scope: CoroutineScope, clickOn: View){
    Log.i("DataloggersListFragment","3")
    // Every path below depends on this check; nothing navigates unless it returns true.
    val isConnected =
        DcuHelper.isConnectedToDataLogger(requireContext(), lifecycleScope, "01", "", 5000)

    if (isConnected) {
        Log.i("DataloggersListFragment", "connect to DCU successfully.")

        // Both coordinates must be non-empty to skip fetching; a single empty value triggers a
        // fresh GPS fetch.
        if (SharedInfo.dataloggerApiObject.latitude != "" && SharedInfo.dataloggerApiObject.longitude != "") {
            clickOn.findNavController()
                .navigate(R.id.action_dataLoggersListFragment_to_addDataloggerFragment)
        } else {
            val isLocationFetch =
                getLocationExt(requireContext())

            if (isLocationFetch) {
                Log.i("DataloggersListFragment", "Location Fetched by GPS")
                sendDataLoggerLocationToSever()
                // This type clears the coordinates after the upload call, so a later click goes
                // through the fetch path again.
                if (SharedInfo.dataloggerInfo.type == DataLoggerType.SAHMAB_B_SERIES_30) {
                    SharedInfo.dataloggerApiObject.latitude = ""
                    SharedInfo.dataloggerApiObject.longitude = ""
                    checkDataLoggerTypeForFirstConfig()
                } else {
                    // Navigates after 500 ms if no upload status has arrived by then.
                    val timeoutJob: Job = scope.launch {
                        //We launch this coroutine to take care of when communication with the server is not possible.
                        delay(500)
                        findNavController().navigate(R.id.action_dataLoggersListFragment_to_addDataloggerFragment)
                    }
                    //We observe whether location has been uploaded to the server; a status after the
                    //timeout has already navigated is ignored.
                    isLocationSendToServer.observeOnce(viewLifecycleOwner) { status ->
                        if (status && timeoutJob.isActive) {
                            Log.i("DataloggersListFragment", "Location upload completed")
                            //Cancel the timeout coroutine so that it does not navigate as well.
                            timeoutJob.cancel()
                            findNavController().navigate(R.id.action_dataLoggersListFragment_to_addDataloggerFragment)
                        }
                    }
                }
            } else {
                // A failed location fetch still opens the add screen, without uploading anything.
                clickOn.findNavController()
                    .navigate(R.id.action_dataLoggersListFragment_to_addDataloggerFragment)
            }
        }
    } else {
        // No navigation follows a failed connection, so the progress bar is hidden here.
        hideProgressBar()
        Log.i("DataloggersListFragment", "else -> can not connect to data logger")
    }
}

suspend fun dataloggerConnectionFlow(fragment: DataloggersListFragment, clickOn: View) = fragment.handleDataLoggerClick(fragment.lifecycleScope, clickOn)
