/*
 * Cancels the waiting continuation when the attached dialog is cancelled, so the suspended caller
 * gets cancellation rather than a value.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import android.content.DialogInterface
import kotlinx.coroutines.CancellableContinuation

internal class TimePickerCancelListener(
    private val cont: CancellableContinuation<List<String>>
) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface) {
        cont.cancel()
    }
}
