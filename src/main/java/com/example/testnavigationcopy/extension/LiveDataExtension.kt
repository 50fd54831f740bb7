package com.example.testnavigationcopy.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

// LiveData Extension Function to Observe Once
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    // The wrapper removes itself after forwarding the first value, so the observer runs at most
    // once.
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            removeObserver(this) // Automatically remove the observer after first callback
        }
    })
}
