/*
 * Runs one command exchange with the data logger at a time. isConnectedToDataLogger holds a mutex,
 * puts the packet data into the shared request packet and runs establishedSession on the given
 * scope, which connects, sends the command, then polls the shared response packet until its end
 * flag is set or the wait budget runs out. The call returns true only when the response is
 * complete and carries the requested command code. Otherwise an error dialog shows the response's
 * error text, or a default message with the code.
 */
package com.example.testnavigationcopy.utils.datalogger_connection

import android.content.Context
import android.util.Log
import com.example.testnavigationcopy.R
import com.example.testnavigationcopy.extension.showErrorDialog
import com.example.testnavigationcopy.repository.SharedInfo
import com.example.testnavigationcopy.view.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private const val TAG = "DataLoggerHelper"

object DcuHelper {
    private val requestPacket = SharedInfo.requestInformationPacket
    private val responsePacket = SharedInfo.responseInformationPacket

    private val mainActivity = MainActivity()
    private val setSettings = SetSettings(mainActivity)

    /**
     * As a millDelay, 5000 gives 5000 / 150 = 33 polls of 150 ms, about 4.95 s of waiting.
     */
    const val OPEN_SESSION_DELAY = 5000
    const val GET_DCU_SETTING_DELAY = 10000
    const val SET_DCU_SETTING_DELAY = 10000
    const val GET_DATE_TIME_DATA_LOGGER_DELAY = 5000
    const val SET_DATE_TIME_DATA_LOGGER_DELAY = 8000
    const val GET_WATER_METER_SETTING_DELAY = 15000
    const val SET_WATER_METER_SETTING_DELAY = 16000
    const val ADD_WATER_METER_DELAY = 12000
    const val DELETE_WATER_METER_DELAY = 10000
    const val SET_WATER_METER_TOTAL_USAGE_DELAY = 20000
    const val GET_WATER_METER_CURRENT_USAGE_DELAY = 10000
    const val GET_VALVE_SETTING_DELAY = 8000
    const val SET_VALVE_SETTING_DELAY = 8000
    const val CHANGE_VALVE_SETTING_DELAY = 16000
    const val SET_FWU_PARAMETERS_DELAY = 8000
    const val FWU_CHUNK_DELAY = 3000
    const val FWU_VERIFY_DELAY = 5000

    // Serializes access to the data logger so only one command runs at a time
    private val mutex = Mutex()
    /**
     * The mutex is not reentrant, so calling this again from inside a running call would suspend
     * forever.
     */
    suspend fun isConnectedToDataLogger(
        context: Context,
        lifecycleScope: CoroutineScope,
        commandCode: String,
        packetData: String,
        millDelay: Int
    ): Boolean {

        mutex.withLock {
            try {
                Log.i(TAG, "----------------------- $commandCode -----------------------")
                return withContext(Dispatchers.IO) {
                    // This must be set before the session starts, because sendCommand sends
                    // requestPacket.packet.
                    requestPacket.data = packetData

                    // establishedSession blocks its thread with Thread.sleep, so it runs on the IO
                    // dispatcher.
                    val job = lifecycleScope.launch(Dispatchers.IO) {
                        try {
                            establishedSession(context, commandCode, millDelay)
                        } catch (e: Exception) {
                            // A session exception shows its dialog on the main thread; the job
                            // still completes and the result is read below.
                            MainScope().launch {
                                val errorMessage =
                                    context.getString(R.string.no_connection_with_data_logger)
                                showErrorDialog(context, errorMessage)
                                Log.i(
                                    TAG,
                                    "Catch error(established session): ${e.message}"
                                )
                            }
                        }
                    }
                    // The response packet is read only after the session has finished sending and
                    // waiting.
                    job.join()

                    // A completed response to a different command counts as failure.
                    val result =
                        responsePacket.end && responsePacket.commandCode == commandCode

                    withContext(Dispatchers.Main) {
                        if (result) {
                            Log.i(TAG, "Connected to DCU successfully.")
                        } else {
                            val serverError = responsePacket.error
                            // Server error text comes first; if it is empty, the default message
                            // gets " (code)" appended, for example " (X1)" for command code X1.
                            val errorMessage = serverError.ifEmpty {
                                context.getString(R.string.no_connection_with_data_logger_check_connection_rout_please) +
                                        " (${commandCode})"
                            }
                            Log.i(TAG, "errorMessage = $errorMessage")
                            Log.i(
                                TAG,
                                "Failed in connect to dataLogger(Command: $commandCode)"
                            )
                            showErrorDialog(context, errorMessage)
                        }

                    }
                    return@withContext result
                }

            } catch (e: Exception) {
                // Any exception in the exchange gives false, with the dialog posted to the main
                // thread.
                MainScope().launch {
                    val errorMessage =
                        context.getString(R.string.no_connection_with_data_logger)
                    showErrorDialog(context, errorMessage)
                    Log.i(TAG, "Catch Error in connect to DCU: ${e.message}")
                }
                return false
            }
        }

    }

    /**
     * The order is connect, send, then wait. The wait only watches the response flag, so it must
     * follow the send.
     */
    internal fun establishedSession(context: Context, requestCommandCode: String, millDelay: Int) {
        connectToDatalogger(context)
        sendCommand(requestCommandCode)
        responseWait(millDelay)
    }

    /**
     * Exceptions are only logged, so a failed connect still goes on to send and wait. Failure
     * shows up only through the response check.
     */
    private fun connectToDatalogger(context: Context) {
        try {
            mainActivity.connectToDevice(context)
        } catch (e: Exception) {
            Log.i("catch error in connect to datalogger", e.message.toString())
        }
    }

    /**
     * The handler is set up for the command code before the request packet is sent.
     */
    private fun sendCommand(commandCode: String) {
        try {
            setSettings.setSettingsHandler(commandCode)
            setSettings.sendData(requestPacket.packet)
        } catch (e: Exception) {
            Log.i("sendCommand", e.stackTraceToString())
        }
    }

    // Polls in 150 ms steps until the response is complete or the delay runs out
    private fun responseWait(millDelay: Int) {
        // Integer division sets the poll count: 8000 gives 53 rounds, up to 7950 ms, and any delay
        // under 150 gives no wait at all. The flag is checked before each sleep, so an end flag
        // that is already set returns at once.
        for (counter in 0..< millDelay / 150) {
            if (SharedInfo.responseInformationPacket.end) {
                break
            }
            Thread.sleep(150)
        }
    }
}
