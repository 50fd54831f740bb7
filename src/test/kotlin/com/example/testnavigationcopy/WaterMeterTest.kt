/*
 * Holds the shared steps for the DCU screens and the tests of the water-meter list, the add and
 * edit form and the usage-correction screen. onMeterList takes a fresh app from launch to the
 * water-meter list of a DcuStandIn, runs a test block there and then waits for the DCU to go
 * quiet. The ActivityScenario extensions find views by id on the main thread, and every click or
 * back is followed by idle. Tests compare the screens with the DcuStandIn's meters and totals maps
 * and with the server's water_meters array for LOGGER, which is saved and put back around each
 * test as in ValveTest.
 */
package com.example.testnavigationcopy

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TableLayout
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.testnavigationcopy.AppHarness.api
import com.example.testnavigationcopy.AppHarness.currentDestination
import com.example.testnavigationcopy.AppHarness.idle
import com.example.testnavigationcopy.model.api.login.OtpResponseModel
import com.example.testnavigationcopy.repository.GetDataLoggerData
import com.example.testnavigationcopy.repository.MetersListDetail
import com.example.testnavigationcopy.repository.SharedInfo
import com.example.testnavigationcopy.repository.ValveInfoModel
import com.example.testnavigationcopy.repository.WaterMeterInfo
import com.example.testnavigationcopy.view.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.dcu.DcuStandIn

/**
 * Serial of the data logger under test: shown on the list and used as the key of the server record
 * that the tests save and restore, so it must exist in api.dataLoggers or getValue throws when a
 * test class is built.
 */
internal const val LOGGER = "4000000123"

/** Bound of every wait for the DCU or the server (generous: builds share a busy machine). */
internal const val WAIT = 60_000L

/** What a new app process starts with (tests share one JVM, the app keeps its state in objects). */
private fun freshAppState() {
    SharedInfo.otpResponse = OtpResponseModel()
    SharedInfo.waterMeterInfo = WaterMeterInfo()
    SharedInfo.metersListDetail = MetersListDetail()
    SharedInfo.valveInfoModel = ValveInfoModel()
    SharedInfo.getDataLoggerData = GetDataLoggerData()
}

/** From the app's start: sign in, connect to [dcu] from the list, edit screen → water-meter list (J24). */
internal fun onMeterList(dcu: DcuStandIn = DcuStandIn(), block: (ActivityScenario<MainActivity>) -> Unit) {
    // Reset before as well, so a test started after code that did not end with a reset still
    // begins clean.
    freshAppState()
    // The DCU and location are set before launching, so both are in place by the time connectToDcu
    // runs.
    AppHarness.attachDcu(dcu)
    AppHarness.locationOn()
    // try/finally makes the closing reset run even when an assertion in block fails.
    try {
        AppHarness.launch().use { s ->
            AppHarness.signIn(s)
            AppHarness.connectToDcu(s)
            // Waits for both the destination and the hidden overlay, so the tap below reaches the
            // screen after its loading state.
            assertTrue(idle(WAIT) { currentDestination(s) == "dataloggerEditFragment" && !s.shown(R.id.layout_overlay_add_data_logger_frg) })
            s.click(R.id.btn_water_meter_list)
            assertTrue(idle(WAIT) { currentDestination(s) == "waterMeterListFragment" && !s.shown(R.id.progressBar_data_logger_detail) })
            // Runs work posted after the progress bar was hidden, so block starts on a settled
            // list.
            idle()
            block(s)
            // block may end with an exchange still going to the DCU; waiting here keeps it from
            // running into the next test.
            assertTrue(idle(WAIT) { AppHarness.dcuIdle() })
        }
    } finally {
        freshAppState() // the next test class starts as a new process would
    }
}

/**
 * onActivity runs the lambda on the main thread and returns after it, so view is set by then; the
 * !! throws if the id is not in the current layout, and a wrong T only fails where the result is
 * used.
 */
internal fun <T : View> ActivityScenario<MainActivity>.view(id: Int): T {
    var view: T? = null
    onActivity { view = it.findViewById(id) }
    return view!!
}

/**
 * isShown is also false when an ancestor is hidden, not only the view itself.
 */
internal fun ActivityScenario<MainActivity>.shown(id: Int) = view<View>(id).isShown
internal fun ActivityScenario<MainActivity>.text(id: Int) = view<TextView>(id).text.toString()
internal fun ActivityScenario<MainActivity>.type(id: Int, text: String) = view<TextView>(id).setText(text)
/**
 * The idle after the click lets posted work and navigation run before the next check.
 */
internal fun ActivityScenario<MainActivity>.click(id: Int) { view<View>(id).performClick(); idle() }
internal fun ActivityScenario<MainActivity>.back() { onActivity { it.onBackPressedDispatcher.onBackPressed() }; idle() }

/** Texts of the dialog on top, once it shows [text]. */
internal fun dialogShows(text: String, timeoutMs: Long = WAIT) =
    idle(timeoutMs) { AppHarness.latestDialog()?.let { it.isShowing && AppHarness.texts(it.window!!.decorView).any { t -> text in t } } == true }

/**
 * Throws if no dialog is recorded or it has no view with that id.
 */
internal fun dialogClick(id: Int) { AppHarness.latestDialog()!!.findViewById<View>(id).performClick(); idle() }

@RunWith(AndroidJUnit4::class)
class WaterMeterTest {
    private val saved = api.dataLoggers.getValue(LOGGER).deepCopy()
    /**
     * A getter, rebuilt from the live server record on each access, so it sees the app's latest
     * writes.
     */
    private val serverMeters get() = api.dataLoggers.getValue(LOGGER)["water_meters"].asJsonArray.map { it.asJsonObject }

    @After
    fun restoreServer() {
        api.outage = null
        api.dataLoggers[LOGGER] = saved
    }

    /** Whether a shown dialog still shows [text]. */
    private fun showing(text: String) = org.robolectric.shadows.ShadowDialog.getShownDialogs()
        .any { it.isShowing && AppHarness.texts(it.window!!.decorView).any { t -> text in t } }

    private fun ActivityScenario<MainActivity>.rows(): List<List<String>> {
        val table = view<TableLayout>(R.id.contorsList_tableLayout)
        // Starts at child 1, so rows()[0] is table child 1; inRow counts table children directly,
        // so inRow(1, …) acts on the row that rows()[0] reads.
        return (1 until table.childCount).map { AppHarness.texts(table.getChildAt(it)) }
    }

    private fun ActivityScenario<MainActivity>.inRow(row: Int, id: Int) {
        view<TableLayout>(R.id.contorsList_tableLayout).getChildAt(row).findViewById<View>(id).performClick()
        idle()
    }

    /** J34: a row's detail icon opens the meter's settings, read from the DCU. */
    private fun ActivityScenario<MainActivity>.openMeter(row: Int) {
        inRow(row, R.id.detailIcon)
        // A filled burst-flow field is taken as the sign that the DCU read has reached the form.
        assertTrue(idle(WAIT) { currentDestination(this) == "waterMeterDetailDigitalFragment" && text(R.id.tie_burst_flow_threshold).isNotEmpty() })
        idle()
    }

    private fun ActivityScenario<MainActivity>.error(id: Int) = view<TextView>(id).error?.toString()

    @Test
    fun listShowsTheMetersOnTheDcuAndTheValveButtonOfATypeWithValve() = onMeterList { s ->
        assertEquals(listOf(listOf("1", "1", "دیجیتال", "1000000001"), listOf("2", "2", "مکانیکی M-Bus", "4000000002")), s.rows())
        assertEquals(LOGGER, s.text(R.id.tv_data_logger_serial))
        assertTrue(s.shown(R.id.btn_valve_setting))
        // Add is hidden while meters exist; it appears once the list is empty, as the delete test
        // shows.
        assertFalse(s.shown(R.id.btn_add_meter))
        s.click(R.id.iv_back_to_last_page_water_meter_list)
        assertEquals("dataloggerEditFragment", currentDestination(s))
    }

    @Test
    fun deleteRemovesTheMeterFromDcuAndServerAndRedrawsTheList() {
        val dcu = DcuStandIn()
        onMeterList(dcu) { s ->
            s.inRow(2, R.id.deleteButton)
            dialogClick(R.id.delete_button)
            assertTrue(dialogShows("The water meter was deleted."))
            assertTrue(idle(WAIT) { s.rows().size == 1 })
            // Deleting table row 2 removed DCU slot 2, leaving only slot 1.
            assertEquals(listOf(1), dcu.meters.keys.toList())
            assertEquals(listOf("1000000001"), serverMeters.map { it["serial"].asString })

            // After the first delete the table has one row, now at child 1.
            s.inRow(1, R.id.deleteButton) // the last one: the list offers "add" again
            dialogClick(R.id.delete_button)
            assertTrue(idle(WAIT) { dcu.meters.isEmpty() && s.rows().isEmpty() && s.shown(R.id.btn_add_meter) })
            assertFalse(s.shown(R.id.btn_valve_setting))
        }
    }

    @Test
    fun addOffersBothKindsAndOpensTheFormInAddMode() = onMeterList(DcuStandIn().apply { type = "20" }) { s ->
        s.click(R.id.btn_add_meter)
        assertEquals("addWaterMeter", currentDestination(s))
        assertEquals(LOGGER, s.text(R.id.dataloggerSerial_textView))
        for ((kind, label) in listOf(R.id.mechanicalKind_imageButton to "مکانیکی M_BUS", R.id.digitalKind_imageButton to "دیجیتال")) {
            s.click(kind)
            assertEquals("waterMeterDetailDigitalFragment", currentDestination(s))
            assertEquals(listOf("Add water meter", label), listOf(s.text(R.id.tv_page_title_toolbar), s.text(R.id.tie_water_meter_type)))
            assertFalse(s.shown(R.id.til_burst_flow_threshold))
            s.click(R.id.iv_back_to_last_page_frg_wm_edit)
            assertEquals("addWaterMeter", currentDestination(s))
        }
    }

    @Test
    fun addedMBusMeterIsRegisteredOnDcuAndServerWithDefaultsAndShownForEditing() {
        val dcu = DcuStandIn().apply { type = "20" }
        onMeterList(dcu) { s ->
            s.click(R.id.btn_add_meter)
            s.click(R.id.mechanicalKind_imageButton)
            s.type(R.id.tie_water_meter_serial, "4000000077")
            s.click(R.id.btn_add_meter)
            assertTrue(dialogShows("The water meter was saved."))
            assertEquals("Water meter settings", s.text(R.id.tv_page_title_toolbar))
            // The new meter takes slot 3 after slots 1 and 2. Register "101" holds 48, the same
            // type the server gets, and the frozen threshold 300 in "102" shows as 3.0 below, i.e.
            // divided by 100; "113" 340 shows as 3.40.
            assertEquals(listOf("4000000077", "48", "300", "340", "90"), listOf("100", "101", "102", "113", "115").map { dcu.meters.getValue(3)[it] })
            assertEquals(listOf("4000000077", "48", "3"), serverMeters.last().let { m -> listOf("serial", "type", "index").map { m[it].asString } })
            assertEquals(listOf("3.0", "400", "3.40"), listOf(R.id.tie_frozen_threshold, R.id.tie_burst_flow_threshold, R.id.tie_battery_life_threshold).map { s.text(it) })
            assertTrue(s.shown(R.id.btn_update_water_meter))
        }
    }

    @Test
    fun addRefusesEmptyDuplicateOrOutOfRangeSerialsAndAFullDcu() {
        val dcu = DcuStandIn().apply {
            type = "20"
            meters.clear()
            // Fills 60 slots with serials 1000000101 to 1000000160, so the DCU has no free slot
            // for the add below.
            for (i in 1..60) meters[i] = linkedMapOf("100" to "${1000000100 + i}", "101" to "16")
        }
        onMeterList(dcu) { s ->
            s.click(R.id.btn_add_meter)
            s.click(R.id.digitalKind_imageButton)
            val digitalRange = "سریال کنتور باید در بازه 1/000/000/000 تا 4/294/967/295 باشد."
            // Empty, one below 1,000,000,000 and one above 4,294,967,295 (2^32 − 1): all three
            // must give the same range error on the field.
            for (serial in listOf("", "999999999", "4294967296")) {
                s.type(R.id.tie_water_meter_serial, serial)
                s.click(R.id.btn_add_meter)
                assertEquals(digitalRange, s.error(R.id.tie_water_meter_serial))
            }
            // The serial of slot 1, so the add is refused as a duplicate.
            s.type(R.id.tie_water_meter_serial, "1000000101")
            s.click(R.id.btn_add_meter)
            assertTrue(dialogShows("کنتور در دیتالاگر وجود دارد"))

            // A valid, unused serial is refused only because all 60 slots are taken.
            s.type(R.id.tie_water_meter_serial, "1000000005")
            s.click(R.id.btn_add_meter)
            assertTrue(dialogShows("سقف افزدودن کنتور کامل شده امکان افزودن کنتور جدید نیست."))
            // Gives any write a second to arrive before checking that nothing was written.
            idle(1000)
            // Slot 60 keeps its serial and the server still lists only its 2 meters, so the
            // refused add wrote to neither.
            assertEquals("1000000160", dcu.meters.getValue(60)["100"])
            assertEquals(2, serverMeters.size)

            s.click(R.id.iv_back_to_last_page_frg_wm_edit)
            s.click(R.id.mechanicalKind_imageButton)
            s.type(R.id.tie_water_meter_serial, "3999999999")
            s.click(R.id.btn_add_meter)
            // The M-Bus range starts at 4,000,000,000, so a serial valid for a digital meter is
            // refused here.
            assertEquals("سریال کنتور باید در بازه 4/000/000/000 تا 4/294/967/295 باشد.", s.error(R.id.tie_water_meter_serial))
            assertEquals(60, dcu.meters.size)
        }
    }

    @Test
    fun meterSettingsAreReadFromTheDcuIntoTheForm() = onMeterList { s ->
        s.openMeter(2)
        assertEquals("Water meter settings", s.text(R.id.tv_page_title_toolbar))
        assertEquals(listOf("مکانیکی M_BUS", "4000000002", "3.0", "400", "7", "0", "3.40", "90"),
            listOf(R.id.tie_water_meter_type, R.id.tie_water_meter_serial, R.id.tie_frozen_threshold, R.id.tie_burst_flow_threshold,
                R.id.tie_leak_flow_threshold, R.id.tie_primary_usage, R.id.tie_battery_life_threshold, R.id.tie_burst_flow_hysteresis).map { s.text(it) })
        assertFalse(s.shown(R.id.til_optical_prob_limit))
        // The serial of a meter that already exists is locked until the edit icon is used.
        assertFalse(s.view<View>(R.id.tie_water_meter_serial).isEnabled)
    }

    @Test
    fun updateWritesTheFormToDcuAndServerAndReturnsToTheList() {
        val dcu = DcuStandIn()
        onMeterList(dcu) { s ->
            s.openMeter(1)
            s.type(R.id.tie_burst_flow_threshold, "777")
            // Set through AutoCompleteTextView with filter false, so no drop-down opens.
            s.onActivity { it.findViewById<android.widget.AutoCompleteTextView>(R.id.tie_frozen_threshold).setText("5.0", false) }
            s.click(R.id.btn_update_water_meter)
            assertTrue(dialogShows("The water meter was saved."))
            // Register "104" takes the typed 777 as is; the frozen threshold 5.0 becomes 500 in
            // "102", the same times-100 scale the form uses when reading.
            assertEquals(listOf("777", "500"), listOf("104", "102").map { dcu.meters.getValue(1)[it] })
            val setting = serverMeters.first { it["serial"].asString == "1000000001" }["setting"].asJsonObject
            assertEquals(listOf(777, 500), listOf("burst_flow_threshold", "frozen_threshold").map { setting[it].asInt })
            dialogClick(R.id.btn_confirm_dialog_alert)
            assertTrue(idle(WAIT) { currentDestination(s) == "waterMeterListFragment" })
        }
    }

    @Test
    fun lostConnectionShowsTheErrorDialogOnUpdateAndDelete() = onMeterList { s ->
        var connectionError = ""
        s.onActivity { connectionError = it.getString(R.string.io_exception_message_dialog, "") }
        api.outage = -1
        // Row 1 is the digital meter and row 2 the M-Bus one, so both update paths meet the
        // failure.
        for (row in listOf(1, 2)) { // digital, then M-Bus
            s.openMeter(row)
            s.click(R.id.btn_update_water_meter)
            assertTrue(dialogShows(connectionError))
            dialogClick(R.id.ok_button)
            s.click(R.id.iv_back_to_last_page_frg_wm_edit)
            // Going back reloads the list; waiting for both rows proves the reload finished before
            // the next row is opened.
            assertTrue(idle(WAIT) { !s.shown(R.id.progressBar_data_logger_detail) && s.rows().size == 2 })
        }
        s.inRow(2, R.id.deleteButton)
        dialogClick(R.id.delete_button)
        assertTrue(dialogShows(connectionError))
        assertEquals("waterMeterListFragment", currentDestination(s))
    }

    @Test
    fun updateTakesAPeriodAboveTheIntRangeAndASecondUpdateWaitsForItsServerAnswer() {
        val dcu = DcuStandIn()
        onMeterList(dcu) { s ->
            s.openMeter(1) // digital: the period may reach 4,294,967,295
            // 3,000,000,000 is above Int.MAX_VALUE (2,147,483,647) but within 4,294,967,295, so
            // the form must handle it without Int overflow.
            s.type(R.id.tie_leak_burst_detection_total_period, "3000000000")
            s.click(R.id.btn_update_water_meter)
            assertTrue(dialogShows("The water meter was saved."))
            assertEquals("3000000000", dcu.meters.getValue(1)["106"])
            dialogClick(R.id.btn_cancel_dialog_alert) // stay on the form

            // 404 makes the server refuse; the next update must show that refusal, and showing()
            // below proves that no earlier success dialog is still up.
            api.outage = 404
            s.click(R.id.btn_update_water_meter)
            assertTrue(dialogShows("outage"))
            assertFalse(showing("The water meter was saved."))
        }
    }

    @Test
    fun updateOfAnMBusMeterShowsTheServersRefusal() = onMeterList { s ->
        s.openMeter(2)
        api.outage = 404
        s.click(R.id.btn_update_water_meter)
        assertTrue(dialogShows("outage"))
    }

    @Test
    fun aSecondDeleteWaitsForItsServerAnswer() = onMeterList { s ->
        s.inRow(2, R.id.deleteButton)
        dialogClick(R.id.delete_button)
        assertTrue(dialogShows("The water meter was deleted."))
        dialogClick(R.id.ok_button)
        assertTrue(idle(WAIT) { s.rows().size == 1 && !s.shown(R.id.progressBar_data_logger_detail) })

        api.outage = 404
        s.inRow(1, R.id.deleteButton)
        dialogClick(R.id.delete_button)
        assertTrue(dialogShows("outage"))
        // The refusal of the second delete must not come with the success message of the first.
        assertFalse(showing("The water meter was deleted."))
    }

    @Test
    fun updateChecksEachFieldAgainstTheRangeOfTheMeterType() {
        val dcu = DcuStandIn()
        onMeterList(dcu) { s ->
            fun rejects(id: Int, value: String, message: String) {
                val old = s.text(id)
                s.type(id, value)
                s.click(R.id.btn_update_water_meter)
                assertEquals(message, s.error(id))
                s.type(id, old)
            }
            // Copies each slot's map, so later changes inside the DcuStandIn cannot alter the
            // snapshot; the final comparison proves no rejected value reached the DCU.
            val before = dcu.meters.mapValues { HashMap(it.value) }
            s.openMeter(1) // digital
            // On this form the digital serial is capped at 4,290,000,000, below the 4,294,967,295
            // accepted when adding.
            rejects(R.id.tie_water_meter_serial, "4290000001", "سریال کنتور باید در بازه 1/000/000/000 تا 4/290/000/000 باشد.")
            rejects(R.id.tie_optical_prob_limit, "65536", "مقدار مجاز باید در بازه 0 تا 65/535 باشد.")
            rejects(R.id.tie_burst_flow_threshold, "0", "مقدار مجاز باید در بازه 1 تا 100/000 باشد.")
            rejects(R.id.tie_leak_flow_threshold, "100001", "مقدار مجاز باید در بازه 1 تا 100/000 باشد.")
            rejects(R.id.tie_displacement_threshold, "128", "مقدار مجاز در بازه 1 تا 127 می باشد.")
            rejects(R.id.tie_reverse_flow_threshold, "256", "مقدار مجاز در بازه 1 تا 255 می باشد.")
            s.click(R.id.iv_back_to_last_page_frg_wm_edit)
            // Waits for the list to reload before opening the second meter.
            assertTrue(idle(WAIT) { !s.shown(R.id.progressBar_data_logger_detail) && s.rows().size == 2 })

            s.openMeter(2) // M-Bus
            rejects(R.id.tie_water_meter_serial, "3999999999", "سریال کنتور باید در بازه 4/000/000/000 تا 4/290/000/000 باشد.")
            rejects(R.id.tie_burst_flow_threshold, "65536", "مقدار مجاز باید در بازه 0 تا 65/535 باشد.")
            rejects(R.id.tie_leak_flow_threshold, "256", "مقدار مجاز باید در بازه 0 تا 255 باشد.")
            rejects(R.id.tie_leak_burst_detection_total_period, "0", "مقدار مجاز باید در بازه 1 تا 255 باشد.")
            rejects(R.id.tie_reverse_flow_threshold, "65536", "مقدار مجاز در بازه 0 تا 65/535 می باشد.")
            rejects(R.id.tie_pulse_counter_ratio, "10001", "مقدار مجاز باید در بازه 1 تا 10/000 باشد.")
            rejects(R.id.tie_primary_usage, "1000000000", "مقدار مجاز باید در بازه 0 تا 99/9999/999 باشد.")
            // The expected message is the one the app writes for battery values out of range.
            rejects(R.id.tie_battery_life_threshold, "4.0", "مقدار مجاز در بازه 3.99 تا 3.00 می باشد.")
            rejects(R.id.tie_burst_flow_hysteresis, "101", "مقدار مجاز در بازه 0 تا 100 می باشد.")
            assertEquals(before, dcu.meters.mapValues { HashMap(it.value) })
        }
    }

    @Test
    fun editIconUnlocksTheSerialOfAnExistingMeter() = onMeterList { s ->
        s.openMeter(1)
        assertFalse(s.view<View>(R.id.tie_water_meter_serial).isEnabled)
        s.click(R.id.iv_edit_water_meter_edit)
        assertTrue(s.view<View>(R.id.tie_water_meter_serial).isEnabled)
        assertTrue(s.view<View>(R.id.tie_water_meter_serial).hasFocus())
    }

    /** J37 entry: the toolbar's menu item, then the correction screen's read. */
    private fun ActivityScenario<MainActivity>.readUsage(serial: String) {
        // Skips the menu when the screen is already open, so readUsage can be called several times
        // in a row.
        if (currentDestination(this) != "totalUsageCorrectionFragment") {
            click(R.id.iv_more_menu_toolbar)
            // The overflow popup has its own window outside the activity's view tree, so the test
            // reads WindowManagerGlobal's private mViews list by reflection and takes the last
            // root, the newest window; this depends on framework internals that can change between
            // Android versions.
            val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
            val roots = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
            // Searches depth first and returns the first ListView found, the popup's menu list.
            fun list(v: View): ListView? = v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
            val menu = list(roots.last() as View)!!
            assertEquals(listOf("Usage correction"), AppHarness.texts(menu))
            menu.performItemClick(menu.getChildAt(0), 0, 0)
            assertTrue(idle(WAIT) { currentDestination(this) == "totalUsageCorrectionFragment" })
        }
        type(R.id.tie_water_meter_mechanic_serial, serial)
        click(R.id.btn_get_water_meter_counter_from_dcu)
        // The result of idle is ignored, so a read that never ends fails the later assertions
        // rather than this step.
        idle(WAIT) { !shown(R.id.progressBar_current_usage_correction_frg) }
    }

    @Test
    fun usageCorrectionReadsTheTotalOfAMeterOnTheDcu() {
        val dcu = DcuStandIn().apply { totals[2] = 98765L }
        onMeterList(dcu) { s ->
            s.readUsage("1000000099")
            // A serial that is not on the DCU is refused on the field and leaves the usage field
            // empty.
            assertEquals("این کنتور در دیتالاگر تعریف نشده است.", s.view<com.google.android.material.textfield.TextInputLayout>(R.id.til_water_meter_mechanic_serial).error)
            assertEquals("", s.text(R.id.tie_show_current_usage))
            s.readUsage("4000000002")
            // The stored 98765 must appear as 9,877, with a grouping separator.
            assertEquals("9,877", s.text(R.id.tie_show_current_usage))
        }
    }

    @Test
    fun usageCorrectionWritesTheNewTotalOfAMechanicalMeterAfterARead() {
        val dcu = DcuStandIn()
        onMeterList(dcu) { s ->
            fun write(counter: String) {
                s.type(R.id.tie_water_meter_counter, counter)
                // The three digit fields come after the counter: counter 123 with 4, 5 and 6 is
                // stored as 123456, i.e. the counter times 1000 plus the three digits.
                listOf(R.id.et_tenth_water_meter_number to "4", R.id.et_hundredth_water_meter_number to "5", R.id.et_thousandth_water_meter_number to "6")
                    .forEach { (id, digit) -> s.type(id, digit) }
                s.click(R.id.btn_set_new_water_meter_counter)
            }
            s.readUsage("") // opens the screen; an empty serial is refused
            s.click(R.id.rb_has_difference_between_water_meter_and_dcu)
            assertTrue(s.shown(R.id.btn_set_new_water_meter_counter))
            s.type(R.id.tie_water_meter_mechanic_serial, "4000000002")
            write("123")
            // Writing before any read is refused, and slot 2 keeps its total of 0.
            assertTrue(dialogShows("ابتدا مصرف کنتور را از دیتالاگر دریافت کنید"))
            assertEquals(0L, dcu.totals[2])

            s.readUsage("4000000002")
            write("123")
            assertTrue(dialogShows("اصلاح مصرف کنتور با موفقیت انجام شد."))
            assertEquals(123456L, dcu.totals[2])

            s.readUsage("1000000001")
            write("7")
            assertTrue(dialogShows("اصلاح مصرف فقط در کنتورهای مکانیکی امکان پذیر است!"))
            // The digital meter's total must still read 123456 after the refusal.
            assertEquals(123456L, dcu.totals[1])
        }
    }

    @Test
    fun usageCorrectionWritesTheMeterNowInTheSerialField() {
        val dcu = DcuStandIn()
        onMeterList(dcu) { s ->
            fun write(serial: String, counter: String) {
                s.type(R.id.tie_water_meter_mechanic_serial, serial)
                s.click(R.id.rb_has_difference_between_water_meter_and_dcu)
                s.type(R.id.tie_water_meter_counter, counter)
                listOf(R.id.et_tenth_water_meter_number, R.id.et_hundredth_water_meter_number, R.id.et_thousandth_water_meter_number).forEach { s.type(it, "1") }
                s.click(R.id.btn_set_new_water_meter_counter)
            }
            s.readUsage("4000000002")
            // The refusal follows the serial now in the field, not the mechanical meter that was
            // read.
            write("1000000001", "7") // the digital meter, typed after reading the mechanical one
            assertTrue(dialogShows("اصلاح مصرف فقط در کنتورهای مکانیکی امکان پذیر است!"))
            // Gives any write a second to arrive before checking that slot 2 kept its total.
            idle(1000)
            assertEquals(0L, dcu.totals[2])

            dialogClick(R.id.ok_button)
            s.click(R.id.iv_back_to_last_page_total_usage_correction_frg)
            assertTrue(idle(WAIT) { currentDestination(s) == "waterMeterListFragment" && !s.shown(R.id.progressBar_data_logger_detail) })
            s.readUsage("") // back on the screen: the earlier read stays in the app, none on this screen
            write("4000000002", "8")
            assertTrue(dialogShows("اصلاح مصرف کنتور با موفقیت انجام شد."))
            // Counter 8 with digits 1, 1 and 1 gives 8 × 1000 + 111 = 8111.
            assertEquals(8111L, dcu.totals[2])
        }
    }
}
