package com.example.testnavigationcopy.view.fragment.update_firmware

/**
 * Hides a loading indicator and displays a dialog showing the progress of the DCU update.
 */
private suspend fun UpdateFirmwareFragment.showUpdateDcuProgress(

) {
    // Hides the loading indicator before the progress dialog appears.
    hideProgressLoading()
    showUpdateDcuProgressBar()
}

internal suspend fun showUpdateDcuProgressOnMain(fragment: UpdateFirmwareFragment) = fragment.showUpdateDcuProgress()
