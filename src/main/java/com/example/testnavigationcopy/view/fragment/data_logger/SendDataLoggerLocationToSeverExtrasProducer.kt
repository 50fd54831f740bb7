/*
 * Produces CreationExtras for a view model, preferring the caller's extrasProducer, then the
 * owner's default extras, and falling back to CreationExtras.Empty.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class SendDataLoggerLocationToSeverExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
    ) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        // Because the producer's return type is non-null, the owner is resolved only when no
        // extrasProducer was passed.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
