/*
 * Adapts an owner lambda into a Function0; each invoke calls ownerProducer again and keeps no
 * cached owner.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import androidx.lifecycle.ViewModelStoreOwner

private class GetDataLoggersFromServerOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
    ) : Function0<ViewModelStoreOwner> {
    override operator fun invoke(): ViewModelStoreOwner =
        ownerProducer()
}
