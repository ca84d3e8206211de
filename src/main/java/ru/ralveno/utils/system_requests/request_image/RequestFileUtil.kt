package ru.ralveno.utils.system_requests.request_image

import android.content.Intent
import android.net.Uri

/**
 * Gets an image from the gallery or the camera, asking for the permissions first.
 */
interface RequestFileUtil {
    fun requestImageFromGallery(requestResult: (Intent) -> Unit, permissionsDenied: () -> Unit)

    fun requestImageFromCamera(requestResult: (Uri) -> Unit, permissionsDenied: () -> Unit)
}
