/*
 * Builds and shows android.app.Dialog windows from layout resources. The success, error and
 * warning dialogs show a message and one button that only dismisses. The general alerts show a
 * title, message, icon and two buttons that report to a DialogCallBack before closing. The three
 * message dialogs do their work in MainScope().launch, so the dialog appears later on the main
 * thread, while the alert functions build and show it on the caller's thread. Context extensions
 * forward to the plain functions, and @JvmName keeps their Java names apart.
 */
package com.example.testnavigationcopy.extension

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.example.testnavigationcopy.R
import com.example.testnavigationcopy.databinding.DialogAlertGeneralBinding
import com.example.testnavigationcopy.repository.DialogCallBack
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

fun showSuccessDialog(context: Context, message: String) {
    // MainScope runs this on the main thread, so the dialog is built and shown after this function
    // returns.
    MainScope().launch {
        val dialog = Dialog(context)
        // findViewById below only finds views once the content is set, so this must come first.
        dialog.setContentView(R.layout.dialog_successful_operation)

        // The window is sized after the content is set: full width, with the height taken from the
        // content.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Back presses and outside taps do not close it, so only the OK button dismisses.
        dialog.setCancelable(false)

        val messageTV = dialog.findViewById<TextView>(R.id.message_textView)
        val okBtn = dialog.findViewById<Button>(R.id.ok_button)

        messageTV.text = message

        okBtn.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
}

/**
 * Same steps as showSuccessDialog with a different layout; both layouts must hold the
 * message_textView and ok_button ids.
 */
fun showErrorDialog(context: Context, message: String) {
    MainScope().launch {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_error_operation)

        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(false)


        val messageTV = dialog.findViewById<TextView>(R.id.message_textView)
        val okBtn = dialog.findViewById<Button>(R.id.ok_button)

        messageTV.text = message

        okBtn.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
}

/**
 * Unlike the success and error dialogs, cancelability is chosen by the caller, and false leaves
 * the button as the only way to close.
 */
fun showWarningDialog( context: Context, message: String, setCancelable: Boolean = false,
    btnConfirmText: String = context.getString(R.string.understand)
): Dialog {
    var dialog = Dialog(context)
    // The Dialog is returned before this block runs, so it may not yet have content or be showing.
    MainScope().launch {
        dialog.setContentView(R.layout.dialog_warning_operation)

        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(setCancelable)

        val messageTV = dialog.findViewById<TextView>(R.id.message_textView)
        val okBtn = dialog.findViewById<Button>(R.id.ok_button)

        messageTV.text = message
        // When the caller passes nothing, the button text comes from the understand string
        // resource of the given context.
        okBtn.text = btnConfirmText

        okBtn.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
    return dialog
}

/**
 * Unlike the three dialogs above, no coroutine is used, so the dialog is already showing when this
 * returns.
 */
fun myShowDialog(
    context: Context,
    title: String,
    message: String,
    imageRsc: Drawable?,
    callBack: DialogCallBack,
    btnConfirmText: String = context.resources.getString(R.string.confirm),
    btnCancelText: String = context.resources.getString(R.string.cancel)
) {
    val dialog = Dialog(context)
    dialog.setContentView(R.layout.dialog_alert_general)
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    dialog.setCancelable(false)

    val titleDialog = dialog.findViewById<TextView>(R.id.tv_title_alert_dialog)
    val messageDialog = dialog.findViewById<TextView>(R.id.tv_message_dialog_alert)
    titleDialog.text = title
    messageDialog.text = message
    val iconDialog = dialog.findViewById<AppCompatImageView>(R.id.iv_icon_alert_dialog)
    val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel_dialog_alert)

    val btnConfirm = dialog.findViewById<Button>(R.id.btn_confirm_dialog_alert)

    btnConfirm.text = btnConfirmText
    btnCancel.text = btnCancelText
    // The drawable becomes the icon's background, so a null imageRsc leaves the icon with none.
    iconDialog.background = imageRsc
    // The callback runs before dismiss, and each button fires exactly one callback.
    btnConfirm.setOnClickListener {
        callBack.onConfirmClick()
        dialog.dismiss()
    }
    btnCancel.setOnClickListener {
        callBack.onCancelClick()
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Same alert as myShowDialog, but built through DialogAlertGeneralBinding with the caller's
 * inflater. setCancelable is never called, so it keeps the Dialog default of cancelable, and a
 * back press or outside tap closes it without calling either callback.
 */
fun myShowDialog2(
    layoutInflater: LayoutInflater,
    context: Context,
    title: String,
    message: String,
    imageRsc: Drawable?,
    callBack: DialogCallBack,
    btnConfirmText: String = context.resources.getString(R.string.confirm),
    btnCancelText: String = context.resources.getString(R.string.cancel)
): Pair<Dialog, View> {
    val dialog = Dialog(context)
    // Inflated with no parent, so the root's layout_ attributes are dropped and the window's
    // setLayout call below sets the size.
    val binding = DialogAlertGeneralBinding.inflate(layoutInflater)
    dialog.setContentView(binding.root)
    binding.tvTitleAlertDialog.text = title
    binding.tvMessageDialogAlert.text = message
    binding.ivIconAlertDialog.background = imageRsc
    binding.btnConfirmDialogAlert.text = btnConfirmText
    binding.btnCancelDialogAlert.text = btnCancelText
    binding.btnConfirmDialogAlert.setOnClickListener {
        callBack.onConfirmClick()
        dialog.dismiss()
    }
    binding.btnCancelDialogAlert.setOnClickListener {
        callBack.onCancelClick()
        dialog.dismiss()
    }
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    dialog.show()

    // The returned View is the shown dialog's content, so it stays in the dialog.
    return Pair(dialog, binding.root)
}

/**
 * The plain function and this extension take the same parameter types on the JVM, so each
 * extension gets its own name to avoid a clash.
 */
@JvmName("showSuccessDialogOn")
fun Context.showSuccessDialog(message: String) = showSuccessDialog(this, message)

@JvmName("showErrorDialogOn")
fun Context.showErrorDialog(message: String) = showErrorDialog(this, message)

@JvmName("myShowDialogOn")
fun Context.myShowDialog(
    title: String,
    message: String,
    imageRsc: Drawable?,
    callBack: DialogCallBack,
    btnConfirmText: String = resources.getString(R.string.confirm),
    btnCancelText: String = resources.getString(R.string.cancel)
) = myShowDialog(this, title, message, imageRsc, callBack, btnConfirmText, btnCancelText)
