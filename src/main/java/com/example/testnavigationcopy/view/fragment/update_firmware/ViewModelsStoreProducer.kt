/*
 * Returns the view-model store of a lazily resolved owner, resolving the owner on first invoke.
 */
package com.example.testnavigationcopy.view.fragment.update_firmware

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsStoreProducer(private val delegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = delegate.value.viewModelStore
}
