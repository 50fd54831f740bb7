/*
 * Toggles a progress bar and overlay together with the enabled state of a content view's
 * descendants, blocking input while loading; the top-level functions forward to the extensions.
 */
package com.example.testnavigationcopy.extension

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

fun View.showLoadingExt(progressBar: ProgressBar, overlay: View) {
    progressBar.visibility = View.VISIBLE
    overlay.visibility = View.VISIBLE
    this.setViewsEnabledExt(false)
}

fun View.hideLoadingExt(progressBar: ProgressBar, overlay: View) {
    progressBar.visibility = View.GONE
    overlay.visibility = View.GONE
    this.setViewsEnabledExt(true)
}

/**
 * Recurses into nested groups, toggling each child; a ViewGroup receiver itself keeps its own
 * enabled state.
 */
private fun View.setViewsEnabledExt(enabled: Boolean) {
    if (this is ViewGroup) {
        for (i in 0 until this.childCount) {
            val child = this.getChildAt(i)
            child.isEnabled = enabled
            if (child is ViewGroup) {
                child.setViewsEnabledExt(enabled)
            }
        }
    } else {
        this.isEnabled = enabled
    }
}

/**
 * JvmName avoids a JVM signature clash with the extension, which compiles to a static method
 * taking the same parameters.
 */
@JvmName("showLoadingOn")
fun showLoadingExt(mainContentView: View, progressLoading: ProgressBar, progressOverlay: View) =
    mainContentView.showLoadingExt(progressLoading, progressOverlay)

@JvmName("hideLoadingOn")
fun hideLoadingExt(mainContentView: View, progressLoading: ProgressBar, progressOverlay: View) =
    mainContentView.hideLoadingExt(progressLoading, progressOverlay)
