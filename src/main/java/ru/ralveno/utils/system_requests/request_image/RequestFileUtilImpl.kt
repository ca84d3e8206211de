/*
 * Obtains images from the gallery or the camera once runtime permissions are granted. Each method
 * asks PermissionUtil for its permissions. If they are granted, it builds a system intent and
 * sends it through SystemRequestUtil. If they are denied, permissionsDenied is called. The gallery
 * path passes the raw result Intent to the caller. The camera path writes the returned bitmap to a
 * fixed cache file and passes that file's Uri.
 */
package ru.ralveno.utils.system_requests.request_image

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import ru.ralveno.utils.permission.PermissionUtil
import java.io.File
import java.io.FileOutputStream
import org.koin.core.component.KoinComponent
import ru.ralveno.utils.system_requests.SystemRequestUtil

class RequestFileUtilImpl(
    private val permissionUtil: PermissionUtil,
    private val systemRequestUtil: SystemRequestUtil,
    private val context: Context,
) : RequestFileUtil, KoinComponent {

    override fun requestImageFromGallery(
        requestResult: (Intent) -> Unit,
        permissionsDenied: () -> Unit
    ) {
        // The gallery path asks only for storage read access.
        val permissions = listOf(Manifest.permission.READ_EXTERNAL_STORAGE)

        permissionUtil.requestPermissions(
            requestedPermissions = permissions,
            permissionsGranted = {

                val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    // Asks pickers to offer content already on the device.
                    putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                    type = "image/*"
                }
                val systemIntent = Intent.createChooser(intent, "Выберите изображение")

                //перенаправляем интент системе
                systemRequestUtil.systemRequest(systemIntent, requestResult)
            },
            permissionsDenied = permissionsDenied
        )
    }

    override fun requestImageFromCamera(
        requestResult: (Uri) -> Unit,
        permissionsDenied: () -> Unit
    ) {
        // Camera capture requests both storage read and camera access.
        val permissions = listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        permissionUtil.requestPermissions(
            requestedPermissions = permissions,
            permissionsGranted = {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                systemRequestUtil.systemRequest(intent) { intentResult ->
                    val tempFile = File(context.externalCacheDir, "temp_captured_image.jpg")
                    // The same file name is reused for every capture, so each capture replaces the
                    // previous one; FileOutputStream also creates the file if it does not exist.
                    if (tempFile.delete()) {
                        tempFile.createNewFile()
                    }

                    //rewriting a file
                    val bitmap = intentResult.extras?.get("data") as? Bitmap
                    FileOutputStream(tempFile).use {
                        // Quality 100 is the highest JPEG setting.
                        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    }

                    requestResult.invoke(Uri.fromFile(tempFile))
                }
            },
            permissionsDenied = permissionsDenied
        )
    }
}
