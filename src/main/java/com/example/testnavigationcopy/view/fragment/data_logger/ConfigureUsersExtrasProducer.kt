package com.example.testnavigationcopy.view.fragment.data_logger

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * [Function0] subclass representing a producer function parametrized by `extrasProducer`
 * and the [Lazy] `ownerDelegate`. Returns the extras from `extrasProducer`, falling back to
 * the owner's default creation extras or [CreationExtras.Empty].
 */
class ConfigureUsersExtrasProducer(
    val extrasProducer: Function0<CreationExtras?>?,
    ownerDelegate: Lazy<ViewModelStoreOwner>
): Lambda<CreationExtras>(0), Function0<CreationExtras> {

    val ownerDelegate: Lazy<ViewModelStoreOwner> = ownerDelegate
    override fun invoke(): CreationExtras {
        // A null extrasProducer, or one that returns null, falls through to the owner, which is
        // resolved only in that case.
        return extrasProducer?.invoke() ?: run {
            val owner = ownerDelegate.value
            // Owners without a default factory get CreationExtras.Empty, never null.
            if (owner !is HasDefaultViewModelProviderFactory) CreationExtras.Empty
            else owner.defaultViewModelCreationExtras
        }
    }
}
