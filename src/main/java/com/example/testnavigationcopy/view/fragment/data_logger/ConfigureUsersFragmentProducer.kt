/*
 * Wraps one fixed Fragment as a zero-argument function, and each call returns that same instance.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ConfigureUsersFragmentProducer(val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    /** The `main body` of the producer */
    override fun invoke(): Fragment {
        return fragment
    }
}
