/*
 * Registers a new data logger in a fixed order. The form is copied into the shared SharedInfo
 * objects and validated, then the add packet is sent to the device with command 04 through
 * DcuHelper. The server upsert is posted only after the device exchange succeeds. Returning to the
 * list waits for isDataLoggerUpsertToServer to become true, and the firstConfiguration flag is
 * cleared at that moment so later visits take the edit path instead of setup.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.testnavigationcopy.R
import com.example.testnavigationcopy.databinding.FragmentDataloggerEditBinding
import com.example.testnavigationcopy.extension.observeOnce
import com.example.testnavigationcopy.repository.SharedInfo
import com.example.testnavigationcopy.utils.datalogger_connection.DcuHelper

internal suspend fun DataloggerEditFragment.addDataLogger04(
    binding: FragmentDataloggerEditBinding
) {
    // The button stays disabled while the device and server calls run; only the
    // successful-connection branch below enables it again.
    binding.btnUpdateDataLogger.isEnabled = false
    // Must run before the packet is built, because setPacketDataForSendToDataLogger reads the
    // SharedInfo.dataloggerInfo fields that this call fills from the form.
    getDataLoggerInfoFromUser()
    // A false result means validation failed, so the add stops here.
    isValidateFields().let { isValid ->
        if (!isValid) {
            hideProgressLoading()
            return
        }
    }
    val packetData = setPacketDataForSendToDataLogger(operation = "addDataLogger")
    // Sends command code 04 with a millDelay of 10 * 1000 = 10,000 ms; the boolean result decides
    // between going on to the server upsert and stopping with the loader hidden.
    val connectResult = DcuHelper.isConnectedToDataLogger(
        context = requireContext(),
        lifecycleScope = lifecycleScope,
        commandCode = "04",
        packetData = packetData,
        millDelay = 10 * 1000
    )
    if (connectResult) {
        Log.i("DataloggerEditFragment", "Connect to DCU successful(Add DataLogger) (04)")
        binding.btnUpdateDataLogger.isEnabled = true
        sendUpsertDataLoggerToServer(dataLoggerApiObject = SharedInfo.dataloggerApiObject)
        // The screen navigates back to the list only when the upsert flag is true, so a failed
        // upsert leaves the user on this form.
        isDataLoggerUpsertToServer.observeOnce(viewLifecycleOwner) {
            if (it) {
                SharedInfo.dataloggerApiObject.firstConfiguration = false
                findNavController().navigate(R.id.action_addDataloggerFragment_to_dataLoggersListFragment)
            }
        }
    } else {
        Log.i("DataloggerEditFragment", "Can not to Connect to DCU(Add DataLogger) (04)")
        hideProgressLoading()
    }
}

/**
 * Top-level entry point so the fragment's click handler can start the add flow with the fragment
 * passed as a plain argument.
 */
internal suspend fun configureFirstConnection(binding: FragmentDataloggerEditBinding, fragment: DataloggerEditFragment) = fragment.addDataLogger04(binding)
