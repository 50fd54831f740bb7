/*
 * Takes an image file Glide fetched, copies it into a cache file and shows that copy in the
 * registering fragment, then stops the progress indicator and disables the subscribe-number field.
 * A failed load only stops the progress and shows a short toast.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import android.graphics.drawable.Drawable
import android.widget.Toast
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

class GalleryImageTarget(
    private val cacheImageFile: File,
    private val fragment: RegisterDataLoggerDocumentFragment
) : CustomTarget<File>() {
    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        // Overwriting replaces an earlier image at the same cache path.
        resource.copyTo(cacheImageFile, overwrite = true)
        fragment.showImageFile(cacheImageFile)
        fragment.hideProgressLoading()
        fragment.binding.tieSubscribeNumber.isEnabled = false
        fragment.binding.tilSubscribeNumber.isEnabled = false
    }

    // A clear (e.g. when the fragment's view goes) is no failure; the copied file needs no release.
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        fragment.hideProgressLoading()
        Toast.makeText(fragment.requireContext(), "خطا در بارگذاری عکس از سرور", Toast.LENGTH_SHORT).show()
    }
}
