package com.example.testnavigationcopy.view.fragment.data_logger

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * [Function0] subclass representing a producer function parametrized by `ownerProducer`.
 * Returns the [ViewModelStoreOwner] produced by `ownerProducer`.
 */
class ConfigureUsersOwnerProducer(val ownerProducer: Function0<*>) :
    Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // If ownerProducer returns anything other than a ViewModelStoreOwner, including null, this
        // cast throws.
        return ownerProducer() as ViewModelStoreOwner
    }
}
