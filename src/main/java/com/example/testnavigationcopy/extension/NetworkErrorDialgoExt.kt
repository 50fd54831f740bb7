/*
 * Shows a dialog reporting a failed network connection, with its message filled from a string
 * resource and an OK button that dismisses it.
 */
package com.example.testnavigationcopy.extension

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.example.testnavigationcopy.R

fun showNetworkErrorDialog(context: Context) {
    val dialog = Dialog(context)
    dialog.setContentView(R.layout.dialog_error_operation)

    // Full screen width and 45% of its height; on a 1080x2400 screen that gives 1080 by 1080
    // pixels.
    val width = (context.resources.displayMetrics.widthPixels * 1.0f).toInt()
    val height = (context.resources.displayMetrics.heightPixels * 0.45f).toInt()

    dialog.window?.setLayout(width, height)

    val okBtn = dialog.findViewById<Button>(R.id.ok_button)
    val messageTv = dialog.findViewById<TextView>(R.id.message_textView)
    messageTv.text = context.getString(R.string.error_network_connection_failed)

    okBtn.setOnClickListener {
        dialog.dismiss()
    }

    dialog.show()
}
