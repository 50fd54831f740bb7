package com.example.testnavigationcopy.view.fragment.update_firmware

/**
 * Sends the current location of the datalogger to the remote server.
 */
private suspend fun UpdateFirmwareFragment.sendLocationToServer(
) {
    // Delegates entirely to the fragment method and adds no handling.
    sendDataLoggerLocationToSever()
}
