package com.example.testnavigationcopy.view.fragment.update_firmware

import android.util.Log

private suspend fun UpdateFirmwareFragment.prepareUpdatedFile(
    url: String
) {
    updateFileDownloaded = saveUpdateFileDownloaded(url)

    updateFileSize = updateFileDownloaded?.length()
    // Throws if the download returned null, after updateFileSize was already set.
    updateFileCRCHex = crc16CCITTGenerator(updateFileDownloaded!!)

    // The hex CRC is parsed in base 16, e.g. "1D0F" gives 7439.
    updateFileCRCInt = updateFileCRCHex!!.toInt(16)

    Log.i("UpdateFirmwareFragment", "updateFileSize: ${updateFileSize}")
    Log.i("UpdateFirmwareFragment", "version: ${updateFileVersion} ")
    Log.i("UpdateFirmwareFragment", "name: ${updateFileName} ")
    Log.i("UpdateFirmwareFragment", "onResultCheckFile: Url= $url")

    hideProgressLoading()
}

internal suspend fun downloadUpdateFileOnMain(fragment: UpdateFirmwareFragment, url: String) = fragment.prepareUpdatedFile(url)
