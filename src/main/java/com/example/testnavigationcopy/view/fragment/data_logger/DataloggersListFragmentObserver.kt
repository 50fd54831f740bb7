/*
 * Wraps a function as a LiveData Observer that passes each changed value to it; two wrappers count
 * as equal when their functions are equal.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import androidx.lifecycle.Observer

/** Adapts a function to a LiveData Observer. */
internal class DataloggersListFragmentObserver(private val function: (t: Any?) -> Unit) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equal functions mean equal observers, so a new wrapper around the same function matches one
     * already registered.
     */
    override fun equals(other: Any?): Boolean =
        other is DataloggersListFragmentObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
