/*
 * Wraps an owner producer as a function object; each invoke calls the producer again, with no
 * caching.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import androidx.lifecycle.ViewModelStoreOwner

class GetInstallDocFromServerOwner(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner {
	override fun invoke(): ViewModelStoreOwner {
		return ownerProducer()
	}
}
