/*
 * Checks the valve screen reached from the water-meter list: what it reads from the DCU's valve
 * registers, what it writes back to them and to the server's record of LOGGER, and how it behaves
 * on a refused write, a faulty read, a lost connection and while the valve moves. The registers
 * line up with the server fields: "100" holds enable, "101" the driver type, "108" the open
 * enable, "112" the close enable and "116" the status, with 1 open, 2 closed and 0 half open.
 * Every test goes through onValve, which reuses onMeterList, taps the valve button and waits for
 * the status dialog. After each test the server record and api.outage are put back.
 */
package com.example.testnavigationcopy

import android.widget.AutoCompleteTextView
import android.widget.RadioButton
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.testnavigationcopy.AppHarness.api
import com.example.testnavigationcopy.AppHarness.currentDestination
import com.example.testnavigationcopy.AppHarness.idle
import com.example.testnavigationcopy.repository.SharedInfo
import com.example.testnavigationcopy.view.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.dcu.DcuStandIn

/** The valve of a DCU of type 31 (J39-J42), from the water-meter list. */
@RunWith(AndroidJUnit4::class)
class ValveTest {
    /**
     * JUnit builds a new instance for each test, so this copy is taken before each one; being a
     * deep copy, later writes to the live record cannot change it.
     */
    private val saved = api.dataLoggers.getValue(LOGGER).deepCopy()
    /**
     * A getter, read again on every access, so it sees whatever the app has written since; null
     * while the record has no "valve" entry.
     */
    private val serverValve get() = api.dataLoggers.getValue(LOGGER)["valve"]?.asJsonObject

    @After
    fun restoreServer() {
        api.outage = null
        api.dataLoggers[LOGGER] = saved
    }

    private fun onValve(dcu: DcuStandIn, block: (ActivityScenario<MainActivity>) -> Unit) = onMeterList(dcu) { s ->
        s.click(R.id.btn_valve_setting)
        // Matches only the part of the status text that every state shares, so this just proves
        // that the read finished and its dialog is up.
        assertTrue(dialogShows("شیر در وضعیت"))
        block(s)
    }

    private fun ActivityScenario<MainActivity>.checked(id: Int) = view<RadioButton>(id).isChecked
    private fun ActivityScenario<MainActivity>.enabled(id: Int) = view<android.view.View>(id).isEnabled

    @Test
    fun screenShowsTheValveStateReadFromTheDcu() {
        // A value in register "108" appears in the open-enable field, as the text check below
        // shows with 5.
        val dcu = DcuStandIn().apply { valve["108"] = "5" }
        onValve(dcu) { s ->
            assertTrue(dialogShows("شیر در وضعیت باز قرار دارد"))
            assertTrue(s.checked(R.id.rb_enable_valve_status))
            // Status, open enable and close enable as shown, from the state set up above; the open
            // button is disabled because the valve already reads open.
            assertEquals(listOf("باز", "5", "1"), listOf(R.id.tv_valve_status, R.id.tit_valve_open_enable, R.id.tit_valve_close_enable).map { s.text(it) })
            assertFalse(s.enabled(R.id.btn_open_valve))
            assertTrue(s.enabled(R.id.btn_close_valve))
            s.back()
            assertTrue(idle(WAIT) { currentDestination(s) == "waterMeterListFragment" })
        }
        // Enable 0 with status 0: the screen must say half open, check the disabled radio button
        // and hide the open-enable field, while "108" stays at 5.
        dcu.valve.putAll(mapOf("100" to "0", "116" to "0"))
        onValve(dcu) { s ->
            assertTrue(dialogShows("شیر در وضعیت نیمه باز قرار دارد"))
            assertTrue(s.checked(R.id.rb_disable_valve_status))
            assertFalse(s.shown(R.id.til_valve_open_enable))
        }
    }

    @Test
    fun switchingTheValveOffAndOnWritesItToTheDcu() {
        val dcu = DcuStandIn()
        onValve(dcu) { s ->
            s.click(R.id.rb_disable_valve_status)
            // Tapping the radio button alone writes register "100"; the save button is not
            // involved.
            assertTrue(idle(WAIT) { dcu.valve["100"] == "0" })
            assertFalse(s.shown(R.id.til_driver_valve_type))
            s.click(R.id.rb_enable_valve_status)
            assertTrue(idle(WAIT) { dcu.valve["100"] == "1" })
            assertTrue(s.shown(R.id.til_driver_valve_type))
        }
    }

    @Test
    fun savedSettingsGoToTheDcuAndTheServer() {
        val dcu = DcuStandIn()
        onValve(dcu) { s ->
            s.onActivity { it.findViewById<AutoCompleteTextView>(R.id.atv_driver_valve_type).setText(it.getString(R.string.valve_drive_HT7K1201), false) }
            s.type(R.id.tit_valve_open_enable, "0")
            s.click(R.id.btn_update_valve_setting)
            assertTrue(dialogShows("The operation was successful."))
            // "116" is left out because the status register is not part of this write. Reading
            // across to the server fields below: enable 1, driver type 2 for the chosen drive,
            // open enable 0 as typed, close enable 1.
            assertEquals(mapOf("100" to "1", "101" to "2", "108" to "0", "112" to "1"), dcu.valve.filterKeys { it != "116" })
            assertEquals(listOf(LOGGER, "1000000001", "1", "2", "0", "1", "1"),
                listOf("data_logger_serial", "water_meter_serial", "enable", "driver_type", "open_enable", "close_enable", "status").map { serverValve!![it].asString })
        }
    }

    @Test
    fun lostConnectionShowsTheErrorDialogOnSave() = onValve(DcuStandIn()) { s ->
        var connectionError = ""
        // Formatting with an empty argument gives the fixed part of the message, and dialogShows
        // matches substrings, so any detail the app fills in still matches.
        s.onActivity { connectionError = it.getString(R.string.io_exception_message_dialog, "") }
        // -1 is the outage value these tests use to reach the lost-connection message; 404 in
        // WaterMeterTest leads to a refusal whose dialog contains "outage".
        api.outage = -1
        s.click(R.id.btn_update_valve_setting)
        assertTrue(dialogShows(connectionError))
        assertEquals("valveSettingFragment", currentDestination(s))
    }

    @Test
    fun closeAndOpenMoveTheValveAndRedrawTheButtons() {
        // Delays the move by 1500 ms, so the in-progress dialog can be seen before the state
        // changes.
        val dcu = DcuStandIn().apply { valveMoveMillis = 1500 }
        onValve(dcu) { s ->
            s.click(R.id.btn_close_valve)
            assertTrue(dialogShows("در حال بستن شیر"))
            assertTrue(idle(WAIT) { s.text(R.id.tv_valve_status) == "بسته" })
            assertEquals("2", dcu.valve["116"])
            assertTrue(s.enabled(R.id.btn_open_valve))
            assertFalse(s.enabled(R.id.btn_close_valve))
            // The server status is written after the DCU move, so it needs its own wait.
            assertTrue(idle(WAIT) { serverValve?.get("status")?.asString == "2" })

            s.click(R.id.btn_open_valve)
            assertTrue(dialogShows("در حال باز کردن شیر"))
            assertTrue(idle(WAIT) { s.text(R.id.tv_valve_status) == "باز" })
            assertEquals("1", dcu.valve["116"])
            assertTrue(idle(WAIT) { serverValve?.get("status")?.asString == "1" })
        }
    }

    @Test
    fun closeFromHalfOpenClosesTheValve() {
        // Half open with enable left at its default: the close button still works from this state.
        val dcu = DcuStandIn().apply { valve["116"] = "0" }
        onValve(dcu) { s ->
            assertTrue(dialogShows("شیر در وضعیت نیمه باز قرار دارد"))
            s.click(R.id.btn_close_valve)
            assertTrue(idle(WAIT) { s.text(R.id.tv_valve_status) == "بسته" })
            assertEquals("2", dcu.valve["116"])
        }
    }

    @Test
    fun switchingOffThatTheDcuRefusesIsUndone() {
        val dcu = DcuStandIn()
        onValve(dcu) { s ->
            dcu.session = null // the DCU restarted, so it refuses the write (invalid session)
            s.click(R.id.rb_disable_valve_status)
            // Waits for the refused exchange to end, then idles once more so the UI handles the
            // failure before the checks.
            assertTrue(idle(WAIT) { AppHarness.dcuIdle() })
            idle()
            assertEquals("1", dcu.valve["100"])
            assertTrue(s.checked(R.id.rb_enable_valve_status))
            // The switch must be undone in SharedInfo's model too, not only on the radio button.
            assertEquals("1", SharedInfo.valveInfoModel.valveEnable)
            assertTrue(s.shown(R.id.til_driver_valve_type))
        }
    }

    @Test
    fun failedValveReadFillsNothing() {
        val dcu = DcuStandIn()
        onValve(dcu) { s ->
            s.back()
            // Waits for the DCU to go quiet, so the fault set below hits the next valve read and
            // not a reply still in flight.
            assertTrue(idle(WAIT) { currentDestination(s) == "waterMeterListFragment" && AppHarness.dcuIdle() })
            // Closed is set before the faulty read, so the shown status could only be open if the
            // earlier read were reused.
            dcu.valve["116"] = "2"
            dcu.faultNextReply = DcuStandIn.Fault.CRC
            s.click(R.id.btn_valve_setting)
            assertTrue(dialogShows("crc نا معتبر"))
            assertTrue(idle(WAIT) { AppHarness.dcuIdle() })
            idle()
            // the status read before (open) is not shown as the valve's
            assertFalse(dialogShows("شیر در وضعیت", 0))
            assertFalse(s.text(R.id.tv_valve_status) == "باز")
        }
    }

    @Test
    fun backIsRefusedWhileTheDcuMovesTheValve() {
        val dcu = DcuStandIn().apply { valveMoveMillis = 5000 }
        onValve(dcu) { s ->
            s.click(R.id.btn_close_valve)
            // Waits until the response packet kept in SharedInfo carries command code "11", then
            // presses back; with valveMoveMillis at 5000 the move is expected to be still running.
            assertTrue(idle(WAIT) { SharedInfo.responseInformationPacket.commandCode == "11" })
            s.back()
            assertTrue(dialogShows("لطفا تا پایان عملیات منتظر بمانید."))
            assertEquals("valveSettingFragment", currentDestination(s))
            assertTrue(idle(WAIT) { s.text(R.id.tv_valve_status) == "بسته" })
            // Once the status reads closed, back is accepted and leads to the list.
            s.back()
            assertTrue(idle(WAIT) { currentDestination(s) == "waterMeterListFragment" })
        }
    }
}
