/*
 * Returns the ViewModelStore of the lazily resolved owner; the first invoke forces ownerDelegate,
 * and later calls reuse that owner.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class GetDataLoggersFromServerStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
    ) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore
}
