/*
 * Exercises the home data-logger list after a real sign-in. signedIn waits until both seeded
 * loggers are shown and then hands over the activity. The tests read row texts and the three
 * counters, filter by title or serial, open and close the search bar, use the drawer, deny
 * location permission, toggle GPS, navigate to detail and document screens, and log out. Server
 * outages are set per test and cleared after each one, because `api` is shared. rows() sees only
 * the RecyclerView children that are laid out, and the tall screen qualifier gives the list the
 * room to lay out both rows.
 */
package com.example.testnavigationcopy

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Application
import android.content.Intent
import android.location.LocationManager
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.testnavigationcopy.AppHarness.api
import com.example.testnavigationcopy.AppHarness.idle
import com.example.testnavigationcopy.AppHarness.latestDialog
import com.example.testnavigationcopy.AppHarness.texts
import com.example.testnavigationcopy.repository.DataLoggerType
import com.example.testnavigationcopy.repository.MySharedPref
import com.example.testnavigationcopy.repository.SharedInfo
import com.example.testnavigationcopy.utils.MyErrorHandler
import com.example.testnavigationcopy.view.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The data-logger list (home) after a real sign-in of the seeded installer, whose loggers are types 31 and 20. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h1600dp")
class ListTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun endOutage() {
        // outagePage is cleared too, or the HTML body of one test could be served in a later
        // test's outage.
        api.outage = null
        api.outagePage = null
    }

    private fun signedIn(grant: Boolean = true, block: (MainActivity) -> Unit) {
        // Granted before launch, so the activity finds the permission already held; the denial
        // test passes false and answers the request itself.
        if (grant) shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        AppHarness.launch().use { scenario ->
            AppHarness.signIn(scenario)
            lateinit var activity: MainActivity
            scenario.onActivity { activity = it }
            // Waiting for exactly two rows confirms that the fetch after sign-in finished before
            // the block runs.
            assertTrue(idle(5000) { rows(activity).size == 2 })
            block(activity)
        }
    }

    private fun rows(a: MainActivity): List<List<String>> {
        // Returns an empty list when the current destination has no list, for example while
        // another tab is shown.
        val list = a.findViewById<RecyclerView>(R.id.recycler_view_data_logger_list) ?: return emptyList()
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    private fun row(a: MainActivity, i: Int) = a.findViewById<RecyclerView>(R.id.recycler_view_data_logger_list).getChildAt(i)
    /**
     * Index 1 of a row's texts is the title; this depends on the order of text views in the row
     * layout.
     */
    private fun titles(a: MainActivity) = rows(a).map { it[1] }
    private fun text(a: MainActivity, id: Int) = a.findViewById<TextView>(id).text.toString()
    /**
     * Order is total, M-Bus, then the type-31 counter; the filter test traces these numbers.
     */
    private fun counters(a: MainActivity) = listOf(R.id.tv_data_logger_total_count_value,
        R.id.tv_m_bus_data_logger_count_value, R.id.tv_sahmab_data_logger_count_value).map { text(a, it) }
    private fun click(a: MainActivity, id: Int) { a.findViewById<View>(id).performClick(); frames(a) }
    private fun back(a: MainActivity) { a.onBackPressedDispatcher.onBackPressed(); frames(a) }

    /** Lets the drawer slide: Robolectric draws no frames, so each frame's scroll step is run here. */
    private fun frames(a: MainActivity) = repeat(30) {
        drawer(a).computeScroll()
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20))
    }
    private fun search(a: MainActivity, s: String) { a.findViewById<EditText>(R.id.et_search_in_data_loggers).setText(s); idle() }
    private fun searchShown(a: MainActivity) = a.findViewById<View>(R.id.layout_search_in_data_loggers).visibility == View.VISIBLE
    private fun drawer(a: MainActivity) = a.findViewById<View>(R.id.navigation_view_for_drawer_menu).parent as DrawerLayout
    /**
     * Title of the latest dialog if it is still showing, otherwise null.
     */
    private fun dialog(titleId: Int = R.id.tv_title_alert_dialog) =
        latestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(titleId)?.text?.toString()

    private fun confirmDialog() { latestDialog()!!.findViewById<View>(R.id.btn_confirm_dialog_alert).performClick(); idle() }

    @Test
    fun listShowsLoggersWithTypeNamesAndCounters() = signedIn { a ->
        assertEquals(listOf("۱", "North pond", "400 000 0123", DataLoggerType.SAHMAB_WITH_VALVE_DIGITAL_AND_MECHANIC_31, "5", "2", "2"),
            rows(a)[0].filterIndexed { i, _ -> i in listOf(0, 1, 3, 5, 7, 9, 11) })
        assertEquals(DataLoggerType.SAHMAB_M_BUS_20, rows(a)[1][5])
        // Two loggers in total: the type-20 logger counts as M-Bus and the type-31 logger as the
        // third counter.
        assertEquals(listOf("2", "1", "1"), counters(a))
        assertEquals(View.GONE, a.findViewById<View>(R.id.progressBar_data_logger_list_frg).visibility)
        assertTrue(a.findViewById<View>(R.id.btn_connect_to_datalogger).isEnabled)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.bottom_nav_mainActivity).visibility)
    }

    /** Leaves the list for the profile and comes back, so the list is fetched again. */
    private fun refetch(a: MainActivity) {
        val bottomNav = a.findViewById<BottomNavigationView>(R.id.bottom_nav_mainActivity)
        // Index 2 is profile and index 0 is the list; waiting for the list view to leave ensures
        // that coming back builds it again and fetches again.
        bottomNav.selectedItemId = bottomNav.menu.getItem(2).itemId // profile
        idle(2000) { a.findViewById<View>(R.id.recycler_view_data_logger_list) == null }
        bottomNav.selectedItemId = bottomNav.menu.getItem(0).itemId // list
    }

    @Test
    fun serverErrorShowsDialogAndHidesLoader() = signedIn { a ->
        MyErrorHandler.exceptionError = null // process-wide; an earlier test may have left one
        api.outage = 500
        refetch(a)
        // The 500 explanation is compared with the dialog's message, not its title.
        assertTrue(idle(5000) { dialog(R.id.message_textView) == app.getString(R.string.http_error_500_explanation) })
        assertEquals(View.GONE, a.findViewById<View>(R.id.progressBar_data_logger_list_frg).visibility)
        assertTrue(rows(a).isEmpty())
        // searching the empty list finds nothing
        click(a, R.id.iv_search)
        search(a, "north")
        assertTrue(rows(a).isEmpty())
    }

    @Test
    fun clientErrorWithAnHtmlPageShowsDialog() = signedIn { a ->
        MyErrorHandler.exceptionError = null
        api.outage = 404
        // A 404 with an HTML body must still produce the generic HTTP error explanation.
        api.outagePage = "<html><body><h1>404 Not Found</h1></body></html>"
        refetch(a)
        assertTrue(idle(5000) { dialog(R.id.message_textView) == app.getString(R.string.http_error_other_explanation) })
        assertTrue(rows(a).isEmpty())
    }

    @Test
    fun lostConnectionShowsDialogAndHidesLoader() = signedIn { a ->
        api.outage = -1
        val bottomNav = a.findViewById<BottomNavigationView>(R.id.bottom_nav_mainActivity)
        // Same round trip as refetch, written out; the connection outage is already set before the
        // list is fetched again.
        bottomNav.selectedItemId = bottomNav.menu.getItem(2).itemId // profile
        idle(2000) { a.findViewById<View>(R.id.recycler_view_data_logger_list) == null }
        bottomNav.selectedItemId = bottomNav.menu.getItem(0).itemId // list
        assertTrue(dialogShows(app.getString(R.string.io_exception_message_dialog, ""), 5000))
        assertEquals(View.GONE, a.findViewById<View>(R.id.progressBar_data_logger_list_frg).visibility)
    }

    @Test
    fun filterMatchesTitleOrSerialIgnoringCaseAndRecounts() = signedIn { a ->
        search(a, "NORTH")
        assertEquals(listOf("North pond"), titles(a))
        assertEquals(listOf("1", "0", "1"), counters(a))
        // 0456 matches only serial 4000000456, South well, the type-20 logger, giving 1, 1, 0.
        search(a, "0456")
        assertEquals(listOf("South well"), titles(a))
        assertEquals(listOf("1", "1", "0"), counters(a))
        search(a, "nothing like it")
        assertEquals(listOf("0", "0", "0"), counters(a))
        // An empty query restores both rows and the full counts.
        search(a, "")
        assertEquals(listOf("North pond", "South well"), titles(a))
        assertEquals(listOf("2", "1", "1"), counters(a))
    }

    @Test
    fun searchBarOpensFromToolbarAndDrawerAndClosesByClearOrBack() = signedIn { a ->
        assertFalse(searchShown(a))
        click(a, R.id.iv_search)
        assertTrue(searchShown(a))
        search(a, "south")
        // The first clear only empties the text; the second, on an empty field, hides the bar.
        click(a, R.id.iv_clear_search_field)
        assertEquals("", text(a, R.id.et_search_in_data_loggers))
        assertEquals(2, rows(a).size)
        click(a, R.id.iv_clear_search_field)
        assertFalse(searchShown(a))

        click(a, R.id.iv_menu)
        assertTrue(drawer(a).isDrawerOpen(GravityCompat.END))
        click(a, R.id.linear_layout_search_in_data_logger_list_menu)
        assertTrue(searchShown(a))
        search(a, "south")
        // Each back press undoes one layer: text, then drawer, then bar. Only with none left does
        // back ask to exit, as logoutFromToolbarOrBackAsksFirst shows.
        back(a) // clears the text
        assertEquals(2, rows(a).size)
        assertTrue(searchShown(a))
        click(a, R.id.iv_menu)
        back(a) // closes the drawer
        assertFalse(drawer(a).isDrawerOpen(GravityCompat.END))
        assertTrue(searchShown(a))
        back(a) // hides the bar, no exit dialog
        assertFalse(searchShown(a))
        assertEquals(null, dialog())
    }

    @Test
    fun deniedLocationDisablesConnectAndExplains() {
        // With a rationale wanted, the first denial shows an explanation dialog; the rationale is
        // switched off before the second denial, which gives the settings message.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true)
        signedIn(grant = false) { a ->
            fun deny() {
                val request = shadowOf(a).lastRequestedPermission
                assertEquals(listOf(ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
                // -1 is PackageManager.PERMISSION_DENIED.
                a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
                idle()
            }
            deny()
            assertFalse(a.findViewById<View>(R.id.btn_connect_to_datalogger).isEnabled)
            assertEquals(app.getString(R.string.access_permission), dialog())
            confirmDialog() // asks again
            shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, false)
            deny()
            assertEquals(app.getString(R.string.gps_permission_denied_enable_it_in_setting), dialog(R.id.message_textView))
            assertFalse(a.findViewById<View>(R.id.btn_connect_to_datalogger).isEnabled)
        }
    }

    @Test
    fun gpsReceiverFollowsTheSetting() = signedIn { a ->
        val location = shadowOf(a.getSystemService(LocationManager::class.java))
        // The flag starts true because GPS is on when the activity resumes.
        assertTrue(SharedInfo.dataloggerApiObject.locationButton)
        // Toggles the GPS provider four times and reads the flag after each idle, so each
        // broadcast must have been handled.
        val states = listOf(false, true, false, true).map {
            location.setProviderEnabled(LocationManager.GPS_PROVIDER, it)
            idle()
            SharedInfo.dataloggerApiObject.locationButton
        }
        // the receiver starts from the state read on resume (on), so every switch counts
        assertEquals(listOf(false, true, false, true), states)
    }

    /**
     * Reads the destination right after the action, then pops back and waits for the list to
     * refill, so the helper can be called again.
     */
    private fun assertNavigatesTo(a: MainActivity, destination: String, action: () -> Unit) {
        val nav = a.findNavController(R.id.navHost)
        action()
        // checked before the destination's view is made; then back to the list
        assertEquals(destination, a.resources.getResourceEntryName(nav.currentDestination!!.id))
        nav.popBackStack()
        assertTrue(idle(2000) { rows(a).size == 2 })
    }

    @Test
    fun detailOpensFromIconOrLongPress() = signedIn { a ->
        SharedInfo.dataloggerApiObject.detail = false
        // Row 1 is logger 4000000456 and row 0 is 4000000123, in the order the server returns
        // them.
        assertNavigatesTo(a, "dataloggerEditFragment") { row(a, 1).performLongClick() }
        assertEquals("4000000456", SharedInfo.dataloggerInfo.serial)
        assertTrue(SharedInfo.dataloggerApiObject.detail)
        assertNavigatesTo(a, "dataloggerEditFragment") { row(a, 0).findViewById<View>(R.id.iv_show_data_logger_detail).performClick() }
        assertEquals("4000000123", SharedInfo.dataloggerInfo.serial)
    }

    @Test
    fun documentFormOpensFromRow() = signedIn { a ->
        assertNavigatesTo(a, "registerWaterMeterDocumentFragment") {
            row(a, 1).findViewById<View>(R.id.linear_lay_dcu_document_install).performClick()
        }
        // Opening the document form from a row copies that row's serial into dataloggerApiObject.
        assertEquals("4000000456", SharedInfo.dataloggerApiObject.serial)
    }

    @Test
    fun drawerShowsReleaseNotesAndOpensLinksAndExits() = signedIn { a ->
        fun item(id: Int) { click(a, R.id.iv_menu); click(a, id); assertFalse(drawer(a).isDrawerOpen(GravityCompat.END)) }
        item(R.id.linear_layout_show_release_menu)
        val release = latestDialog()!!
        assertTrue(release.isShowing && release.findViewById<View>(R.id.btn_confirm_dialog_release_log) != null)
        release.findViewById<View>(R.id.btn_confirm_dialog_release_log).performClick()
        assertFalse(release.isShowing)
        // Each link item must start an ACTION_VIEW intent whose data is exactly the linked string
        // resource.
        for ((id, link) in listOf(R.id.linear_layout_download_app_menu to R.string.download_app_address,
                R.id.linear_layout_transfer_to_web_site_menu to R.string.sahmab_site_address)) {
            item(id)
            val started = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(app.getString(link), started.dataString)
        }
        item(R.id.linear_layout_exit_from_app_menu)
        assertLogsOut(a)
    }

    /**
     * Confirming the exit dialog must blank the stored api key, phone number and token and finish
     * the activity.
     */
    private fun assertLogsOut(a: MainActivity) {
        assertEquals("\u062e\u0631\u0648\u062c", dialog())
        confirmDialog()
        assertEquals(listOf("", "", ""), listOf(MySharedPref.getApiKey(a), MySharedPref.getPhoneNumberValue(a), MySharedPref.getToken(a)))
        assertTrue(a.isFinishing)
    }

    @Test
    fun logoutFromToolbarOrBackAsksFirst() = signedIn { a ->
        click(a, R.id.iv_exit_app)
        // Cancel keeps the session: the token still has its Bearer prefix.
        latestDialog()!!.findViewById<View>(R.id.btn_cancel_dialog_alert).performClick()
        idle()
        assertFalse(a.isFinishing)
        assertTrue(MySharedPref.getToken(a).startsWith("Bearer "))
        // With no search bar or drawer open, back asks the same exit question as the toolbar
        // button.
        back(a)
        assertLogsOut(a)
    }
}
