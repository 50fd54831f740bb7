/*
 * Stops the update flow when isValidFields rejects the fields, hiding the loading indicator first.
 */
package com.example.testnavigationcopy.view.fragment.update_firmware

import java.util.concurrent.CancellationException

private suspend fun UpdateFirmwareFragment.checkDataLoggerTypeMatch(
) {
    if (!(isValidFields("checkDataLoggerTypeMatch"))) {
        hideProgressLoading()
        // Cancels the calling coroutine quietly instead of surfacing an error.
        throw CancellationException()
    }
}

internal suspend fun checkDataLoggerTypeMatchOnMain(fragment: UpdateFirmwareFragment) = fragment.checkDataLoggerTypeMatch()
