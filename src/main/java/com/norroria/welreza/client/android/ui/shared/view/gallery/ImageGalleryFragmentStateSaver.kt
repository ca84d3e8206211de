/*
 * Stores and restores ImageGalleryFragment's pending targetUri in a Bundle; a null bundle leaves
 * the field unchanged.
 */
package com.norroria.welreza.client.android.ui.shared.view.gallery

import android.net.Uri
import android.os.Bundle

fun ImageGalleryFragment.saveState(outState: Bundle) {
    outState.putParcelable(PARAM_TARGET_URI, targetUri)
}

fun ImageGalleryFragment.restoreState(bundle: Bundle?) {
    with(bundle ?: return) {
        targetUri = getParcelable<Uri>(PARAM_TARGET_URI)
    }
}

private const val PARAM_TARGET_URI = "targetUri"
