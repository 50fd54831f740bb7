/*
 * Wraps a plain function as a LiveData Observer. Equality and hash come from the wrapped function,
 * so two adapters around the same function instance compare equal, for example when LiveData looks
 * up an observer to remove.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: (t: Any?) -> Unit)
    : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter &&
            this.getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
