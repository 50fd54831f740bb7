/*
 * Gives the ViewModelStore of the lazily resolved owner.
 */
package com.example.testnavigationcopy.view.fragment.water_meter

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class MechanicVmStoreProducer(
    /* [viewModels 委托参数] ownerDelegate.*/
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    /**
     * The first call resolves the lazy owner, and later calls reuse it.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
