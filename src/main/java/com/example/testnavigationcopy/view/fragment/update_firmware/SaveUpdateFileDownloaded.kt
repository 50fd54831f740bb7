/*
 * Fetches a file from a URL through the firmware API and, on a successful response, writes its
 * body stream to a file through the fragment's saveInputStreamToFile. It returns that file, or
 * null.
 */
package com.example.testnavigationcopy.view.fragment.update_firmware

import android.util.Log
import com.example.testnavigationcopy.remote.retrofit.RetrofitService
import java.io.File
import java.io.InputStream
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun saveUpdateFileDownloadedIo(
    url: String, fragment: UpdateFirmwareFragment
): File? = with(fragment) {
    // A non-success response, empty body or any exception yields null instead of throwing;
    // cancellation still propagates.
    return try {
        val dataLoggerFile = RetrofitService.firmwareFileApi.getFileFromUrl(url)
        if (dataLoggerFile.isSuccessful) {
            val inputStream: InputStream? = dataLoggerFile.body()?.byteStream()
            inputStream?.let {
                saveInputStreamToFile(it)
            }
        } else {
            null
        }
    } catch (e: CancellationException) {
        // Rethrown so the generic Exception handler below doesn't swallow coroutine cancellation.
        throw e
    } catch (e: Exception) {
        Log.i("FirmwareFileModel", "error: $e")
        null
    }
}
