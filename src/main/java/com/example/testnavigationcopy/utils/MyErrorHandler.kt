/*
 * Turns a failed network call into a single user-facing error dialog. The object's public
 * exceptionError field is shared state, and whenever it holds an exception, handleError reports
 * that exception instead of the response. Exceptions are mapped by type to local messages, and
 * otherwise the HTTP status of the Retrofit response picks the dialog. For 4xx responses, the
 * error body is parsed with Gson into an ErrorResponseModel, so some codes can show the server's
 * own message. Status codes outside 400..599 show nothing.
 */
package com.example.testnavigationcopy.utils

import android.content.Context
import android.util.Log

import com.example.testnavigationcopy.R
import com.example.testnavigationcopy.extension.showErrorDialog
import com.example.testnavigationcopy.model.api.response_model.ErrorResponseModel
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.Response

private const val TAG = "MyErrorHandler"
object MyErrorHandler {
    var exceptionError: Exception? = null
    /**
     * Holds the status of the most recent response handled here and is overwritten on every call.
     */
    private var responseErrorCode: Int = 0

    /**
     * A pending exception takes priority over the response, which is null when the request failed
     * before any response arrived. It is cleared after its dialog so the following call falls back
     * to the response.
     */
    fun <T> handleError(context: Context, response: Response<T>?){

        if (exceptionError == null)
            // The elvis return ends the call with no dialog when there is neither a pending
            // exception nor a response.
            handleRetrofitError(context, response ?: return)
        else {
            handleException(context, exceptionError!!)
            exceptionError = null
        }

    }

    private fun <T> handleRetrofitError(context: Context, response: Response<T>){

        Log.i(TAG, "Error code: ${response.code()}")
        Log.i(TAG, "Error message: ${response.message()}")
        responseErrorCode = response.code()
        Log.i(TAG, "responseErrorCode= $responseErrorCode")
        // For example, 404 takes this branch and 503 takes the next one, while 200 or 302 match
        // neither branch, so no dialog appears.
        if (responseErrorCode in 400..499 && exceptionError == null){
            val string = response.errorBody()?.string()
            // Gson returns null for an empty error body, and then no dialog is shown. A body that is
            // not JSON (such as an HTML page) has no server message, so a local one is shown.
            val responseErrorModel = try {
                Gson().fromJson(string, ErrorResponseModel::class.java)
            } catch (e: JsonSyntaxException) {
                ErrorResponseModel().also { it.messages.add(context.getString(R.string.http_error_other_explanation)) }
            } ?: return

            Log.i(TAG, "responseErrorModel message: ${responseErrorModel.messages}")
            showDialogForEveryError(context, responseErrorCode, responseErrorModel)
        }else if (responseErrorCode in 500..599 && exceptionError == null){
            val responseErrorModel = ErrorResponseModel().also {
                it.error = 1
                it.messages.add("خطای داخلی سرور")
            }
            showDialogForEveryError(context, responseErrorCode, responseErrorModel)
        }

    }

    /**
     * Branch order matters here. UnknownHostException and SocketTimeoutException are both
     * subclasses of IOException, so they have to be tested before the IOException branch, or they
     * would get the general connection message.
     */
    private fun handleException(context: Context, e: Exception) {
        Log.i(TAG, "Exception: ${e.message}")
        Log.i(TAG, "printStackTrace: ${e.printStackTrace()}")

        // استخراج نوع خطای شبکه از exception
        when (e) {
            is UnknownHostException -> {
                // خطای عدم دسترسی به اینترنت
                val stringMessage = context.getString(R.string.un_know_host_exception_message_dialog)
                context.showErrorDialog(stringMessage)
            }
            is SocketTimeoutException -> {
                // خطای فاقد پاسخ
                val stringMessage = context.getString(R.string.socket_time_exception_message_dialog)
                context.showErrorDialog(stringMessage)
            }
            is IOException -> {
                // خطای ارتباطی
                val stringMessage = context.getString(R.string.io_exception_message_dialog, e.message.toString())
                // The exception message is passed to the resource string as a format argument, and
                // a null message becomes the text "null" through toString.
                context.showErrorDialog(stringMessage)
            }
            else -> {
                // خطای نامشخص
                val stringMessage = context.getString(R.string.un_know_exception)
                context.showErrorDialog(stringMessage)
            }
        }
    }

    /**
     * Reads messages[0], so the model needs at least one message. Codes 401, 403 and 404 show that
     * server text, while 405, 422, 500, 502 and 504 use their own resource strings. Every other
     * code, such as 400 or 409, shows the generic explanation.
     */
    private fun showDialogForEveryError(context: Context, errorCode:Int, response: ErrorResponseModel){
        val errorMessage = response.messages[0]

        /*خطاهای 4xx و 5xx*/
        when(errorCode){
            401 -> {
                context.showErrorDialog(errorMessage)
                Log.i(TAG, "error message: $errorMessage")
            }
            403 -> {
                Log.i(TAG, "403")
                context.showErrorDialog(errorMessage)
            }
            404 -> {
                context.showErrorDialog(errorMessage)
            }
            405 -> {
                val stringMessage = context.getString(R.string.http_error_405_explanation)
                context.showErrorDialog(stringMessage)
            }
            422 -> {
                val stringMessage = context.getString(R.string.http_error_422_explanation)
                context.showErrorDialog(stringMessage)
            }
            500 -> {
                val stringMessage = context.getString(R.string.http_error_500_explanation)
                context.showErrorDialog(stringMessage)
            }
            502 -> {
                val stringMessage = context.getString(R.string.http_error_502_explanation)
                context.showErrorDialog(stringMessage)
            }
            504 -> {
                val stringMessage = context.getString(R.string.http_error_504_explanation)
                context.showErrorDialog(stringMessage)
            }
            else -> {
                val stringMessage = context.getString(R.string.http_error_other_explanation)
                context.showErrorDialog(stringMessage)
            }
        }
    }
}
