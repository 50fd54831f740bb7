/*
 * Obtains the update file for a URL, records its size, derives its CRC as hex text and as an
 * integer, logs the results and hides the loading indicator. If no file comes back, it shows an
 * error dialog and returns early, leaving the CRC fields unchanged.
 */
package com.example.testnavigationcopy.view.fragment.update_firmware

import android.util.Log
import com.example.testnavigationcopy.extension.showErrorDialog

private suspend fun UpdateFirmwareFragment.prepareUpdatedFile(
    url: String
) {
    updateFileDownloaded = saveUpdateFileDownloaded(url)

    // A failed download leaves size 0, so the update button reports that no file was received.
    updateFileSize = updateFileDownloaded?.length() ?: 0L
    if (updateFileDownloaded == null) {
        hideProgressLoading()
        showErrorDialog(requireContext(), "فایل دریافت نشده است!")
        return
    }
    updateFileCRCHex = crc16CCITTGenerator(updateFileDownloaded!!)

    // Parses the CRC hex as base 16; for example, "1D0F" would become 7439.
    updateFileCRCInt = updateFileCRCHex!!.toInt(16)

    Log.i("UpdateFirmwareFragment", "updateFileSize: ${updateFileSize}")
    Log.i("UpdateFirmwareFragment", "version: ${updateFileVersion} ")
    Log.i("UpdateFirmwareFragment", "name: ${updateFileName} ")
    Log.i("UpdateFirmwareFragment", "onResultCheckFile: Url= $url")

    hideProgressLoading()
}

internal suspend fun downloadUpdateFileOnMain(fragment: UpdateFirmwareFragment, url: String) = fragment.prepareUpdatedFile(url)
