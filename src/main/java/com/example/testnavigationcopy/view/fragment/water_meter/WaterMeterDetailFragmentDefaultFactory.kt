/*
 * Provides the ViewModelProvider.Factory for the water meter detail screen's ViewModel lookup.
 * Each call to invoke reads the lazy owner and falls back to the fragment's default factory.
 */
package com.example.testnavigationcopy.view.fragment.water_meter

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class WaterMeterDetailFragmentDefaultFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Use the owner's default factory if it has one, otherwise the fragment's
        val owner = ownerDelegate.value as? HasDefaultViewModelProviderFactory

        return (owner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory)

    }
}
