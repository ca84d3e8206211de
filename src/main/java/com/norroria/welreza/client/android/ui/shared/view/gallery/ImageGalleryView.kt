/*
 * The contract the presenter uses to read the current image, open the file selector, start copying
 * and show progress and results.
 */
package com.norroria.welreza.client.android.ui.shared.view.gallery

import android.net.Uri
import com.norroria.welreza.client.android.base.view.BaseView

interface ImageGalleryView: BaseView {
    fun showProgress()
    fun getCurrentImage(): String
    fun showCopyError()
    fun showCopySuccess()
    fun hideProgress()
    fun openFileSelector(initialPath: String)
    fun saveToTarget(targetUri: Uri)
}
