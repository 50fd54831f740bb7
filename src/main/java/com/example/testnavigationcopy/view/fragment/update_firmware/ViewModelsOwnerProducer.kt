/*
 * Wraps an owner-producing function and calls it again on every invoke, without caching.
 */
package com.example.testnavigationcopy.view.fragment.update_firmware

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerProducer(private val producer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer()
}
