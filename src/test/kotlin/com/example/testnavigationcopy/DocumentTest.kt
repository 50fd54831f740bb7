/*
 * Exercises the installation document screen of logger 4000000123 against AppHarness's api.
 * onDocument signs in, opens the document from the North pond row, waits until the document
 * fragment is current and its progress bar is gone, and only then hands over the activity. Tests
 * fill the dropdowns from the app's own string arrays, submit, and check what reached
 * api.documents and api.files, how outages and unmatched choices are reported, and how camera and
 * gallery photos pass through per-field cache files. Tests that store or seed a document remove it
 * afterwards, and api.outage is cleared after every test.
 */
package com.example.testnavigationcopy

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.testnavigationcopy.AppHarness.api
import com.example.testnavigationcopy.AppHarness.currentDestination
import com.example.testnavigationcopy.AppHarness.idle
import com.example.testnavigationcopy.AppHarness.texts
import com.example.testnavigationcopy.view.activity.MainActivity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The installation document of the seeded logger 4000000123, opened from its list row (J15, J44). */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h1600dp")
class DocumentTest {
    /**
     * Application context used for string resources and for granting permissions through its
     * shadow.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The seeded logger's serial: the key of its entry in api.documents and the prefix of its
     * uploaded file names.
     */
    private val serial = "4000000123"

    /** FileProvider keeps the first test's cache dir for the authority; each test has its own. */
    @Before
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Shared entry for every document test; the scenario is closed when block returns or throws.
     */
    private fun onDocument(block: (MainActivity) -> Unit) {
        AppHarness.launch().use { scenario ->
            AppHarness.signIn(scenario)
            lateinit var activity: MainActivity
            // Captures the activity so the polling below can reach its views outside the
            // onActivity callback.
            scenario.onActivity { activity = it }
            val list = activity.findViewById<RecyclerView>(R.id.recycler_view_data_logger_list)
            // The list is filled from the server asynchronously; two rows are expected from the
            // seeded data.
            assertTrue(idle(5000) { list.childCount == 2 })
            // Row order is not relied on: the row is chosen by its North pond text.
            val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "North pond" in texts(it) }
            row.findViewById<View>(R.id.linear_lay_dcu_document_install).performClick()
            // Both navigation and the end of the document load are awaited, otherwise fields could
            // be read or filled before the server's document overwrites them.
            assertTrue(idle(5000) {
                currentDestination(scenario) == "registerWaterMeterDocumentFragment" &&
                    activity.findViewById<View>(R.id.progress_bar_install_doc)?.visibility == View.GONE
            })
            block(activity)
        }
    }

    private fun MainActivity.field(id: Int) = findViewById<AutoCompleteTextView>(id)
    /**
     * Option texts come from the app's arrays, so tests stay correct if the wording changes.
     */
    private fun MainActivity.options(id: Int) = resources.getStringArray(id)

    /**
     * Chooses options by index so the stored codes can be checked against them: pond type 1, cap
     * type 0, status 2, antenna 0, and APN kind option 1, which is stored as its text.
     */
    private fun MainActivity.fill() {
        field(R.id.tie_pond_type).setText(options(R.array.pond_type)[1])
        field(R.id.tie_pond_cap_type).setText(options(R.array.pond_cap_type)[0])
        field(R.id.tie_pond_status).setText(options(R.array.pond_status)[2])
        field(R.id.tie_antenna_measurement).setText(options(R.array.antenna_measurement)[0])
        field(R.id.tie_apn_kind).setText(options(R.array.apn_kind)[1])
        findViewById<EditText>(R.id.tie_description).setText("beside the gate")
    }

    @Test
    fun storedDocumentIsShown() {
        // Codes are indices into the string arrays, e.g. pond_type 2 shows pond_type[2]; the APN
        // is stored and shown as text.
        api.documents[serial] = JsonObject().apply {
            addProperty("pond_type", 2); addProperty("pond_cap_type", 1); addProperty("pond_status", 0)
            addProperty("apn", "RIGHTEL"); addProperty("antenna_measurement", 1); addProperty("description", "north corner")
        }
        onDocument { a ->
            assertEquals(a.options(R.array.pond_type)[2], a.field(R.id.tie_pond_type).text.toString())
            assertEquals(a.options(R.array.pond_cap_type)[1], a.field(R.id.tie_pond_cap_type).text.toString())
            assertEquals("RIGHTEL", a.field(R.id.tie_apn_kind).text.toString())
            assertEquals("north corner", a.findViewById<EditText>(R.id.tie_description).text.toString())
            // the "not measured" option turns the APN field and the antenna photo off
            assertFalse(a.findViewById<View>(R.id.til_apn_kind).isEnabled)
            // The antenna photo button is disabled along with the APN field.
            assertFalse(a.findViewById<View>(R.id.iv_take_photo_of_antenna).isEnabled)
        }
        // Removed so the other tests start from a logger with no stored document.
        api.documents.remove(serial)
    }

    @After
    fun endOutage() {
        // Runs after every test, so a failing assertion cannot leave the server down for the next
        // one.
        api.outage = null
    }

    @Test
    fun lostConnectionShowsTheErrorDialogOnLoadAndOnSave() {
        // Formatted with an empty argument to get the fixed part of the connection error message.
        val connectionError = app.getString(R.string.io_exception_message_dialog, "")
        onDocument { a ->
            a.fill()
            // The outage starts only after the document has loaded, so the save request is the one
            // that fails.
            api.outage = -1
            a.findViewById<View>(R.id.btn_submit_water_meter_document).performClick()
            assertTrue(dialogShows(connectionError, 5000))
            // The progress bar must be hidden again after the failed save.
            assertEquals(View.GONE, a.findViewById<View>(R.id.progress_bar_install_doc).visibility)
            // else the next dialogShows could match this dialog before the load fails
            AppHarness.latestDialog()!!.dismiss()
        }
        // Second half: the server stays up for sign-in and the list, and fails only from the
        // document request on.
        api.outage = null
        AppHarness.launch().use { scenario ->
            AppHarness.signIn(scenario)
            scenario.onActivity { a ->
                val list = a.findViewById<RecyclerView>(R.id.recycler_view_data_logger_list)
                assertTrue(idle(5000) { list.childCount == 2 })
                api.outage = -1
                // With the outage already set, opening the document makes its load request fail.
                list.getChildAt(0).findViewById<View>(R.id.linear_lay_dcu_document_install).performClick()
                assertTrue(dialogShows(connectionError, 5000))
                // A failed load keeps the user on the document fragment instead of navigating
                // back.
                assertEquals("registerWaterMeterDocumentFragment", currentDestination(scenario))
                assertEquals(View.GONE, a.findViewById<View>(R.id.progress_bar_install_doc).visibility)
            }
        }
    }

    @Test
    fun choiceMatchingNoOptionIsRejected() = onDocument { a ->
        a.fill()
        // A status text that matches no option in the pond_status array.
        a.field(R.id.tie_pond_status).setText("Frozen")
        a.findViewById<View>(R.id.btn_submit_water_meter_document).performClick()
        // A fixed wait with no condition, just letting the submit's work run.
        idle(1000)
        assertNotNull(a.field(R.id.tie_pond_status).error)
        // Only the field with the unmatched text is flagged; valid fields keep no error.
        assertNull(a.field(R.id.tie_pond_type).error)
        // The rejected form never reached the server.
        assertFalse(api.documents.containsKey(serial))
        // the watcher clears the error once the text matches an option
        a.field(R.id.tie_pond_status).setText(a.options(R.array.pond_status)[0])
        assertNull(a.field(R.id.tie_pond_status).error)
    }

    @Test
    fun photoFromCameraIsStoredWithTheDocument() {
        // Granted up front so choosing the camera goes straight to the capture intent.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        onDocument { a ->
            a.fill()
            a.findViewById<View>(R.id.iv_take_photo_of_antenna).performClick()
            idle()
            AppHarness.latestDialog()!!.findViewById<View>(R.id.lin_layout_choose_camera).performClick()
            idle()
            // The activity started for result after choosing the camera is the image capture
            // request.
            val camera = shadowOf(a).nextStartedActivityForResult
            assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.action)
            // the camera app writes the photo to the file the app handed it
            File(a.cacheDir, "antenna_measurement_image.jpg").outputStream().use {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
            // An empty result intent: the app reads the photo from the cache file written above,
            // not from the result data.
            shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
            val photo = a.findViewById<ImageView>(R.id.iv_show_antenna_photo)
            assertTrue(idle(5000) { photo.drawable != null })

            a.findViewById<View>(R.id.btn_submit_water_meter_document).performClick()
            assertTrue(idle(5000) { api.documents.containsKey(serial) })
            val stored = api.documents.getValue(serial)
            // [1, 0, 2, 0] are exactly the option indices fill chose.
            assertEquals(listOf(1, 0, 2, 0), listOf("pond_type", "pond_cap_type", "pond_status", "antenna_measurement").map { stored[it].asInt })
            assertEquals("MTNIRANCELL", stored["apn"].asString)
            assertEquals("beside the gate", stored["description"].asString)
            // The document stores the uploaded image's name, ending in .jpg.
            assertTrue(stored["antenna_measurement_image"].asString.endsWith(".jpg"))
            // Uploaded names start with the serial and the field name.
            assertTrue(api.files.keys.any { it.startsWith("$serial-antenna_measurement_image") })

            // result dialog, then back to the list
            assertTrue(idle(3000) { AppHarness.latestDialog()?.isShowing == true })
            AppHarness.latestDialog()!!.findViewById<View>(R.id.btn_confirm_dialog_alert).performClick()
            // The list view exists again only once the app has navigated back to the list.
            assertTrue(idle(3000) { a.findViewById<View>(R.id.recycler_view_data_logger_list) != null })
        }
        api.documents.remove(serial)
    }

    /** Chooses the gallery for the antenna photo and hands [uri] back as the picked image. */
    private fun MainActivity.pickFromGallery(uri: Uri) {
        // Opens the same source chooser as the camera path, then picks the gallery row.
        findViewById<View>(R.id.iv_take_photo_of_antenna).performClick()
        idle()
        AppHarness.latestDialog()!!.findViewById<View>(R.id.lin_layout_choose_gallery).performClick()
        idle()
        val picker = shadowOf(this).nextStartedActivityForResult
        // The picker is started as a get-content request.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // The picked image is returned as the result's data URI.
        shadowOf(this).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun photoFromGalleryIsStoredWithTheDocument() {
        // Gallery access is checked through READ_MEDIA_IMAGES, granted here.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        onDocument { a ->
            a.fill()
            val picked = File(a.filesDir, "picked.png")
            picked.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            a.pickFromGallery(Uri.fromFile(picked))
            val photo = a.findViewById<ImageView>(R.id.iv_show_antenna_photo)
            assertTrue(idle(5000) { photo.drawable != null })
            // The picked PNG is copied byte for byte into the same .jpg cache file the camera path
            // uses.
            assertTrue(File(a.cacheDir, "antenna_measurement_image.jpg").readBytes().contentEquals(picked.readBytes()))

            a.findViewById<View>(R.id.btn_submit_water_meter_document).performClick()
            assertTrue(idle(5000) { api.documents.containsKey(serial) })
            // The uploaded bytes are the picked file's bytes, unchanged.
            assertTrue(api.files.any { (name, bytes) -> name.startsWith("$serial-antenna_measurement_image") && bytes.contentEquals(picked.readBytes()) })
            assertTrue(idle(3000) { AppHarness.latestDialog()?.isShowing == true })
            // The success dialog carries the saved message.
            assertEquals("The installation document was saved.", AppHarness.latestDialog()!!.findViewById<TextView>(R.id.tv_message_dialog_alert).text.toString())
        }
        api.documents.remove(serial)
    }

    @Test
    fun galleryPhotoThatFailsToLoadEndsTheWait() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        onDocument { a ->
            a.fill()
            // Points at a file that is never created, so loading the picked image fails.
            a.pickFromGallery(Uri.fromFile(File(a.filesDir, "gone.png")))
            // The failure must still hide the progress bar instead of leaving the screen waiting.
            assertTrue(idle(5000) { a.findViewById<View>(R.id.progress_bar_install_doc).visibility == View.GONE })
            // The failure is reported with a toast whose exact text is checked.
            assertEquals("خطا در بارگذاری عکس از سرور", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun photoIsClearedAfterConfirm() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        onDocument { a ->
            val file = File(a.cacheDir, "first_install_location_image.jpg")
            a.findViewById<View>(R.id.iv_take_first_photo_of_location).performClick()
            idle()
            AppHarness.latestDialog()!!.findViewById<View>(R.id.lin_layout_choose_camera).performClick()
            idle()
            val camera = shadowOf(a).nextStartedActivityForResult
            file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
            val photo = a.findViewById<ImageView>(R.id.iv_show_first_location_photo)
            assertTrue(idle(5000) { photo.drawable != null })
            // Clearing asks for confirmation first; nothing is removed until the confirm button.
            a.findViewById<View>(R.id.iv_clear_first_photo_of_location).performClick()
            idle()
            AppHarness.latestDialog()!!.findViewById<View>(R.id.btn_confirm_dialog_alert).performClick()
            assertTrue(idle(3000) { photo.drawable == null })
            // Confirming removes the cache file as well as the shown image.
            assertFalse(file.exists())
        }
    }
}
