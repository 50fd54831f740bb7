/*
 * Wraps a fragment as a function that always returns that same fragment.
 */
package com.example.testnavigationcopy.view.fragment.update_firmware

import androidx.fragment.app.Fragment

class ViewModelsFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
