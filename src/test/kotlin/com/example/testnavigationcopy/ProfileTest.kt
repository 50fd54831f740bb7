/*
 * Signs in, switches the bottom navigation to its third item and checks that the profile screen
 * lists the signed-in user's fields as label and value texts, in layout order, under the avatar's
 * parent view. It also checks that Glide has been given the avatar view as a target.
 */
package com.example.testnavigationcopy

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.testnavigationcopy.AppHarness.currentDestination
import com.example.testnavigationcopy.AppHarness.idle
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ProfileTest {
    @Test
    fun profileShowsTheSignedInUser() {
        AppHarness.launch().use { scenario ->
            AppHarness.signIn(scenario)
            scenario.onActivity {
                val bottomNav = it.findViewById<BottomNavigationView>(R.id.bottom_nav_mainActivity)
                // Chooses the item by its position in the menu, so reordering the menu changes
                // which screen this opens.
                bottomNav.selectedItemId = bottomNav.menu.getItem(2).itemId // profile
            }
            assertTrue(idle(3000) { currentDestination(scenario) == "userProfileFragment" })
            scenario.onActivity {
                val avatar = it.findViewById<View>(R.id.iv_user_profile_image)
                // Waits until the second text is the user's first name, i.e. the user data has
                // been bound, before comparing the whole list; comparing at once could catch the
                // layout still empty.
                assertTrue(idle(2000) { AppHarness.texts(avatar.parent as View).getOrNull(1) == "Reza" })
                assertEquals(listOf("Name:", "Reza", "Last name:", "Karimi", "Mobile:", "09120000001", "Email:",
                    "reza.karimi@example.com", "City:", "Tehran", "State:", "Tehran", "Roles:", "1: Installer 2: Operator "),
                    AppHarness.texts(avatar.parent as View))
                // The tag only shows that a Glide load was started into the view, not that an
                // image finished loading.
                assertNotNull(avatar.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)) // Glide loads the avatar into it
            }
        }
    }
}
