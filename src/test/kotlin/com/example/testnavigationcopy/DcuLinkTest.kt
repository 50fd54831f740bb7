/*
 * Drives the app's USB link to a DCU through AppHarness and a DcuStandIn that answers its
 * commands. Each test launches MainActivity with the DCU attached and sends numbered commands with
 * AppHarness.dcu. It then checks what the replies left in the global SharedInfo objects: the
 * logger identity after 01, the rejection texts for a corrupted or out-of-session reply, and the
 * meter list and one meter's settings after 05. Because SharedInfo outlives each activity, tests
 * reset dataloggerInfo before any reply whose effect they check.
 */
package com.example.testnavigationcopy

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.testnavigationcopy.AppHarness.dcu
import com.example.testnavigationcopy.AppHarness.idle
import com.example.testnavigationcopy.repository.DataLoggerType
import com.example.testnavigationcopy.repository.DataloggerInfo
import com.example.testnavigationcopy.repository.SharedInfo
import com.example.testnavigationcopy.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.dcu.DcuStandIn

/** J3: the DCU on USB; replies are framed, checked and handed to GetSettings. */
@RunWith(AndroidJUnit4::class)
class DcuLinkTest {
    /**
     * Runs block against a freshly launched MainActivity; use closes the scenario afterwards, even
     * when an assertion throws.
     */
    private fun activity(block: (MainActivity) -> Unit) {
        AppHarness.launch().use { it.onActivity(block) }
    }

    @Test
    fun attachedDcuOpensSessionAndFillsItsIdentity() = activity { activity ->
        assertNull(activity.usbSerialPort)
        // Here the DCU is attached after launch, so the port starts out null and is expected to
        // open without a relaunch.
        AppHarness.attachDcu()
        // Opening the port is awaited for up to 2000 ms rather than asserted at once.
        assertTrue(idle(2000) { activity.usbSerialPort?.isOpen == true })
        // Cleared so the serial, versions and type checked below can only have come from this 01
        // reply.
        SharedInfo.dataloggerInfo = DataloggerInfo()

        assertEquals(true, dcu(activity, "01"))
        with(SharedInfo.dataloggerInfo) {
            assertEquals(listOf("4000000123", "2", "5"), listOf(serial, hardwareVersion, softwareVersion))
            // The reply's type 31 is mapped both to the DataLoggerType constant and to the typeId
            // string "31" sent to the server.
            assertEquals(DataLoggerType.SAHMAB_WITH_VALVE_DIGITAL_AND_MECHANIC_31, type)
        }
        assertEquals("31", SharedInfo.dataloggerApiObject.typeId)
    }

    @Test
    fun repliesFailingAFrameCheckOrCarryingADcuErrorAreNotAccepted() {
        // Attached before launch this time, so the port is expected to be open as soon as the
        // activity exists.
        val standIn = AppHarness.attachDcu()
        activity { activity ->
            assertTrue(activity.usbSerialPort!!.isOpen)
            // Each pass corrupts only the next reply in one way and expects its own error text,
            // end left false and the serial still empty, so nothing from a rejected reply was
            // stored.
            for ((fault, error) in listOf(DcuStandIn.Fault.START_BYTES to "start bytes نا معتبر",
                    DcuStandIn.Fault.SESSION to "connection session نا معتبر", DcuStandIn.Fault.CRC to "crc نا معتبر")) {
                // Reset every pass so the empty-serial check cannot pass or fail on what an
                // earlier pass left.
                SharedInfo.dataloggerInfo = DataloggerInfo()
                standIn.faultNextReply = fault
                // A shorter wait is enough because the reply is expected to be refused, not
                // parsed.
                assertEquals(false, dcu(activity, "01", timeoutMs = 1000))
                assertEquals(error, SharedInfo.responseInformationPacket.error)
                assertFalse(SharedInfo.responseInformationPacket.end)
                assertEquals("", SharedInfo.dataloggerInfo.serial)
            }
            // A clean 01 after the three faults shows that a refused reply leaves the link usable.
            assertEquals(true, dcu(activity, "01"))

            standIn.session = null // the DCU restarted: the app's session is unknown to it
            // With the session forgotten, 03 fails with a session error that must also be the text
            // of the latest dialog.
            assertEquals(false, dcu(activity, "03"))
            assertEquals("ارتباط نرم افزار و دیتالاگر نا معتبر است (لطفا مجددا متصل شوید).", SharedInfo.responseInformationPacket.error)
            assertTrue(AppHarness.texts(AppHarness.latestDialog()!!.window!!.decorView)
                .contains(SharedInfo.responseInformationPacket.error))
        }
    }

    @Test
    fun meterReadsFillTheIndexListMetersAndOneMetersSettings() {
        AppHarness.attachDcu()
        activity { activity ->
            assertEquals(true, dcu(activity, "01"))
            // getAllMeters must be set before the 05 read "100,0," for the reply to fill both the
            // index list and the detail strings.
            SharedInfo.dataloggerApiObject.getAllMeters = true
            assertEquals(true, dcu(activity, "05", "100,0,"))
            assertEquals(listOf(1, 2), SharedInfo.responseInformationPacket.waterMeterIndexList)
            // Each detail string keeps the reply's key:value pairs, here 100 for the meter serial
            // and 101 for its type.
            assertEquals(listOf("100:1000000001,101:16", "100:4000000002,101:48"), SharedInfo.metersListDetail.metersList)

            // "102,2," reads meter 2; its serial 4000000002 and type 48 match the second detail
            // string above.
            assertEquals(true, dcu(activity, "05", "102,2,"))
            with(SharedInfo.waterMeterInfo) {
                assertEquals(listOf("4000000002", "48", "3.0", "3.40", "90"),
                    listOf(waterMeterSerial100, meterType101, frozenThreshold102, batteryLifeThreshold113, burstFlowHysteresis115))
            }
        }
    }
}
