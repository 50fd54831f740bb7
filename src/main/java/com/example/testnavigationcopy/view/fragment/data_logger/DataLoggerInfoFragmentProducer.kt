package com.example.testnavigationcopy.view.fragment.data_logger

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * [Function0] subclass parametrized by the [Fragment] `fragment`.
 * When [invoke] is called, it returns the former.
 */
class DataLoggerInfoFragmentProducer(val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    /** The `main body` of the producer */
    override fun invoke(): Fragment {
        // Returns the very fragment passed to the constructor, the same instance every time.
        return fragment
    }
}
