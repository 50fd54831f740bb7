/*
 * Two callbacks an implementer supplies to react to confirm or cancel.
 */
package com.example.testnavigationcopy.repository

interface DialogCallBack {
    fun onConfirmClick()
    fun onCancelClick()
}
