/*
 * Supplies CreationExtras for view-model creation. It prefers an explicit producer, then the
 * lazily resolved owner's default extras when that owner offers a default factory, and otherwise
 * falls back to CreationExtras.Empty.
 */
package com.example.testnavigationcopy.view.fragment.update_firmware

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelsExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?, private val delegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // the owner is only resolved when no explicit extras are provided
        return extrasProducer?.invoke() ?: (delegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
}
