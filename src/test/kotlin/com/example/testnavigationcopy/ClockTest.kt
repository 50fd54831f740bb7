package com.example.testnavigationcopy

import android.app.Activity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.ListView
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.testnavigationcopy.AppHarness.api
import com.example.testnavigationcopy.AppHarness.currentDestination
import com.example.testnavigationcopy.AppHarness.idle
import com.example.testnavigationcopy.AppHarness.latestDialog
import com.example.testnavigationcopy.repository.DataloggerApiObject
import com.example.testnavigationcopy.repository.DataloggerInfo
import com.example.testnavigationcopy.repository.SharedInfo
import com.example.testnavigationcopy.view.activity.MainActivity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.dcu.DcuStandIn
import java.util.TimeZone

/** J26-J29: the DCU's date and time screen, reached from sign-in, list, connect and the edit screen's menu (J25). */
@RunWith(AndroidJUnit4::class)
class ClockTest {
    /**
     * Kept so the JVM's default zone can be put back after each test switches it to UTC.
     */
    private val zone = TimeZone.getDefault()
    private val nowruz1403 = 1710936000L // 2024-03-20 12:00:00 UTC, 1403/01/01

    private lateinit var seeded: Map<String, JsonObject>

    /** No DCU met yet, and the server as seeded: the stand-ins outlive a test. */
    @Before
    fun freshState() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        SharedInfo.dataloggerInfo = DataloggerInfo()
        SharedInfo.dataloggerApiObject = DataloggerApiObject()
        // Deep copies, so a test that edits the server's JSON objects cannot change the snapshot
        // that restoreServer puts back.
        seeded = api.dataLoggers.mapValues { it.value.deepCopy() }
    }

    @After
    fun restoreServer() {
        api.outage = null
        TimeZone.setDefault(zone)
        api.dataLoggers.clear()
        api.dataLoggers.putAll(seeded)
    }

    /**
     * The order matters. The DCU is attached before launch, and the edit screen's own DCU read
     * must end before the menu opens. The screen counts as ready only once the time zone field is
     * filled and the loading overlay is gone. The closing wait releases the DCU exchange lock for
     * the next test. The block receives the activity and a function that reports the current
     * destination.
     */
    private fun clockScreen(dcu: DcuStandIn = DcuStandIn(), block: (MainActivity, () -> String) -> Unit) {
        AppHarness.locationOn()
        AppHarness.attachDcu(dcu)
        AppHarness.launch().use { scenario ->
            AppHarness.signIn(scenario)
            AppHarness.connectToDcu(scenario)
            assertTrue(idle(15000) { AppHarness.dcuIdle() }) // the edit screen's own read
            scenario.onActivity { a ->
                click(a, R.id.iv_more_menu_toolbar)
                menuItem(R.id.set_time_page)
                assertTrue(idle(8000) { text(a, R.id.tie_time_zone).isNotEmpty() && a.findViewById<View>(R.id.layout_overlay_data_logger_date_time_frg).visibility == View.GONE })
                block(a) { currentDestination(scenario) }
                idle(15000) { AppHarness.dcuIdle() }
            }
        }
    }

    private fun click(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); idle() }
    /**
     * Returns an empty string when the view is absent or its text is null, so waits can poll
     * before the screen is built.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id)?.text?.toString().orEmpty()
    private fun set(a: Activity, id: Int, value: String) = a.findViewById<TextView>(id).setText(value)
    /**
     * Gives the form in this order: NTP server, time zone, RTC calibration, calendar type, then
     * the summer time switch as "true" or "false".
     */
    private fun fields(a: Activity) = listOf(R.id.act_ntp_server_address, R.id.tie_time_zone, R.id.tie_rtc_calibration, R.id.tie_calender_type).map { text(a, it) } +
        a.findViewById<CompoundButton>(R.id.switch_summer_time_enable).isChecked.toString()

    /**
     * Non-null only while the latest dialog is showing with the title checked here; the tests
     * treat that dialog as confirmation of a write.
     */
    private fun success() = latestDialog()?.takeIf { it.isShowing && it.findViewById<TextView>(R.id.tv_title_alert_dialog)?.text == "تنظیم زمان" }

    /** Clicks the item [id] of the popup menu that is showing (a window of its own). */
    private fun menuItem(id: Int) {
        fun find(v: View): ListView? = v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val windows = WindowManagerGlobal.getInstance()
        // The popup's list sits in a window of its own, so every root view is searched.
        // firstNotNullOf throws if no window holds a list, and first below throws if no item has
        // the id.
        val list = windows.viewRootNames.map { windows.getRootView(it) }.firstNotNullOf { find(it) }
        list.performItemClick(null, (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == id }, 0)
        idle()
    }

    @Test
    fun screenShowsTheDcuClockSettingsAndDate() {
        val dcu = DcuStandIn().apply {
            clock.putAll(mapOf("100" to "pool.ntp.org", "101" to "16200", "102" to "1", "103" to "7", "104" to "1"))
            clockOffsetSeconds = nowruz1403 - System.currentTimeMillis() / 1000
        }
        clockScreen(dcu) { a, destination ->
            assertEquals(listOf("pool.ntp.org", "16200", "7", "Gregorian", "true"), fields(a))
            val ntp = a.findViewById<AutoCompleteTextView>(R.id.act_ntp_server_address).adapter
            assertEquals(listOf("ntp.day.ir", "pool.ntp.org"), (0 until ntp.count).map { ntp.getItem(it) })
            assertEquals(listOf("1403/01/01", "2024/3/20", "20 March 2024"), listOf(R.id.tv_data_logger_persian_date_value,
                R.id.tv_data_logger_grg_date_1_value, R.id.tv_data_logger_grg_date_2_value).map { text(a, it) })
            // The minutes may run past 12:00 by however long sign-in and connecting took, up to
            // ten minutes.
            assertTrue(text(a, R.id.tv_data_logger_time_value).matches(Regex("12:0[0-9]:[0-5][0-9]")))

            click(a, R.id.iv_back_to_last_page)
            assertEquals("dataloggerEditFragment", destination())
        }
    }

    @Test
    fun lostConnectionShowsTheErrorDialog() {
        AppHarness.locationOn()
        AppHarness.attachDcu(DcuStandIn())
        AppHarness.launch().use { scenario ->
            AppHarness.signIn(scenario)
            AppHarness.connectToDcu(scenario)
            assertTrue(idle(15000) { AppHarness.dcuIdle() })
            scenario.onActivity { a ->
                api.outage = -1
                click(a, R.id.iv_more_menu_toolbar)
                menuItem(R.id.set_time_page)
                // With the outage set, opening the screen shows the I/O error dialog, yet the date
                // and time screen stays shown.
                assertTrue(dialogShows(a.getString(R.string.io_exception_message_dialog, ""), 8000))
                assertEquals("dataLoggerDateTimeSettingFragment", currentDestination(scenario))
                idle(15000) { AppHarness.dcuIdle() }
            }
        }
    }

    @Test
    fun moreMenuFillsDefaultsWithoutSending() {
        val dcu = DcuStandIn().apply { clock.putAll(mapOf("100" to "pool.ntp.org", "101" to "0", "102" to "1", "103" to "9")) }
        clockScreen(dcu) { a, destination ->
            click(a, R.id.iv_more_menu_toolbar)
            menuItem(R.id.set_default_setting_menu_item)
            assertEquals(listOf("ntp.day.ir", "12600", "1", "Solar", "false"), fields(a))
            idle(500)
            assertEquals("0", dcu.clock["101"])
            a.onBackPressedDispatcher.onBackPressed()
            idle()
            assertEquals("dataloggerEditFragment", destination())
        }
    }

    @Test
    fun updateWritesTheFormAndThePhoneTimeThenReturnsToEdit() {
        val dcu = DcuStandIn().apply { clockOffsetSeconds = nowruz1403 - System.currentTimeMillis() / 1000 }
        clockScreen(dcu) { a, destination ->
            set(a, R.id.tie_time_zone, "16200")
            a.findViewById<CompoundButton>(R.id.switch_summer_time_enable).isChecked = true
            a.findViewById<AutoCompleteTextView>(R.id.tie_calender_type).setText("Gregorian", false)
            click(a, R.id.btn_update_date_time)
            assertTrue(idle(8000) { success() != null })
            val dialog = success()!!
            // The written map holds the edited time zone, summer time and calendar, plus the NTP
            // and RTC values already in the form.
            assertEquals(mapOf("100" to "ntp.day.ir", "101" to "16200", "102" to "1", "103" to "1", "104" to "1"), dcu.clock)
            assertTrue(Math.abs(dcu.clockOffsetSeconds) < 5)
            dialog.findViewById<View>(R.id.btn_confirm_dialog_alert).performClick()
            idle()
            assertEquals("dataloggerEditFragment", destination())
        }
    }

    @Test
    fun invalidFieldsBlockTheWriteAndTheRangesIncludeTheirEnds() {
        val dcu = DcuStandIn()
        val before = dcu.clock.toMap()
        clockScreen(dcu) { a, _ ->
            for ((id, value, error) in listOf(
                Triple(R.id.act_ntp_server_address, "", "آدرس سرور را وارد کنید"),
                Triple(R.id.tie_time_zone, "86401", "مقدار مجاز باید بین 0 تا 86/400 باشد."),
                Triple(R.id.tie_time_zone, "", "اختلاف زمانی را بر حسب ثانیه وارد کنید"),
                Triple(R.id.tie_rtc_calibration, "0", "مقدار مجاز باید بین 1 تا 4/294/967/295 باشد."),
                Triple(R.id.tie_rtc_calibration, "4294967296", "مقدار مجاز باید بین 1 تا 4/294/967/295 باشد."))) {
                // Each case sets one bad value, presses update and checks that field's error. It
                // then restores the old value so the next case starts from a valid form.
                val old = text(a, id)
                set(a, id, value)
                click(a, R.id.btn_update_date_time)
                assertEquals(error, a.findViewById<TextView>(id).error)
                set(a, id, old)
            }
            idle(1000)
            assertNull(success())
            assertEquals(before, dcu.clock)

            set(a, R.id.tie_time_zone, "86400")
            set(a, R.id.tie_rtc_calibration, "4294967295")
            // The range ends are accepted: time zone 86400 (86401 was rejected) and RTC
            // calibration 4294967295 (0 and 4294967296 were rejected).
            click(a, R.id.btn_update_date_time)
            assertTrue(idle(8000) { success() != null })
            assertEquals(listOf("86400", "4294967295"), listOf(dcu.clock["101"], dcu.clock["103"]))
        }
    }
}
