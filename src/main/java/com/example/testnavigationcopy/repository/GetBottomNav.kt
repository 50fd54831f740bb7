/*
 * Lets an implementer hand its BottomNavigationView to callers that need it.
 */
package com.example.testnavigationcopy.repository

import com.google.android.material.bottomnavigation.BottomNavigationView

interface GetBottomNav {
    fun onGetBottomNavigation(): BottomNavigationView
}
