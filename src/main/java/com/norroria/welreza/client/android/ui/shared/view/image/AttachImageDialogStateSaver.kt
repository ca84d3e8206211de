/*
 * Saves an AttachImageDialog's multiple-selection flag and camera image Uri into a Bundle and
 * reads them back; a null bundle on restore leaves both properties unchanged.
 */
package com.norroria.welreza.client.android.ui.shared.view.image

import android.os.Bundle

fun AttachImageDialog.saveState(outState: Bundle) {
    outState.putBoolean(MULTIPLE, allowMultiple)
    outState.putParcelable(CAMERA_URI, cameraImageUri)
}

fun AttachImageDialog.restoreState(bundle: Bundle?) {
    bundle ?: return
    allowMultiple = bundle.getBoolean(MULTIPLE)
    cameraImageUri = bundle.getParcelable(CAMERA_URI)
}

private const val MULTIPLE = "mAllowMultiple"
private const val CAMERA_URI = "mCameraUri"
