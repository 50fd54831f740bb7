/*
 * Adapts the two-button DialogCallBack to one Boolean lambda: confirm passes true and cancel
 * passes false.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import com.example.testnavigationcopy.repository.DialogCallBack

class DeleteImageDialogCallback(
    private val callback: (Boolean) -> Unit
) : DialogCallBack {
    override fun onConfirmClick() {
        callback(true)
    }

    override fun onCancelClick() {
        callback(false)
    }
}
