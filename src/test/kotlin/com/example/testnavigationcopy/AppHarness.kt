package com.example.testnavigationcopy

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.example.testnavigationcopy.utils.datalogger_connection.DcuHelper
import com.example.testnavigationcopy.repository.DcuType
import com.example.testnavigationcopy.view.activity.MainActivity
import com.hoho.android.usbserial.driver.UsbSerialProber
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer
import org.robolectric.shadows.ShadowDialog
import stubs.dcu.DcuStandIn
import java.net.InetSocketAddress
import java.time.Duration

/** Starts the app as its launcher does and drives it the way a user does. */
object AppHarness {
    /** The connectivity check URL answers 204 from this machine. */
    private val connectivityCheck: HttpServer by lazy {
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/generate_204") { it.sendResponseHeaders(204, -1); it.close() }
            start()
        }
    }

    /** The company's API server, stood in for on this machine. */
    val api: ApiServer by lazy { ApiServer().start() }

    init {
        System.setProperty("dcu.network.checkUrl", "http://127.0.0.1:${connectivityCheck.address.port}/generate_204")
        System.setProperty("dcu.api.baseUrl", api.baseUrl)
    }

    const val INSTALLER_MOBILE = "09120000001"

    fun currentDestination(scenario: ActivityScenario<MainActivity>): String {
        var name = ""
        scenario.onActivity {
            val id = it.findNavController(R.id.navHost).currentDestination!!.id
            name = it.resources.getResourceEntryName(id)
        }
        return name
    }

    /** Types [credential] and the shown captcha on the login screen and asks for a code. */
    fun requestCode(scenario: ActivityScenario<MainActivity>, credential: String = INSTALLER_MOBILE) {
        scenario.onActivity {
            it.findViewById<EditText>(R.id.act_phone_number_or_national_code).setText(credential)
            val captcha = it.findViewById<TextView>(R.id.captcha_textView).text
            it.findViewById<EditText>(R.id.captcha_editText).setText(captcha)
            it.findViewById<View>(R.id.btn_send_code_to_otp).performClick()
        }
    }

    /** Signs the seeded installer in from the login screen, with the code the stand-in "sent". */
    fun signIn(scenario: ActivityScenario<MainActivity>) {
        requestCode(scenario)
        idle(5000) { currentDestination(scenario) == "OTPFragment" }
        scenario.onActivity {
            it.findViewById<EditText>(R.id.et_verification_code).setText(api.sentCodes.getValue(INSTALLER_MOBILE))
            it.findViewById<View>(R.id.btn_login_to_app).performClick()
        }
        idle(5000) { currentDestination(scenario) == "dataLoggersListFragment" }
        // The list's own fetch is answered before a test changes the server, so an outage meets only the test's requests.
        idle(5000) {
            var loaded = false
            scenario.onActivity { loaded = it.findViewById<View>(R.id.progressBar_data_logger_list_frg)?.visibility == View.GONE }
            loaded
        }
    }

    /** Grants location, turns GPS on with a known position (as on a phone in the field). */
    fun locationOn(latitude: Double = 35.7, longitude: Double = 51.4) {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(android.location.LocationManager::class.java)
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis()
        })
    }

    /** From the list screen, connects to the attached DCU (J12) and waits for the edit screen. */
    fun connectToDcu(scenario: ActivityScenario<MainActivity>) {
        scenario.onActivity { it.findViewById<View>(R.id.btn_connect_to_datalogger).performClick() }
        idle(20000) { currentDestination(scenario) == "dataloggerEditFragment" }
    }

    fun launch(): ActivityScenario<MainActivity> {
        // A started app knows no DCU type yet (Robolectric keeps the process's statics between tests).
        DcuType::class.java.declaredFields.filter { it.type == Boolean::class.javaPrimitiveType }
            .forEach { it.isAccessible = true; it.setBoolean(null, false) }
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        idle()
        return scenario
    }

    /** Runs the main looper until [done] holds or [timeoutMs] passes; the app's clock keeps pace with the wall clock. */
    fun idle(timeoutMs: Long = 300, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    /**
     * Plugs a DCU in: a USB device in UsbManager (permission granted) with [dcu] behind its port, and
     * the attach broadcast. Attach before launch() to have the port opened on resume.
     */
    fun attachDcu(dcu: DcuStandIn = DcuStandIn()): DcuStandIn {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val name = "/dev/bus/usb/001/002"
        val device = UsbDevice.Builder(name, 0x0403, 0x6001, 0, 0, 0, "FTDI", "DCU", "1.0", arrayOf(), dcu.serial,
            false, false, false, false, false).build(object : IUsbSerialReader.Stub() {
            override fun getSerial(packageName: String?) = dcu.serial
        })
        UsbSerialProber.attach(name, dcu)
        shadowOf(context.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(device, true)
        context.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device))
        return dcu
    }

    /** Runs one DCU exchange as the screens do (DcuHelper from the activity's scope); null if it never ended. */
    fun dcu(activity: AppCompatActivity, command: String, data: String = "", timeoutMs: Int = 5000): Boolean? {
        var result: Boolean? = null
        activity.lifecycleScope.launch {
            result = DcuHelper.isConnectedToDataLogger(activity, activity.lifecycleScope, command, data, timeoutMs)
        }
        idle(timeoutMs + 3000L) { result != null }
        return result
    }

    /**
     * True once no DCU exchange is running. DcuHelper's lock outlives a test, and an exchange cut off
     * with its activity would keep it locked for the next one, so tests end only after this.
     */
    fun dcuIdle(): Boolean =
        !(DcuHelper::class.java.getDeclaredField("mutex").apply { isAccessible = true }.get(DcuHelper) as Mutex).isLocked

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
