/*
 * Returns the view model store of the lazily resolved owner; the first call forces that owner's
 * creation.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class SaveInstallDocStore(private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> ViewModelStore {
	override fun invoke(): ViewModelStore {
		return ownerDelegate.value.viewModelStore
	}
}
