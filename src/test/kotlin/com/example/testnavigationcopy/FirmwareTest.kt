/*
 * Drives the firmware-update screen of MainActivity under Robolectric. Each test signs in through
 * AppHarness, switches the bottom navigation to its second item, and hands the activity and its
 * UpdateFirmwareFragment to a block. Helpers load an update file in one of two ways: from the
 * server endpoint, or from the system picker, which can return a plain file URI or a content URI
 * served by the nested Documents provider. The tests then check the fragment's size, CRC and
 * version fields and the cached copy. Flash tests press the update button and compare the bytes
 * the DcuStandIn received with the source file. Server logger records are snapshotted before each
 * test and restored after it, because `api` outlives a single test.
 */
package com.example.testnavigationcopy

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.testnavigationcopy.AppHarness.api
import com.example.testnavigationcopy.AppHarness.idle
import com.example.testnavigationcopy.AppHarness.latestDialog
import com.example.testnavigationcopy.AppHarness.texts
import com.example.testnavigationcopy.repository.DataloggerApiObject
import com.example.testnavigationcopy.repository.DataloggerInfo
import com.example.testnavigationcopy.repository.SharedInfo
import com.example.testnavigationcopy.view.activity.MainActivity
import com.example.testnavigationcopy.view.fragment.update_firmware.UpdateFirmwareFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.dcu.DcuStandIn
import java.io.File
import kotlin.random.Random

/** J43: the firmware screen (bottom navigation) after sign-in, against the API and DCU stand-ins. */
@RunWith(AndroidJUnit4::class)
class FirmwareTest {
    /**
     * Name of the server file for the digital type; the download test expects the fragment to read
     * version 5.1.2 from it.
     */
    private val digital = "DMJS_D_5_1_2.bin"
    /**
     * Text the final dialog must contain after a completed flash; failure and cancel tests assert
     * that it is absent.
     */
    private val success = "عملیات به روزرسانی دیتالاگر با موفقیت به پایان رسید"

    /**
     * Deep copies of the logger records, taken before the test, so a flash that edits a live
     * record (such as its latitude) cannot change the snapshot.
     */
    private lateinit var seeded: Map<String, JsonObject>

    /** No DCU met yet, and the server as seeded: the stand-ins outlive a test. */
    @Before
    fun freshState() {
        // Both SharedInfo singletons are process-wide, so each test gets fresh ones instead of the
        // logger data an earlier test met.
        SharedInfo.dataloggerInfo = DataloggerInfo()
        SharedInfo.dataloggerApiObject = DataloggerApiObject()
        // deepCopy is needed: a shallow map copy would share the JsonObject instances that the
        // test goes on to mutate.
        seeded = api.dataLoggers.mapValues { it.value.deepCopy() }
    }

    @After
    fun restoreServer() {
        // Clearing and then re-adding drops entries a test created as well as undoing edits;
        // `api.files` is not covered here, so tests that remove a file put it back themselves.
        api.outage = null
        api.dataLoggers.clear()
        api.dataLoggers.putAll(seeded)
    }

    /**
     * Location and the DCU are set up before launch. The block runs inside onActivity on the main
     * thread. The final wait for dcuIdle is not asserted, so a DCU still busy after 15 seconds
     * does not fail the test.
     */
    private fun firmwareScreen(dcu: DcuStandIn = DcuStandIn(), block: (MainActivity, UpdateFirmwareFragment) -> Unit) {
        AppHarness.locationOn()
        AppHarness.attachDcu(dcu)
        AppHarness.launch().use { scenario ->
            AppHarness.signIn(scenario)
            scenario.onActivity { a ->
                val bottomNav = a.findViewById<BottomNavigationView>(R.id.bottom_nav_mainActivity)
                // Menu index 1 is the firmware tab; reordering the menu would land on another
                // destination and fail the check below.
                bottomNav.selectedItemId = bottomNav.menu.getItem(1).itemId // firmware
                assertTrue(idle(2000) { AppHarness.currentDestination(scenario) == "updateFrameWareFragment" })
                // The fragment is the NavHost's primary navigation fragment; the cast throws if
                // any other destination is on top.
                block(a, a.supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager.primaryNavigationFragment as UpdateFirmwareFragment)
                idle(15000) { AppHarness.dcuIdle() }
            }
        }
    }

    /**
     * Idling after the click lets work posted by the click handler run before the caller asserts.
     */
    private fun click(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); idle() }
    private fun shown(a: Activity) = a.findViewById<TextView>(R.id.tv_show_update_file_name).text.toString()
    private fun choose(a: Activity, type: Int) =
        a.findViewById<AutoCompleteTextView>(R.id.atv_production_frg_update_firmware).setText(a.getString(type), false)
    /**
     * Gives an empty list when there is no dialog or the latest one is dismissed, so polling with
     * contains() just stays false.
     */
    private fun dialogTexts() = latestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView) }.orEmpty()

    /**
     * Waits until the fragment has a CRC and the progress bar is gone; the type defaults to
     * digital, and a type must be chosen first or the request is refused.
     */
    private fun fromServer(a: Activity, f: UpdateFirmwareFragment, type: Int = R.string.rb_choose_digital_production_frg_update_firmware) {
        choose(a, type)
        click(a, R.id.rb_choose_file_server_frg_update_frameware)
        click(a, R.id.tv_get_file_from_server)
        assertTrue(idle(5000) { f.updateFileCRCInt != null && a.findViewById<View>(R.id.progressBar_update_firmware).visibility == View.GONE })
    }

    /** Picks [bytes] as the file [name] in the system picker that the storage radio opens, as a file or [document] URI. */
    private fun fromStorage(a: Activity, name: String, bytes: ByteArray, document: Boolean = false) {
        // The file is written for real under filesDir so that both the file URI and the provider
        // can open it; mkdirs covers the first call.
        val file = File(a.filesDir, "picked/$name").apply { parentFile!!.mkdirs(); writeBytes(bytes) }
        click(a, R.id.rb_choose_file_storage_frg_update_frameware)
        click(a, R.id.tv_get_file_from_server)
        // The storage radio plus the get-file click must have started a GET_CONTENT request;
        // receiveResult feeds the chosen URI back as if the user had picked it.
        val request = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // Set before the result is delivered, because the provider's query and openFile read this
        // file.
        Documents.file = file
        // The document id carries no file name, so on this path the fragment can learn the name
        // only through the DISPLAY_NAME query; a file URI has the name in its path.
        val uri = if (document) Uri.parse("content://${Documents.AUTHORITY}/document/msf%3A1042") else Uri.fromFile(file)
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }

    /** A documents provider as pickers offer: its URIs hold an opaque id, the file's name is its DISPLAY_NAME. */
    class Documents : ContentProvider() {
        companion object {
            const val AUTHORITY = "com.android.providers.downloads.documents"
            /**
             * Shared by every provider instance; reading it before fromStorage sets it throws
             * UninitializedPropertyAccessException.
             */
            lateinit var file: File
        }
        override fun onCreate() = true
        /**
         * Ignores the projection and selection and always answers one row holding only the file's
         * name.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(file.name)) }
        /**
         * Opens the file read-only whatever mode is requested.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * The remaining operations are not used by the picker path and return null or 0.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private fun flash(a: Activity) = click(a, R.id.btn_update_dataLogger_update_frg)

    @Test
    fun guideOpensAndCloses() = firmwareScreen { a, _ ->
        click(a, R.id.tv_update_guide_update_frameware_fragment)
        val guide = latestDialog()!!
        // The guide dialog is found by its English heading text among all texts in its window.
        assertTrue(texts(guide.window!!.decorView).contains("Update file from the server"))
        guide.findViewById<View>(R.id.btn_close_dialog_fragment_update_frameware).performClick()
        idle()
        assertFalse(guide.isShowing)
    }

    @Test
    fun serverFileIsDownloadedWithSizeAndCrcForTheChosenType() = firmwareScreen { a, f ->
        click(a, R.id.tv_get_file_from_server) // no type chosen
        // Without a chosen type the request stops at the type field's error, and nothing is shown
        // as loaded.
        assertEquals("نوع دیتالاگر را وارد کنید.", a.findViewById<TextView>(R.id.atv_production_frg_update_firmware).error)
        assertEquals("", shown(a))

        // M-Bus first, then digital: the second download must replace the first one's name,
        // version, size and CRC.
        fromServer(a, f, R.string.rb_choose_mbus_production_frg_update_firmware)
        assertEquals("فایل دریافت شده از سرور: MBus_D_4_2_0.bin", shown(a))
        fromServer(a, f)
        assertEquals("فایل دریافت شده از سرور: $digital", shown(a))
        assertEquals("5.1.2", f.updateFileVersion)
        assertArrayEquals(api.files[digital], File(a.cacheDir, digital).readBytes())
        // 1000 is the byte length of the server's digital file; the CRC is checked against
        // DcuStandIn.crc16 of the same bytes.
        assertEquals(1000L, f.updateFileSize)
        assertEquals(DcuStandIn.crc16(api.files.getValue(digital)), f.updateFileCRCInt)
    }

    @Test
    fun lostConnectionShowsTheErrorDialogForEitherType() {
        // One launch per type. Resetting the outage after each pass lets the next pass's sign-in
        // reach the server.
        for (type in listOf(R.string.rb_choose_digital_production_frg_update_firmware, R.string.rb_choose_mbus_production_frg_update_firmware)) {
            firmwareScreen { a, _ ->
                api.outage = -1
                choose(a, type)
                click(a, R.id.rb_choose_file_server_frg_update_frameware)
                click(a, R.id.tv_get_file_from_server)
                // Expected text is the io_exception message formatted with an empty argument.
                assertTrue(dialogShows(a.getString(R.string.io_exception_message_dialog, ""), 5000))
                assertEquals(View.GONE, a.findViewById<View>(R.id.progressBar_update_firmware).visibility)
            }
            api.outage = null
        }
    }

    @Test
    fun storageFileIsCopiedWithCrcAndItsVersionReadFromItsName() = firmwareScreen { a, f ->
        val bytes = Random(1).nextBytes(600)
        fromStorage(a, "MJS_D1_4_0.bin", bytes)
        // The version shown comes from the picked name, MJS_D1_4_0.bin giving 1.4.0. The later
        // name without a numeric version gets the invalid-file text instead.
        assertEquals("Update file version: 1.4.0", shown(a))
        assertArrayEquals(bytes, File(a.cacheDir, "MJS_D1_4_0.bin").readBytes())
        assertEquals(600L, f.updateFileSize)
        assertEquals(DcuStandIn.crc16(bytes), f.updateFileCRCInt)

        fromStorage(a, "MJS_D_latest.bin", bytes)
        assertEquals("فایل انتخاب شده صحیح نمی باشد!", shown(a))
    }

    @Test
    fun documentProviderFileIsNamedByItsDisplayName() = firmwareScreen { a, f ->
        Robolectric.setupContentProvider(Documents::class.java, Documents.AUTHORITY)
        val bytes = Random(3).nextBytes(300)
        fromStorage(a, "DMJS_D_5_2_0.bin", bytes, document = true)
        assertEquals("Update file version: 5.2.0", shown(a))
        assertArrayEquals(bytes, File(a.cacheDir, "DMJS_D_5_2_0.bin").readBytes())
        assertEquals(DcuStandIn.crc16(bytes), f.updateFileCRCInt)
    }

    @Test
    fun failedDownloadIsReportedAndFreesTheScreen() = firmwareScreen { a, _ ->
        val file = api.files.remove(digital)!!
        try {
            choose(a, R.string.rb_choose_digital_production_frg_update_firmware)
            click(a, R.id.rb_choose_file_server_frg_update_frameware)
            click(a, R.id.tv_get_file_from_server)
            assertTrue(idle(5000) { dialogTexts().contains("فایل دریافت نشده است!") })
            assertEquals(View.GONE, a.findViewById<View>(R.id.progressBar_update_firmware).visibility)
        } finally {
            api.files[digital] = file
        }
    }

    @Test
    fun flashSendsTheFileInChunksVerifiesAndWaitsForTheDcu() {
        val dcu = DcuStandIn()
        firmwareScreen(dcu) { a, f ->
            fromServer(a, f)
            flash(a)
            // The progress dialog, found by its cancel button, must appear before the completion
            // text is awaited.
            assertTrue(idle(10000) { latestDialog()?.findViewById<View>(R.id.btn_cancel_progress_bar_dialog) != null })
            assertTrue(idle(20000) { dialogTexts().contains(success) })
            assertArrayEquals(api.files[digital], dcu.firmware.toByteArray())
            // After the flash, the server's record for logger 4000000123 is expected to hold
            // latitude 35.7.
            assertEquals("35.7", api.dataLoggers.getValue("4000000123")["latitude"].asString)
        }
    }

    @Test
    fun fileNameMustMatchTheDcuTypeReadByOpeningTheSession() {
        // With type 20 the session reports an M-Bus logger, so the digital file is refused and the
        // M-Bus file is accepted.
        val dcu = DcuStandIn().apply { type = "20" } // an M-Bus logger
        firmwareScreen(dcu) { a, f ->
            val error = { a.findViewById<TextView>(R.id.atv_production_frg_update_firmware).error }
            fromServer(a, f) // digital file
            flash(a)
            assertTrue(idle(10000) { error() != null })
            assertEquals("فایل دریافت شده متعلق به دیتالاگر انتخابی نیست.", error())
            // Gives any late transfer a second to start before checking that firmwareSize is still
            // -1, meaning the DCU was sent no size.
            idle(1000)
            assertEquals(-1L, dcu.firmwareSize)

            fromServer(a, f, R.string.rb_choose_mbus_production_frg_update_firmware)
            flash(a)
            assertTrue(idle(20000) { dialogTexts().contains(success) })
            assertArrayEquals(api.files["MBus_D_4_2_0.bin"], dcu.firmware.toByteArray())
        }
    }

    @Test
    fun corruptedTransferFailsAtVerify() {
        val dcu = DcuStandIn()
        firmwareScreen(dcu) { a, f ->
            fromServer(a, f)
            val cached = File(a.cacheDir, digital)
            // Byte 500 is changed after the CRC was computed, so all 1000 bytes still reach the
            // DCU but their CRC no longer matches and the error comes at verify.
            cached.writeBytes(cached.readBytes().also { it[500] = (it[500] + 1).toByte() })
            flash(a)
            assertTrue(idle(20000) { dialogTexts().contains("بروز رسانی نرم افزار با خطا مواجه شده است.") })
            assertEquals(1000, dcu.firmware.size())
            assertFalse(dialogTexts().contains(success))
        }
    }

    @Test
    fun cancelStopsBetweenChunks() {
        val dcu = DcuStandIn()
        firmwareScreen(dcu) { a, f ->
            fromStorage(a, "DMJS_D_5_2_0.bin", Random(2).nextBytes(256 * 40))
            // A type is still required before flashing, so it is chosen after the storage pick.
            choose(a, R.string.rb_choose_digital_production_frg_update_firmware)
            flash(a)
            assertTrue(idle(10000) { latestDialog()?.findViewById<View>(R.id.btn_cancel_progress_bar_dialog) != null })
            val progress = latestDialog()!!
            progress.findViewById<View>(R.id.btn_cancel_progress_bar_dialog).performClick()
            idle()
            // Cancelling asks for confirmation first; only the confirm button stops the transfer.
            latestDialog()!!.findViewById<View>(R.id.btn_confirm_dialog_alert).performClick()
            idle(3000)
            assertFalse(progress.isShowing)
            assertTrue(dcu.firmware.size() < 256 * 40)
            assertFalse(dialogTexts().contains(success))
        }
    }
}
