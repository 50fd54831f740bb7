package com.example.testnavigationcopy.view.fragment.data_logger

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * [Function0] subclass representing a producer function parametrized by the [Fragment] `fragment`
 * and the [Lazy] `ownerDelegate`. Returns the owner's default factory, falling back to the fragment's.
 */
class DataLoggerInfoFactoryProducer(
    val fragment: Fragment,
    ownerDelegate: Lazy<ViewModelStoreOwner>
): Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    val ownerDelegate: Lazy<ViewModelStoreOwner> = ownerDelegate
    override fun invoke(): ViewModelProvider.Factory {
        // The Lazy owner is resolved on every call, even when the fragment's factory is the one
        // returned.
        val owner = ownerDelegate.value
        // An owner that does not implement HasDefaultViewModelProviderFactory falls back to the
        // fragment's own default factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
