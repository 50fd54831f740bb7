/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import androidx.fragment.app.Fragment

private class GetDataLoggersFromServerFragmentProducer(
    private val fragment: Fragment
    ) : Function0<Fragment> {
    override operator fun invoke(): Fragment = fragment
}
