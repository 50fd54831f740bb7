/*
 * Picks a view model factory. It uses the owner's default factory when the lazily resolved owner
 * implements HasDefaultViewModelProviderFactory, and otherwise the fragment's own default factory.
 * Reading ownerDelegate.value creates the owner on the first call.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class GetInstallDocFromServerFactory(private val fragment: Fragment,
									 private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory {
		return ownerDelegate.value.let {
			it as? HasDefaultViewModelProviderFactory
		}?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
	}
}
