/*
 * Pushes edited settings to the device first and then to the server. The form is copied into the
 * shared objects, and an update packet carrying only the communication fields is sent with command
 * 04. Only a successful device exchange leads to the upsert. When the upsert flag becomes true,
 * the loader is hidden and a success dialog shows the server message, with one button that returns
 * to the list. Any exception is caught, logged, and the loader is hidden.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.testnavigationcopy.R
import com.example.testnavigationcopy.databinding.FragmentDataloggerEditBinding
import com.example.testnavigationcopy.extension.myShowDialog
import com.example.testnavigationcopy.extension.observeOnce
import com.example.testnavigationcopy.repository.DialogCallBack
import com.example.testnavigationcopy.repository.SharedInfo
import com.example.testnavigationcopy.utils.datalogger_connection.DcuHelper

internal suspend fun DataloggerEditFragment.updateDataLogger04(
    binding: FragmentDataloggerEditBinding
) {
    // Disabled while the request runs; it is enabled again right after the upsert is started or in
    // the inner catch, not when the server answers.
    binding.btnUpdateDataLogger.isEnabled = false
    try {
        Toast.makeText(context, "لطفا کمی صبر کنید." , Toast.LENGTH_LONG).show()
        // Must run before the packet is built and before the upsert, since both read the
        // SharedInfo fields and secondary-user ids this fills.
        getDataLoggerInfoFromUser()

        // send commands to DCU
        val packetData = setPacketDataForSendToDataLogger(operation = "updateDataLogger")
        val connectResult = DcuHelper.isConnectedToDataLogger(
            context = requireContext(),
            lifecycleScope = lifecycleScope,
            commandCode = "04",
            packetData = packetData,
            millDelay = 10 * 1000
        )
        if (connectResult) {
            Log.i("DataloggerEditFragment", "Connect to DCU successful (04)")
            // The button label changes only after the device accepts the update.
            binding.btnUpdateDataLogger.text = getString(R.string.update)
            try {
                sendUpsertDataLoggerToServer(dataLoggerApiObject = SharedInfo.dataloggerApiObject)
                // The success dialog waits for the upsert flag; a server error leaves the flag
                // unset, and sendUpsertDataLoggerToServer hides the loader in that case.
                isDataLoggerUpsertToServer.observeOnce(viewLifecycleOwner)
                {
                    if (it) {
                        hideProgressLoading()
                        myShowDialog(
                            context = requireContext(),
                            title = resources.getString(R.string.update_data_logger),
                            message = responseMessage,
                            imageRsc = ContextCompat.getDrawable(requireContext(), R.drawable.ic_successful),
                            callBack = object : DialogCallBack {
                                override fun onConfirmClick() {
                                    findNavController().navigate(R.id.action_addDataloggerFragment_to_dataLoggersListFragment)
                                }
                                override fun onCancelClick() {
                                }
                            },
                            btnConfirmText = getString(R.string.last_page),
                            btnCancelText = getString(R.string.got_it)
                        )
                        // After a successful update the serial, type and version layouts are
                        // locked.
                        disableFourUnNecessaryFields()
                    }
                }
                // Runs as soon as the observer is registered, before the server has answered.
                binding.btnUpdateDataLogger.isEnabled = true
            } catch (ex: Exception) {
                hideProgressLoading()
                binding.btnUpdateDataLogger.isEnabled = true
                Log.i("DataloggerEditFragment", ex.message.toString())
            }
        } else {
            Log.i("DataloggerEditFragment", "Can not connect to DCU! (04)")
            hideProgressLoading()
        }
    } catch (ex: Exception) {

        hideProgressLoading()
        Log.i("btnUpdateDataLogger-adf", ex.stackTraceToString())
    }
}

/**
 * Top-level entry point called from the fragment's update button once validation has passed.
 */
internal suspend fun updateDataloggerOnServer(binding: FragmentDataloggerEditBinding, fragment: DataloggerEditFragment) = fragment.updateDataLogger04(binding)
