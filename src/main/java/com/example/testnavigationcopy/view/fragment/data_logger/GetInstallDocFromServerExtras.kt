/*
 * Supplies creation extras for a view model. The caller's producer wins when one is given.
 * Otherwise it uses the owner's default extras when the owner offers a default factory, and
 * CreationExtras.Empty if it does not.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy
import androidx.lifecycle.ViewModelStoreOwner

class GetInstallDocFromServerExtras(private val extrasProducer: (() -> CreationExtras)?,
									private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> CreationExtras {
	override fun invoke(): CreationExtras {
		return extrasProducer?.invoke() ?: ownerDelegate.value.let {
			it as? HasDefaultViewModelProviderFactory
		}?.defaultViewModelCreationExtras ?: CreationExtras.Empty
	}
}
