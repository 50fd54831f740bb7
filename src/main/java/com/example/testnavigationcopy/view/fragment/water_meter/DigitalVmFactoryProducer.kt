/*
 * Picks the view model factory for the digital view model. It prefers the owner's default factory
 * and falls back to the fragment's own.
 */
package com.example.testnavigationcopy.view.fragment.water_meter

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class DigitalVmFactoryProducer(
    /* [viewModels 委托参数] fragment.
     * ownerDelegate.*/
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * Reading ownerDelegate.value forces the lazy owner to resolve.
     */
    override fun invoke(): ViewModelProvider.Factory = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}
