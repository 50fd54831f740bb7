/*
 * Supplies CreationExtras for the digital view model. A caller-given producer wins, then the
 * owner's default extras, and CreationExtras.Empty is the last fallback.
 */
package com.example.testnavigationcopy.view.fragment.water_meter

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class DigitalVmExtrasProducer(
    /* [viewModels 委托参数] extrasProducer.
     * ownerDelegate.*/
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * The lazy owner is only resolved when extrasProducer is null.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
