package com.example.testnavigationcopy.view.fragment.update_firmware

import android.util.Log
import com.example.testnavigationcopy.utils.datalogger_connection.DcuHelper
import java.io.File
import java.io.FileInputStream
import kotlin.math.roundToInt

/**
 * Splits a local file into chunks and sends them sequentially to the DCU.
 */
private suspend fun UpdateFirmwareFragment.chunkFileAndSendToDcu(
    file: File?,         // The file to be split and sent to the DCU.
    chunkSize: Int,      // The size of each chunk in bytes.
): Boolean {

    // use closes the stream on every return path, including a failed send or a cancel.
    FileInputStream(file).use { fis ->
        val numOfChunk = file?.length()?.div(chunkSize)
        // Estimated upload time in minutes, based on the number of chunks
        val timeFileUploading =
            (numOfChunk?.let { (it.toFloat() * 1.53 / 60).roundToInt() } ?: 0).toString() + " دقیقه"
        // The estimate assumes about 1.53 seconds per chunk, e.g. 200 chunks give 5 minutes.
        initProgressDialog("1/3 در حال ارسال فایل به دیتالاگر ...", timeFileUploading, 100)
        startTimerForProgressBarDialog("upload_file_progress_state")

        var chunkNumber = 1
        val buffer = ByteArray(chunkSize)

        while (true) {
            val read = fis.read(buffer)
            // read returns -1 at end of file; an empty file sends nothing and returns true.
            if (read == -1) {
                break
            }

            // 1. اگر سایز خوانده‌شده کمتر از chunkSize باشد، فقط همون تعداد بایت خونده‌شده را کپی می‌کنیم.
            //    در غیر این صورت (read == chunkSize) همان buffer رو مستقیماً می‌فرستیم.
            val chunkBytes = if (read < chunkSize) buffer.copyOf(read) else buffer

            val chunkHex = bytesToHexConverter(chunkBytes)
            val isSent = establishedSession("0C", chunkHex, DcuHelper.FWU_CHUNK_DELAY)

            // One failed chunk aborts the whole transfer with no retry.
            if (!isSent) {
                Log.i("UpdateFirmwareFragment", "Send chunk file Failed.")
                handleCloseDcuUpdateDialog()
                return false
            }
            // The log shows the index just sent; progress then receives the next one.
            Log.i("UpdateFirmwareFragment", "chunk ${chunkNumber++} sent.")
            initProgressDialogWhenDcuUpdating(chunkNumber, numOfChunk)

            // Cancel is checked only between chunks, and the flag is reset for the next run.
            if (isOperationCanceled) {
                Log.i("UpdateFirmwareFragment", "Operation canceled by user")
                isOperationCanceled = false
                return false
            }
        }
        // All chunks sent and confirmed successfully
        return true
    }
}

internal suspend fun chunkFileAndSendToDcuIo(file: File?, chunkSize: Int, fragment: UpdateFirmwareFragment) =
    fragment.chunkFileAndSendToDcu(file, chunkSize)
