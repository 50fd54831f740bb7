/*
 * Wraps an owner producer as a function object, calling it afresh on each invoke.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import androidx.lifecycle.ViewModelStoreOwner

class SaveInstallDocOwner(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner {
	override fun invoke(): ViewModelStoreOwner {
		return ownerProducer()
	}
}
