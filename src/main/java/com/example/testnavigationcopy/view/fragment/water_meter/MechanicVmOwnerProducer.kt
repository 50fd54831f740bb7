/*
 * Turns an untyped owner producer into a ViewModelStoreOwner producer.
 */
package com.example.testnavigationcopy.view.fragment.water_meter

import androidx.lifecycle.ViewModelStoreOwner

internal class MechanicVmOwnerProducer(
    /* [viewModels 委托参数] ownerProducer.*/
    private val ownerProducer: () -> Any,
) : () -> ViewModelStoreOwner {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
