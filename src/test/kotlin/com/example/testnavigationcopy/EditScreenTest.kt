/*
 * Covers the way from the data-logger list to the edit screen and the screens beyond it, with a
 * DcuStandIn on the cable and AppHarness's api as server. signedIn prepares DCU, location and
 * sign-in and always waits for the DCU to go idle; edit connects and waits for a readiness check;
 * firstConfiguration passes the type chooser for a new DCU. Small helpers find the latest showing
 * dialogs, read texts and errors, and pick popup rows. Global SharedInfo objects are reset before
 * each test, and the server's loggers are snapshotted and restored, since tests register and
 * update them.
 */
package com.example.testnavigationcopy

import android.app.AlertDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.location.LocationManager
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.testnavigationcopy.AppHarness.api
import com.example.testnavigationcopy.AppHarness.currentDestination
import com.example.testnavigationcopy.AppHarness.idle
import com.example.testnavigationcopy.AppHarness.texts
import com.example.testnavigationcopy.repository.DataLoggerType
import com.example.testnavigationcopy.repository.DataloggerApiObject
import com.example.testnavigationcopy.repository.DataloggerInfo
import com.example.testnavigationcopy.repository.SharedInfo
import com.example.testnavigationcopy.view.activity.MainActivity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.dcu.DcuStandIn

/** J12-J25: from the list's connect button (a DCU on the cable) or a row's detail icon to the data-logger edit screen. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h1600dp")
class EditScreenTest {
    /**
     * Server loggers as they were before the test, restored afterwards.
     */
    private lateinit var seeded: Map<String, JsonObject>

    @Before
    fun forgetLastDcu() {
        // SharedInfo is global, so the previous test's DCU would otherwise still be known when
        // this one starts.
        SharedInfo.dataloggerInfo = DataloggerInfo()
        SharedInfo.dataloggerApiObject = DataloggerApiObject()
        // Deep copies, so a test changing a stored JsonObject in place does not change the
        // snapshot too.
        seeded = api.dataLoggers.mapValues { it.value.deepCopy() }
    }

    @After
    fun restoreServer() {
        api.outage = null
        // Clears loggers registered by the test, such as 4000000555, before putting back the
        // snapshot.
        api.dataLoggers.clear()
        api.dataLoggers.putAll(seeded)
    }

    /**
     * A null dcu means no DCU is attached, for tests that only use server data.
     */
    private fun signedIn(dcu: DcuStandIn?, block: (ActivityScenario<MainActivity>, MainActivity) -> Unit) {
        // Attached before launch so the port can be opened as soon as the activity starts.
        dcu?.let { AppHarness.attachDcu(it) }
        AppHarness.locationOn()
        AppHarness.launch().use { scenario ->
            try {
                AppHarness.signIn(scenario)
                scenario.onActivity { block(scenario, it) }
            } finally {
                // Runs even when block fails, waiting up to 15 s for DCU traffic to end so it
                // cannot spill into the next test.
                idle(15000) { AppHarness.dcuIdle() }
            }
        }
    }

    /** Connects from the list and waits until the edit screen is [ready]: by default the DCU's details after its read (03). */
    private fun edit(dcu: DcuStandIn = DcuStandIn(), ready: (MainActivity) -> Boolean = { dialogWith(R.id.tv_data_logger_serial_value_dialog_show_details) != null },
                     block: (ActivityScenario<MainActivity>, MainActivity) -> Unit) =
        signedIn(dcu) { scenario, a ->
            AppHarness.connectToDcu(scenario)
            // Navigation happens as soon as the connection succeeds, before the DCU's details
            // arrive, which is why ready is awaited next.
            assertEquals("dataloggerEditFragment", currentDestination(scenario))
            // The default readiness is the details dialog showing the serial.
            assertTrue(idle(10000) { ready(a) })
            block(scenario, a)
        }

    /** A new B-series DCU: connect, then the first-configuration chooser (J13). */
    private fun chooser(a: MainActivity): Dialog {
        // Connecting with a DCU whose type is 30 shows the type chooser instead of going to the
        // edit screen.
        a.findViewById<View>(R.id.btn_connect_to_datalogger).performClick()
        assertTrue(idle(10000) { dialogWith(R.id.btn_start_configure_data_logger) != null })
        return dialogWith(R.id.btn_start_configure_data_logger)!!
    }

    private fun firstConfiguration(dcu: DcuStandIn, block: (ActivityScenario<MainActivity>, MainActivity) -> Unit) =
        signedIn(dcu) { scenario, a ->
            val sheet = chooser(a)
            // The digital-with-valve choice, which later gives the DCU and server type 31.
            sheet.findViewById<View>(R.id.btn_digital_with_valve_data_logger).performClick()
            sheet.findViewById<View>(R.id.btn_start_configure_data_logger).performClick()
            // Leaving the chooser goes to the edit screen.
            assertTrue(idle(3000) { currentDestination(scenario) == "dataloggerEditFragment" })
            // the server does not know the new DCU (404): its own settings (03) fill the form
            assertTrue(idle(10000) { registerOffered(a) })
            block(scenario, a)
        }

    /**
     * The most recently shown dialog that is still showing and contains the view id, or null.
     */
    private fun dialogWith(id: Int) = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
    /**
     * Texts of every showing dialog, so a message can be found whatever dialog holds it.
     */
    private fun shownTexts() = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView) }
    private fun text(a: MainActivity, id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun type(a: MainActivity, id: Int, value: String) = a.findViewById<EditText>(id).setText(value)
    /**
     * Null when the field has no error.
     */
    private fun error(a: MainActivity, id: Int) = a.findViewById<EditText>(id).error?.toString()
    /**
     * idle after the click lets the click's work run before the next check.
     */
    private fun click(a: MainActivity, id: Int) { a.findViewById<View>(id).performClick(); idle() }
    private fun shown(a: MainActivity, id: Int) = a.findViewById<View>(id).visibility == View.VISIBLE
    /**
     * Depth-first search for the first ListView under v, or null if there is none.
     */
    private fun listIn(v: View): ListView? = v as? ListView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }
    private fun logger(serial: String) = api.dataLoggers[serial]
    private fun update(a: MainActivity) = click(a, R.id.btn_update_dataLogger)
    /**
     * The update button's label switches to the register text when the DCU's logger is to be
     * registered as new.
     */
    private fun registerOffered(a: MainActivity) = text(a, R.id.btn_update_dataLogger) == a.getString(R.string.register_new_data_logger)
    /**
     * The last showing dialog of type T; throws when none is showing, so callers wait for one
     * first.
     */
    private inline fun <reified T : Dialog> latest(): T = ShadowDialog.getShownDialogs().filterIsInstance<T>().last { it.isShowing }

    /** Picks the item [id] in the toolbar's popup menu (a window of its own). */
    private fun popupItem(id: Int) {
        // The popup menu is a separate window, so the list is found among all root views, not in
        // the activity.
        val windows = WindowManagerGlobal.getInstance()
        val items = windows.viewRootNames.map { windows.getRootView(it) }.firstNotNullOf { listIn(it) }
        // Rows are matched by menu item id rather than by position.
        val position = (0 until items.adapter.count).first { (items.adapter.getItem(it) as MenuItem).itemId == id }
        // No row view is needed; the position alone picks the item.
        items.performItemClick(null, position, 0)
    }

    @Test
    fun connectOpensASessionSendsTheLocationAndOpensTheEditScreen() = edit { _, _ ->
        with(SharedInfo.dataloggerInfo) { assertEquals(listOf("4000000123", "2", "5"), listOf(serial, hardwareVersion, softwareVersion)) }
        // The position reaches the server record after the screen opens, so it is polled rather
        // than read once.
        assertTrue(idle(3000) { logger("4000000123")!!["latitude"].asString == "35.7" })
        assertEquals("51.4", logger("4000000123")!!["longitude"].asString)
    }

    @Test
    fun connectWithNoKnownPositionStillOpensTheEditScreen() = signedIn(DcuStandIn()) { scenario, a ->
        val location = a.getSystemService(LocationManager::class.java)
        // No provider has a last known position, yet connecting must still reach the edit screen.
        location.allProviders.forEach { shadowOf(location).setLastKnownLocation(it, null) }
        AppHarness.connectToDcu(scenario)
        assertEquals("dataloggerEditFragment", currentDestination(scenario))
    }

    @Test
    fun failedConnectionShowsTheDcuErrorAndStaysOnTheList() = signedIn(DcuStandIn().apply { faultNextReply = DcuStandIn.Fault.CRC }) { scenario, a ->
        a.findViewById<View>(R.id.btn_connect_to_datalogger).performClick()
        // The DCU's error text is shown in a dialog.
        assertTrue(idle(10000) { "crc نا معتبر" in shownTexts() })
        assertEquals("dataLoggersListFragment", currentDestination(scenario))
    }

    @Test
    fun newBSeriesDcuAsksForItsTypeThenOpensFirstConfiguration() = signedIn(DcuStandIn().apply { serial = "4000000777"; type = "30" }) { scenario, a ->
        val sheet = chooser(a)
        // Latitude is still empty while the chooser is open.
        assertEquals("", SharedInfo.dataloggerApiObject.latitude)
        // Starting without choosing a type keeps the sheet open and the list current.
        sheet.findViewById<View>(R.id.btn_start_configure_data_logger).performClick()
        idle()
        assertTrue(sheet.isShowing)
        assertEquals("dataLoggersListFragment", currentDestination(scenario))
        sheet.findViewById<View>(R.id.btn_digital_without_valve_data_logger).performClick()
        sheet.findViewById<View>(R.id.btn_start_configure_data_logger).performClick()
        assertTrue(idle(3000) { currentDestination(scenario) == "dataloggerEditFragment" })
        assertFalse(sheet.isShowing)
        // Without valve maps to type 32.
        assertEquals("32", SharedInfo.dataloggerApiObject.typeId)
        assertTrue(idle(5000) { text(a, R.id.tie_dataloggerProductType) == DataLoggerType.SAHMAB_DIGITAL_AND_MECHANIC_32 })
        assertEquals(a.getString(R.string.data_logger_setup), text(a, R.id.tv_page_title_toolbar))
        // A new DCU's setup screen has no meter list button.
        assertFalse(shown(a, R.id.btn_water_meter_list))
    }

    @Test
    fun detailModeShowsTheServerRecordReadOnly() = signedIn(null) { scenario, a ->
        val list = a.findViewById<RecyclerView>(R.id.recycler_view_data_logger_list)
        assertTrue(idle(5000) { list.childCount == 2 })
        list.getChildAt(0).findViewById<View>(R.id.iv_show_data_logger_detail).performClick()
        assertTrue(idle(5000) { text(a, R.id.tie_dataloggerTitle) == "North pond" })
        assertEquals("dataloggerEditFragment", currentDestination(scenario))
        // Values as the server record gives them, e.g. the send time shown as 01:00 and
        // check_request as 24.
        assertEquals(listOf("4000000123", DataLoggerType.SAHMAB_WITH_VALVE_DIGITAL_AND_MECHANIC_31, "TCP", "MCINET", "Main server", "01:00", "24", "12", "۱: Ali Nouri"),
            listOf(R.id.tie_dataloggerSerial, R.id.tie_dataloggerProductType, R.id.protocol_dropDownMenu, R.id.apn_dropDownMenu,
                R.id.dataloggerIP_dropDownMenu, R.id.tie_datalogger_send_data_to_server_time, R.id.tie_datalogger_check_request,
                R.id.tie_dataloggerCheckMeterAlarm, R.id.tie_secondaryUsers).map { text(a, it) })
        // Detail mode disables the fields and hides both action buttons.
        assertFalse(a.findViewById<View>(R.id.tie_dataloggerTitle).isEnabled)
        assertFalse(shown(a, R.id.btn_update_dataLogger) || shown(a, R.id.btn_water_meter_list))
        assertEquals(a.getString(R.string.data_logger_detail), text(a, R.id.tv_page_title_toolbar))
    }

    @Test
    fun modifyModeFillsTheFormFromTheDcuAndShowsItsDetails() = edit(DcuStandIn().apply { settings["109"] = "48" }) { _, a ->
        val details = dialogWith(R.id.tv_data_logger_serial_value_dialog_show_details)!!
        assertEquals(listOf(DataLoggerType.SAHMAB_WITH_VALVE_DIGITAL_AND_MECHANIC_31, "4000000123", "5", "2"),
            listOf(R.id.tv_data_logger_type_value_dialog_show_details, R.id.tv_data_logger_serial_value_dialog_show_details,
                R.id.tv_software_version_value_dialog_show_details, R.id.tv_hardware_version_value_dialog_show_details)
                .map { details.findViewById<TextView>(it).text.toString() })
        // The send time comes back from the DCU shown as 1:0, not in the server's 01:00 form.
        assertEquals(listOf("North pond", "48", "Main server", "1:0"), listOf(R.id.tie_dataloggerTitle, R.id.tie_datalogger_check_request,
            R.id.dataloggerIP_dropDownMenu, R.id.tie_datalogger_send_data_to_server_time).map { text(a, it) })
        // The serial cannot be edited in modify mode.
        assertFalse(a.findViewById<View>(R.id.til_dataloggerSerial).isEnabled)
        assertEquals(a.getString(R.string.data_logger_modify), text(a, R.id.tv_page_title_toolbar))
    }

    @Test
    fun foreignDcuIsRefusedAndLeadsBackToTheList() = edit(DcuStandIn().apply { serial = "4000000999"; type = "32" },
            { "این دیتالاگر در سامانه ثبت نشده است" in shownTexts() }) { scenario, _ ->
        dialogWith(R.id.btn_cancel_dialog_alert)!!.findViewById<View>(R.id.btn_cancel_dialog_alert).performClick()
        assertTrue(idle(3000) { currentDestination(scenario) == "dataLoggersListFragment" })
    }

    @Test
    fun unknownDcuIsReadAndRegisteredAsNew() = edit(DcuStandIn().apply { serial = "4000000555" }, ::registerOffered) { _, a ->
        assertTrue(".این دیتالاگر متعلق به شما نیست" in shownTexts())
        assertEquals("4000000555", text(a, R.id.tie_dataloggerSerial))
        assertFalse(a.findViewById<View>(R.id.tie_dataloggerSerial).isEnabled || shown(a, R.id.btn_water_meter_list))
        type(a, R.id.tie_dataloggerTitle, "East tank")
        update(a)
        assertTrue(idle(8000) { "The data logger was registered." in shownTexts() })
        with(logger("4000000555")!!) {
            // The registered record keeps the DCU's check_request 24 and its send time 1:0 written
            // as 3600 seconds.
            assertEquals(listOf("East tank", "31", "24", "3600"),
                listOf("title", "data_logger_type_id", "check_request", "send_data_to_server_time").map { this[it].asString })
        }
    }

    @Test
    fun secondaryUsersArePickedFromTheConfigureUsers() = edit { _, a ->
        click(a, R.id.tie_secondaryUsers)
        // The picker is an AlertDialog that appears asynchronously.
        assertTrue(idle(3000) { ShadowDialog.getShownDialogs().any { it is AlertDialog && it.isShowing } })
        val picker = latest<AlertDialog>()
        val rows = listIn(picker.window!!.decorView)!!
        // Three configure users are offered; row 1 is added to the one already chosen.
        assertEquals(3, rows.adapter.count)
        rows.performItemClick(null, 1, 0)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("۱: Ali Nouri\n۲: Maryam Rahimi", text(a, R.id.tie_secondaryUsers))
        // Ids 21 and 22 are the chosen users in list order.
        assertEquals(listOf(21, 22), SharedInfo.dataloggerApiObject.secondaryUsers.map { it.id })
    }

    @Test
    fun dailySendTimeIsPickedAndWrittenAsSeconds() = edit { _, a ->
        click(a, R.id.tie_datalogger_send_data_to_server_time)
        assertTrue(idle(3000) { ShadowDialog.getShownDialogs().any { it is TimePickerDialog && it.isShowing } })
        val picker = latest<TimePickerDialog>()
        // 8:30 is written to the server as 8*3600 + 30*60 = 30600 seconds.
        picker.updateTime(8, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("8:30", text(a, R.id.tie_datalogger_send_data_to_server_time))
        update(a)
        // The new time only reaches the server after the update.
        assertTrue(idle(8000) { logger("4000000123")!!["send_data_to_server_time"].asString == "30600" })
    }

    @Test
    fun updateWritesTheDcuThenTheServerAndReturnsToTheList() {
        val dcu = DcuStandIn()
        edit(dcu) { scenario, a ->
            type(a, R.id.tie_datalogger_check_request, "200")
            type(a, R.id.tie_dataloggerCheckMeterAlarm, "3")
            update(a)
            assertTrue(idle(8000) { "The data logger was updated." in shownTexts() })
            // The DCU received the new values as well as the server.
            assertEquals(listOf("200", "3"), listOf(dcu.settings["109"], dcu.settings["110"]))
            assertEquals(listOf("200", "3"), listOf("check_request", "check_meter_alarm").map { logger("4000000123")!![it].asString })
            dialogWith(R.id.btn_confirm_dialog_alert)!!.findViewById<View>(R.id.btn_confirm_dialog_alert).performClick()
            assertTrue(idle(3000) { currentDestination(scenario) == "dataLoggersListFragment" })
        }
    }

    /**
     * Counts every dialog shown during the test, showing or not, so the count keeps growing across
     * relaunches.
     */
    private fun connectionErrors(a: MainActivity) = ShadowDialog.getShownDialogs().count {
        it.findViewById<TextView>(R.id.message_textView)?.text?.startsWith(a.getString(R.string.io_exception_message_dialog, "")) == true
    }

    @Test
    fun lostConnectionShowsTheErrorDialogOfEachRequest() {
        // The outage starts after sign-in, so only the connect path's requests fail.
        signedIn(DcuStandIn()) { scenario, a ->
            api.outage = -1
            AppHarness.connectToDcu(scenario)
            // the logger's record, the configure users and the terminal addresses
            assertTrue(idle(10000) { connectionErrors(a) == 3 })
            // The failed requests do not stop navigation to the edit screen.
            assertEquals("dataloggerEditFragment", currentDestination(scenario))
        }
        // The second launch connects with the server up; only the update fails.
        api.outage = null
        edit { _, a ->
            api.outage = -1
            update(a)
            // Cumulative count: the 3 errors of the first launch plus one from the update make 4.
            assertTrue(idle(8000) { connectionErrors(a) == 4 })
            // The overlay shown during the update is hidden again after the failure.
            assertEquals(View.GONE, a.findViewById<View>(R.id.layout_overlay_add_data_logger_frg).visibility)
        }
    }

    @Test
    fun formRulesStopTheUpdate() {
        val dcu = DcuStandIn()
        edit(dcu) { _, a ->
            val written = HashMap(dcu.settings)
            // Each pair makes one field invalid: an empty title, check_request of 0, 256 or empty,
            // and a meter alarm of 0 or 256.
            for ((field, value) in listOf(R.id.tie_dataloggerTitle to "", R.id.tie_datalogger_check_request to "0",
                    R.id.tie_datalogger_check_request to "256", R.id.tie_datalogger_check_request to "",
                    R.id.tie_dataloggerCheckMeterAlarm to "0", R.id.tie_dataloggerCheckMeterAlarm to "256")) {
                val before = text(a, field)
                // Cleared so the assertion below can only see an error set by this attempt.
                a.findViewById<EditText>(field).error = null
                type(a, field, value)
                update(a)
                assertTrue("$value", error(a, field) != null)
                // A refused update leaves the button enabled.
                assertTrue(a.findViewById<View>(R.id.btn_update_dataLogger).isEnabled)
                // The old text is put back so each pass has only one invalid field.
                type(a, field, before)
            }
            // No refused update wrote anything to the DCU.
            assertEquals(written, dcu.settings)
        }
    }

    @Test
    fun firstConfigurationWritesTheDcuAndRegistersIt() {
        val dcu = DcuStandIn().apply { serial = "4000000777"; type = "30" }
        firstConfiguration(dcu) { scenario, a ->
            assertEquals(DataLoggerType.SAHMAB_WITH_VALVE_DIGITAL_AND_MECHANIC_31, text(a, R.id.tie_dataloggerProductType))
            type(a, R.id.tie_dataloggerTitle, "West pond")
            // The server is chosen by typing its name into the IP dropdown.
            type(a, R.id.dataloggerIP_dropDownMenu, "Main server")
            update(a)
            assertTrue(idle(8000) { currentDestination(scenario) == "dataLoggersListFragment" })
            // The write left the serial and hardware version as they were and changed the DCU's
            // type from 30 to 31.
            assertEquals(listOf("4000000777", "2", "31"), listOf(dcu.serial, dcu.hardwareVersion, dcu.type))
            assertEquals(listOf("West pond", "31"), listOf("title", "data_logger_type_id").map { logger("4000000777")!![it].asString })
            // The flag is cleared once the first configuration is finished.
            assertFalse(SharedInfo.dataloggerApiObject.firstConfiguration)
        }
    }

    @Test
    fun firstConfigurationRefusesASerialOutOfRange() {
        // Just above the upper bound of 4,290,000,000, so the serial must be refused.
        val dcu = DcuStandIn().apply { serial = "4290000001"; type = "30" }
        firstConfiguration(dcu) { scenario, a ->
            type(a, R.id.tie_dataloggerTitle, "West pond")
            update(a)
            idle(1000)
            assertEquals("سریال بابد در بازه 4,000,000,000 تا 4,290,000,000 باشد.", error(a, R.id.tie_dataloggerSerial))
            // The DCU's type stays 30 and no record is created: the refusal comes before both
            // writes.
            assertEquals("30", dcu.type)
            assertNull(logger("4290000001"))
            assertEquals("dataloggerEditFragment", currentDestination(scenario))
        }
    }

    @Test
    fun waterMeterButtonOpensTheMeterListOfThisDcu() = edit { scenario, a ->
        click(a, R.id.btn_water_meter_list)
        assertTrue(idle(3000) { currentDestination(scenario) == "waterMeterListFragment" })
        // The meter list is opened for this DCU's serial.
        assertEquals("4000000123", SharedInfo.waterMeterInfo.data_logger_id)
    }

    @Test
    fun moreMenuOpensTheDateAndTimeScreen() = edit { scenario, a ->
        click(a, R.id.iv_more_menu_toolbar)
        // The time screen is reached only through the toolbar's popup menu.
        popupItem(R.id.set_time_page)
        assertTrue(idle(3000) { currentDestination(scenario) == "dataLoggerDateTimeSettingFragment" })
    }
}
