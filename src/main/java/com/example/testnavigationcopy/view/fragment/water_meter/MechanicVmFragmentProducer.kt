/*
 * Returns the fragment it was built with, unchanged.
 */
package com.example.testnavigationcopy.view.fragment.water_meter

import androidx.fragment.app.Fragment

internal class MechanicVmFragmentProducer(
    /* [viewModels 委托参数] ownerProducer。*/
    private val fragment: Fragment,
) : () -> Fragment {
    /**
     * Returns the same instance on every call.
     */
    override fun invoke(): Fragment = fragment
}
