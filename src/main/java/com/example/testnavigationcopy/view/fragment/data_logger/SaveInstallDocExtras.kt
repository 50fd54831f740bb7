/*
 * Supplies creation extras: the caller's producer if one is given, else the owner's default extras
 * when it implements HasDefaultViewModelProviderFactory, else CreationExtras.Empty.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class SaveInstallDocExtras(private val extrasProducer: (() -> CreationExtras)?,
						   private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> CreationExtras {
	override fun invoke(): CreationExtras {
		return extrasProducer?.invoke() ?: ownerDelegate.value.let {
			it as? HasDefaultViewModelProviderFactory
		}?.defaultViewModelCreationExtras ?: CreationExtras.Empty
	}
}
