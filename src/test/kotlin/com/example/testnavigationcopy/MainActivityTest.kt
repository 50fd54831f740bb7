/*
 * Runs MainActivity under Robolectric through AppHarness and checks two things the activity does
 * by itself: the release-notes dialog on the first launch, closed by its confirm button, and the
 * offline banner that follows connectivity broadcasts. Each launch is wrapped in use, so its
 * activity is closed before the next assertion block or launch.
 */
package com.example.testnavigationcopy

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.testnavigationcopy.AppHarness.idle
import com.example.testnavigationcopy.repository.MySharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    /**
     * The application context, so the preferences read through MySharedPref and the
     * ConnectivityManager changed here are the app's own.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun releaseNotesShowOnFirstLaunchOnly() {
        AppHarness.launch().use {
            // latestDialog is the most recent dialog Robolectric recorded; the first launch must
            // have created it and left it showing.
            val dialog = AppHarness.latestDialog()
            assertNotNull(dialog)
            assertTrue(dialog!!.isShowing)
            // The flag is expected to be true while the dialog is still up.
            assertTrue(MySharedPref.getReleaseLog(context))
            dialog.findViewById<View>(R.id.btn_confirm_dialog_release_log).performClick()
            idle()
            assertFalse(dialog.isShowing)
        }
        // Clears Robolectric's record of shown dialogs, so on the second launch latestDialog can
        // only report a dialog created by that launch and not the one just closed.
        ShadowDialog.reset()
        // Preferences are not reset between the launches, so whatever the first launch stored must
        // keep the dialog away.
        AppHarness.launch().use { assertNull(AppHarness.latestDialog()) }
    }

    @Test
    fun offlineBannerFollowsConnectivity() {
        AppHarness.launch().use { scenario ->
            scenario.onActivity { activity ->
                val banner = activity.binding.layoutNetworkError
                val connectivity = context.getSystemService(ConnectivityManager::class.java)
                val network = connectivity.activeNetwork
                // The current info is kept so it can be put back once the offline case is checked.
                val info = connectivity.activeNetworkInfo
                // A null active network info makes the device look offline; the broadcast that
                // follows is what prompts the app to check again.
                shadowOf(connectivity).setActiveNetworkInfo(null)
                context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
                // Waits up to 3000 ms, because the banner changes only after the broadcast has
                // been delivered and handled.
                assertTrue(idle(3000) { banner.visibility == View.VISIBLE })
                assertEquals(View.VISIBLE, activity.binding.layoutOverlayMainActivity.visibility)

                shadowOf(connectivity).setActiveNetworkInfo(info)
                // Restoring the info alone is not enough for this check; Wi-Fi capabilities are
                // also set on the saved network, so a capabilities-based check sees a connection
                // as well.
                val wifi = ShadowNetworkCapabilities.newInstance()
                shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                shadowOf(connectivity).setNetworkCapabilities(network, wifi)
                context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
                assertTrue(idle(3000) { banner.visibility == View.GONE })
            }
        }
    }
}
