/*
 * Hosts the bottom navigation, reacts to network state, and runs a USB serial link to an external
 * device. onResume calls connectToDevice, which opens a serial port and starts a background
 * reader. The reader feeds ioListener, which accumulates bytes as hex text in the shared buffer
 * until the length given in header bytes 3–4 is reached. processReceivedPacket then checks the
 * start bytes and session against SharedInfo.requestInformationPacket and the CRC through
 * setSettings. It fills SharedInfo.responseInformationPacket and passes the command code to
 * getSettings. Network changes arrive as a local "networkStateChanged" broadcast that toggles an
 * error layout and the loading overlay.
 */
package com.example.testnavigationcopy.view.activity

import android.app.Dialog
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.example.testnavigationcopy.R
import com.example.testnavigationcopy.databinding.ActivityMainBinding
import com.example.testnavigationcopy.extension.hideLoadingExt
import com.example.testnavigationcopy.extension.showLoadingExt
import com.example.testnavigationcopy.repository.GetBottomNav
import com.example.testnavigationcopy.repository.MySharedPref
import com.example.testnavigationcopy.repository.SharedInfo
import com.example.testnavigationcopy.utils.datalogger_connection.GetSettings
import com.example.testnavigationcopy.utils.datalogger_connection.SetSettings
import com.example.testnavigationcopy.utils.network.NetworkChangeReceiver
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hoho.android.usbserial.driver.UsbSerialPort
import com.hoho.android.usbserial.driver.UsbSerialProber
import com.hoho.android.usbserial.util.SerialInputOutputManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

private const val TAG = "MainActivity"

class MainActivity : AppCompatActivity() , GetBottomNav {
    //region *********** 1-Variables ***********
    lateinit var binding: ActivityMainBinding
    /**
     * Listens for the system connectivity broadcast; it is registered in initNetworkChangeReceiver
     * and unregistered in onDestroy.
     */
    private lateinit var networkChangeReceiver: NetworkChangeReceiver
    /**
     * Receives the local "networkStateChanged" broadcast and switches the network error layout and
     * loading overlay.
     */
    private lateinit var networkStateReceiver: BroadcastReceiver
    /**
     * Set by connectToDevice to the first port of a probed device; it stays null until then, so
     * every use goes through ?.
     */
    var usbSerialPort: UsbSerialPort? = null
    private lateinit var usbManager: UsbManager
    /**
     * Assigned only inside connectToDevice; if disconnectFromDevice runs before that, the lateinit
     * access throws and its catch logs it.
     */
    private lateinit var ioManager: SerialInputOutputManager
    /**
     * Its crcValidator decides in processReceivedPacket whether a received packet is accepted.
     */
    private val setSettings = SetSettings(this)
    /**
     * Receives the command code of each packet that passes all checks in processReceivedPacket.
     */
    private val getSettings = GetSettings()

    /**
     * Reacts to USB attach and detach broadcasts; it is registered by connectToDevice on the
     * context that method receives.
     */
    private val usbReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.i(TAG, "onReceive: ")
            try {
                val action = intent.action
                if (UsbManager.ACTION_USB_DEVICE_ATTACHED == action) {
                    val device: UsbDevice? = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE)
                    if (device != null) {
                        Log.i("usbReceiver", device.toString())
                        // Attaching a device runs the whole connect path again with the receiver's
                        // context.
                        connectToDevice(context)
                    }
                } else if (UsbManager.ACTION_USB_DEVICE_DETACHED == action) {
                    val device: UsbDevice? = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE)
                    if (device != null) {
                        // Detaching a device stops the reader and closes the port through
                        // disconnectFromDevice.
                        disconnectFromDevice()
                    }
                }
            } catch (e: Exception) {
                Log.i("m:29", "${e.stackTraceToString()}")
            }
        }
    }

    /**
     * Runs on the executor thread started in connectToDevice. A packet can arrive split over
     * several onNewData calls, so position and length state live in fields (packetByte,
     * packetLength, buffer, packetDataLength) that persist between calls until a full packet is
     * assembled.
     */
    private val ioListener = object : SerialInputOutputManager.Listener {
        override fun onNewData(data: ByteArray) {
            try {
                Log.i(TAG, "------- Receive New Data (from DCU) --------")
                for (byte in data) {
                    // As a signed Byte, 0xFF is -1; masking with 0xFF gives the 0..255 value, for
                    // example 255.
                    val intValue = byte.toInt() and 0xFF // Convert unsigned byte to integer
                    Log.i(TAG, "onNewData: intValue=, $intValue")
                    // Convert hexadecimal bytes to string representation

                    buffer.append(String.format("%02X", byte))
                    Log.i(TAG, "onNewData: buffer= ${buffer}")

                    // 1-based position of this byte within the current packet.
                    packetByte += 1
                    Log.i(TAG, "onNewData: packetByte= $packetByte")
                    // Byte 3 is the high byte of the total packet length: the hex text "XX00"
                    // parsed as base 16 equals byte × 256, so 0x01 becomes "0100", which is 256.
                    if (packetByte in 3..3) {
                        val length =
                            byteArrayOf(byte, 0x00).joinToString("") { b -> "%02X".format(b) }
                                .toInt(16)
                        packetLength += length
                    }
                    if (packetByte in 4..4) {
                        // Byte 4 adds the low byte: bytes 0x01 and 0x0A give 256 + 10 = 266 bytes
                        // in total.
                        packetLength += intValue
                    }
                    //packet data length
                    if (packetByte in 8..8) {
                        val length =
                            byteArrayOf(byte, 0x00).joinToString("") { b -> "%02X".format(b) }
                                .toInt(16)
                        // Bytes 8 and 9 form the data-field length the same way, high byte then
                        // low byte; processReceivedPacket uses it to cut out the data.
                        packetDataLength += length
                    }
                    if (packetByte in 9..9) {
                        packetDataLength += intValue
                    }
                }
                Log.i(TAG, "onNewData: Packet data length: $packetDataLength")
                Log.i(TAG, "onNewData: Packet length: $packetLength")
                Log.i(TAG, "onNewData: Buffer length: ${buffer.length}")
                // The buffer holds two hex characters per byte, so a 12-byte packet is complete at
                // 24 characters.
                if (buffer.length == packetLength * 2) {
                    processReceivedPacket(buffer.toString())
                    // These resets must come after processReceivedPacket, because that method
                    // still reads packetDataLength to slice the data field.
                    packetDataLength = 0
                    packetLength = 0
                    packetByte = 0
                    buffer.clear() // Clear the buffer after processing
                }
            } catch (e: Exception) {
                Log.i(TAG, "onNewData: Exception= ${e.stackTraceToString()}")
            }

        }

        override fun onRunError(e: Exception) {
            Log.e(TAG, "Serial communication error: ${e.stackTraceToString()}")
        }
    }
    /**
     * Byte count of the data field, built from packet bytes 8 and 9 and reset to 0 after each
     * complete packet.
     */
    var packetDataLength = 0
    //endregion 1-Variables
    //region *********** 2-Methods ***********
    //region 2-1-Cycle Activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        resources.configuration.fontScale = 1f
        checkReleaseLogShow()
        // Starts hidden; onGetBottomNavigation hands out this view to code that holds the activity
        // as GetBottomNav.
        binding.bottomNavMainActivity.visibility = View.GONE
        // Needs the navHost fragment from the layout set above, so it must run after
        // setContentView.
        initBottomNavigation()
        initNetworkChangeReceiver()
    }

    //endregion 2-1-Cycle Activity
    //region 2-2-Initial
    private fun initNetworkChangeReceiver() {
        networkChangeReceiver = NetworkChangeReceiver()
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(
            networkChangeReceiver,
            filter
        )
        // Reads the boolean "networkStateKey" extra; a null intent or a missing extra counts as
        // disconnected.
        networkStateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val isConnected = intent?.getBooleanExtra("networkStateKey", false) ?: false
                if (isConnected) {
                    Log.i(TAG, "connected")
                    // MainScope dispatches on the main thread, so the view changes run on the UI
                    // thread; each broadcast creates a new scope.
                    MainScope().launch {
                        binding.layoutNetworkError.visibility = View.GONE
                        hideProgressLoading()
                    }
                } else {
                    Log.i(TAG, "Disconnected!")
                    MainScope().launch {
                        binding.layoutNetworkError.visibility = View.VISIBLE
                        showProgressLoading()
                    }
                }
            }
        }
        // Registered only with the local broadcast manager, so it hears only broadcasts sent
        // inside this app.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(networkStateReceiver, IntentFilter("networkStateChanged"))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the two receivers that initNetworkChangeReceiver registered; the calls must
        // mirror that registration.
        unregisterReceiver(networkChangeReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(networkStateReceiver)
    }

    private fun initBottomNavigation() {
        val hostFragment =
            supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        // The tabs select destinations through the NavController and highlight the current
        // destination.
        binding.bottomNavMainActivity.setupWithNavController(hostFragment.findNavController())
    }

    /**
     * Called from onResume with the application context and from usbReceiver with the receiver's
     * context. It opens a port on matching devices, applies the line settings, and starts a reader
     * thread.
     */
    fun connectToDevice(context: Context) {
        try {
            usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager

            val filter = IntentFilter().apply {
                addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
                addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
            }
            // Registering here lets later attach and detach events reach usbReceiver.
            context.registerReceiver(usbReceiver, filter)

            val deviceList = usbManager.deviceList
            val deviceIterator = deviceList.values.iterator()
            // isDesiredDevice accepts every device, so with several devices attached each one is
            // opened in turn and usbSerialPort ends on the last one.
            while (deviceIterator.hasNext()) {
                val device = deviceIterator.next()
                if (isDesiredDevice(device)) {
                    // requestPermission returns immediately; the open below runs in the same pass
                    // without waiting for the user's answer.
                    if (!usbManager.hasPermission(device)) {
                        Log.i(TAG, "if (!usbManager.hasPermission(device)) {")
                        // The PendingIntent sends ACTION_USB_PERMISSION back as a broadcast;
                        // current Android versions require an explicit mutability flag, here
                        // FLAG_IMMUTABLE.
                        val permissionIntent = PendingIntent.getBroadcast(
                            context,
                            0,
                            Intent(ACTION_USB_PERMISSION),
                            PendingIntent.FLAG_IMMUTABLE
                        )
                        usbManager.requestPermission(device, permissionIntent)
                    }
                    // The probing driver may expose several ports; only index 0 is used.
                    usbSerialPort = UsbSerialProber.getDefaultProber().probeDevice(device).ports[0]
                    Log.i(TAG, "usb Serial port: $usbSerialPort")
                    usbSerialPort?.open(usbManager.openDevice(device))
                    Log.i(TAG, "Usb Serial Port Open hit")
                }
            }
            // Line settings are applied once after the loop, to whichever port usbSerialPort now
            // holds; they are skipped when it is still null.
            usbSerialPort?.setParameters(BAUD_RATE, DATA_BITS, STOP_BITS, PARITY)

            // SerialInputOutputManager reads from the port in a loop and passes each chunk to
            // ioListener. It runs on a new single-thread executor to stay off the main thread, and
            // each call creates another executor.
            ioManager = SerialInputOutputManager(usbSerialPort, ioListener)
            val executor = java.util.concurrent.Executors.newSingleThreadExecutor()
            executor.submit(ioManager)
        } catch (e: java.lang.Exception) {
            // Any failure in the connect path is logged and not rethrown, so the activity keeps
            // running without a serial link.
            Log.i("try-connectToDevice", e.stackTraceToString())
        }
    }

    /**
     * Returns true for every device, so no vendor or product filtering takes place.
     */
    private fun isDesiredDevice(device: UsbDevice): Boolean {
        Log.i("isDesiredDevice", "isDesiredDevice")
        return true
    }

    private fun disconnectFromDevice() {
        // Close the connection and clean up resources
        Log.i(TAG, "disconnectFromDevice")
        try {
            ioManager.stop()
            usbSerialPort?.close()
        } catch (e: Exception) {
            Log.i(TAG, "catch: ${e.stackTraceToString()}")
        }
    }

    /**
     * The hex layout is: chars 0–4 start bytes, 4–8 total length, 8–12 session, 12–14 command
     * code, 14–18 data length, then the data, with the CRC in the last 4 chars. The checks run in
     * order, and the first failure writes an error and stops processing.
     */
    private fun processReceivedPacket(packet: String) {
        val responseInformationPacket = SharedInfo.responseInformationPacket
        responseInformationPacket.startBytes = packet.substring(0, 4)
        // The start bytes must equal those of the last request; otherwise only the error is set.
        if (responseInformationPacket.startBytes != SharedInfo.requestInformationPacket.startBytes) {
            Log.i(TAG, "processReceivedPacket: startByte = Invalid")
            responseInformationPacket.error = "start bytes نا معتبر"
        } else {
            responseInformationPacket.packetLength = packet.substring(4, 8)
            responseInformationPacket.connectionSession = packet.substring(8, 12)
            // A reply to a different session is rejected the same way.
            if (responseInformationPacket.connectionSession != SharedInfo.requestInformationPacket.connectionSession) {
                Log.i(TAG, "processReceivedPacket: connection session invalid = Invalid")
                responseInformationPacket.error = "connection session نا معتبر"
            } else {
                responseInformationPacket.commandCode = packet.substring(12, 14)
                responseInformationPacket.dataLength = packet.substring(14, 18)
                // The data takes two hex chars per byte from char 18 on; with packetDataLength = 5
                // it spans chars 18–28.
                responseInformationPacket.data =
                    packet.substring(18, 18 + 2 * packetDataLength)
                responseInformationPacket.dataTranslated = hexToString(responseInformationPacket.data)
                Log.i(TAG, "processReceivedPacket -> dataTranslated: ${responseInformationPacket.dataTranslated}")

                /** last 4 chars are crc **/
                responseInformationPacket.crc = packet.substring(packet.length - 4)
                // Only the CRC characters go to the validator.
                if (!setSettings.crcValidator(responseInformationPacket.crc)) {
                    buffer.clear()
                    Log.i(TAG, "processReceivedPacket: CRS = Invalid")
                    responseInformationPacket.error = "crc نا معتبر"
                } else {
                    // The full hex packet is stored only when every check passes;
                    // getSettingsHandler then dispatches on the command code.
                    SharedInfo.responseInformationPacket.packet =
                        packet //hexadecimal packet
                    Log.i(TAG, "--------------------- Finished New Data")
                    /** Handlers **/
                    getSettings.getSettingsHandler(responseInformationPacket.commandCode)
                }
            }
        }
    }

    /**
     * Turns each pair of hex digits into one byte, so "4869" becomes "Hi". String(ByteArray)
     * decodes with the platform default charset. An odd-length input makes the last substring run
     * past the end and throw.
     */
    private fun hexToString(hex: String): String {
        val byteArray = ByteArray(hex.length / 2)
        Log.i("hexToString", "DataHexStringLength: ${hex.length / 2}")
        var i = 0
        var j = 0
        while (i < hex.length) {
            val hexPair = hex.substring(i, i + 2)
            val byteValue = hexPair.toInt(16).toByte()
            byteArray[j] = byteValue
            j++
            i += 2
        }
        return String(byteArray)
    }

    /************************************* lifecycle **************************/
    override fun onResume() {
        super.onResume()
        // Reconnects on every resume; using the application context ties usbReceiver to the
        // application rather than to this activity.
        connectToDevice(applicationContext)
    }

    override fun onPause() {
        super.onPause()
    }

    //endregion 2-2-Initial
    //region 2-4-Implement Methods
    override fun onGetBottomNavigation(): BottomNavigationView {
        return binding.bottomNavMainActivity
    }

    //endregion 2-4-Implement Methods
    //region 2-5-General
    private fun checkReleaseLogShow() {
        // The flag is saved right after show, not on confirm, so the dialog appears only once even
        // if the app closes while it is open.
        if (!MySharedPref.getReleaseLog(this)) {
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.dialog_release_log)
            // Back and outside taps do not close it; only the confirm button does.
            dialog.setCancelable(false)
            dialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            dialog.findViewById<AppCompatButton>(R.id.btn_confirm_dialog_release_log)
                .setOnClickListener {
                    dialog.dismiss()
                }
            dialog.show()
            MySharedPref.setReleaseLog(this, true)
        }
    }

    /**
     * Covers the main layout with the overlay and progress bar; the network receiver calls it on
     * disconnect and calls hideProgressLoading on reconnect.
     */
    fun showProgressLoading() = showLoadingExt(
        binding.layoutMainActivity,
        binding.progressBarMainActivity,
        binding.layoutOverlayMainActivity
    )

    fun hideProgressLoading() = hideLoadingExt(
        binding.layoutMainActivity,
        binding.progressBarMainActivity,
        binding.layoutOverlayMainActivity
    )

    //endregion 2-5-General
    //endregion 2-Methods
    //region *********** 5-Companion ***********
    companion object {
        private const val TAG = "MainActivity"
        // Action of the broadcast that the permission PendingIntent sends.
        private const val ACTION_USB_PERMISSION = "com.example.USB_PERMISSION"
        // Serial line settings passed to setParameters in connectToDevice.
        private const val BAUD_RATE = 2400
        private const val DATA_BITS = 8
        private const val STOP_BITS = 1
        private const val PARITY = 2
        // Packet assembly state kept in the companion, so it is shared by every instance and
        // persists across onNewData calls until a packet completes.
        private var packetByte = 0
        private var packetLength = 0
        // Hex text of the packet being assembled, two uppercase characters per byte.
        private val buffer = StringBuilder()
    }
    //endregion 5-Companion
}
