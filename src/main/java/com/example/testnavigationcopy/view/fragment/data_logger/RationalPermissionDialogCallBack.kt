/*
 * Handles the dialog's buttons. Confirm asks again for the permission named by request, compared
 * against the fragment's CAMERA and GALLERY values; cancel does nothing.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import com.example.testnavigationcopy.repository.DialogCallBack

class RationalPermissionDialogCallBack(private val request: String,
									   private val fragment: RegisterDataLoggerDocumentFragment): DialogCallBack {
	override fun onConfirmClick() {
		//request again
		if(request == fragment.CAMERA) {
			fragment.getCameraPermission()
		}
		else if(request == fragment.GALLERY) {
			fragment.getGalleryPermission()
		}
	}

	override fun onCancelClick() {
		//do nothing here
	}
}
