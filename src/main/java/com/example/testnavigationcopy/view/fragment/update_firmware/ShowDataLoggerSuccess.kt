/*
 * Shows a dialog telling the user the datalogger update finished successfully, through an internal
 * wrapper around the private extension.
 */
package com.example.testnavigationcopy.view.fragment.update_firmware

import com.example.testnavigationcopy.extension.showSuccessDialog

private suspend fun UpdateFirmwareFragment.showDataLoggerSuccess(
) {
    requireContext().showSuccessDialog("عملیات به روزرسانی دیتالاگر با موفقیت به پایان رسید")
}

internal suspend fun showDataLoggerSuccessOnMain(fragment: UpdateFirmwareFragment) = fragment.showDataLoggerSuccess()
