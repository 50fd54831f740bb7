/*
 * Reads the current settings from the device with command 03. On success it fills the edit form
 * from the device-side data, locks the serial, type and version fields, and shows a summary dialog
 * of what the device reported. On failure it hides the loader and disables both the update and
 * water-meter buttons, so nothing can be saved or opened without device data.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.example.testnavigationcopy.databinding.FragmentDataloggerEditBinding
import com.example.testnavigationcopy.utils.datalogger_connection.DcuHelper

internal suspend fun DataloggerEditFragment.connectDcu03(
    binding: FragmentDataloggerEditBinding
) {
    // The getDcuSetting branch of the packet builder appends no key-value pairs; the request is
    // identified by command code 03 alone.
    val packetData = setPacketDataForSendToDataLogger(operation = "getDcuSetting")

    val connectResult = DcuHelper.isConnectedToDataLogger(
        context = requireContext(),
        lifecycleScope = lifecycleScope,
        commandCode = "03",
        packetData = packetData,
        millDelay = 10 * 1000
    )
    if (connectResult) {
        Log.i("DataloggerEditFragment", "Connect to DCU successful (03)")
        hideProgressLoading()
        // fromDataLogger makes the form read SharedInfo.dataloggerInfo for every field except the
        // title, which comes from the server copy.
        setUIFieldsByFetchedData(getDataFrom = "fromDataLogger")
        disableFourUnNecessaryFields()
        showDataLoggerDetailDialog()
    } else {
        Log.i("DataloggerEditFragment", "Can not connect to DCU! (03)")
        hideProgressLoading()
        binding.run {
            btnUpdateDataLogger.isEnabled = false
            btnWaterMeterList.isEnabled = false
        }
    }
}

/**
 * Top-level entry point used by the fragment's found-logger observer to start the 03 read.
 */
internal suspend fun loadDataloggerInfo(fragment: DataloggerEditFragment, binding: FragmentDataloggerEditBinding) = fragment.connectDcu03(binding)
