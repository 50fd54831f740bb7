package com.example.testnavigationcopy.view.fragment.data_logger

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * [Function0] subclass representing a producer function parametrized by the [Lazy] `ownerDelegate`.
 * Returns the [ViewModelStore] of the owner held by `ownerDelegate`.
 */
class ConfigureUsersStoreProducer(ownerDelegate: Lazy<ViewModelStoreOwner>):
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    val ownerDelegate: Lazy<ViewModelStoreOwner> = ownerDelegate
    override fun invoke(): ViewModelStore {
        // Reading value resolves the Lazy owner on the first call; later calls reuse that same
        // owner instance.
        return ownerDelegate.value.viewModelStore
    }
}
