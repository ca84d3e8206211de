/*
 * Requests the runtime permissions named in its launch extras, reports the outcome as a broadcast
 * whose action is the granted or denied string, then finishes. onCreate splits the list into two
 * groups. Permissions for which the system says to show a rationale go to rationalePermissions,
 * and the rest go to permissionsToRequest. If any remain to request, only those go to the system
 * dialog, and onRequestPermissionsResult decides the outcome. Otherwise an AlertDialog lists
 * descriptions from PermissionVocabulary and offers the app settings screen. Every exit passes
 * through finishWithResult, so callers hear at most one broadcast.
 */
package ru.ralveno.utils.permission

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import ru.ralveno.sdk.R

internal class PermissionActivity : AppCompatActivity() {
    private val permissionsToRequest = mutableListOf<String>()
    private val rationalePermissions = mutableListOf<String>()

    /**
     * The isFinishing guard means a second exit path sends no extra broadcast, for example the
     * dismiss listener firing after a button handler has already finished.
     */
    private fun finishWithResult(action: String) {
        if (isFinishing) return
        sendBroadcast(Intent(action))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionsToRequest.clear()
        intent.getStringArrayListExtra(REQUEST_PERMISSIONS_LIST).apply {
            if (isNullOrEmpty()) {
                finishWithResult(ACTION_PERMISSIONS_GRANTED)
                return
            }
            // When any other permission is present, these are neither requested nor explained to
            // the user.
            rationalePermissions += this.filter { permission ->
                ActivityCompat.shouldShowRequestPermissionRationale(this@PermissionActivity, permission)
            }
            permissionsToRequest += this subtract rationalePermissions
        }

        if (permissionsToRequest.isNotEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsToRequest.toTypedArray(), REQUEST_CODE)
        } else {
            val permissions = PermissionVocabulary.values().map { permission -> permission.name }
            val rationaleMessage = StringBuilder()
            rationaleMessage.append(getString(R.string.permission_explain))
            rationalePermissions.forEach { permission ->
                if (permissions.contains(permission.substringAfterLast("."))) {
                    rationaleMessage.append("\n")
                    rationaleMessage.append(PermissionVocabulary.valueOf(permission.substringAfterLast(".")).desc)
                }
            }

            @SuppressLint("RestrictedApi")
            AlertDialog
                .Builder(this)
                .setOnDismissListener {
                    // AlertDialog buttons also dismiss the dialog, so this runs after either
                    // button. After Разрешить, it reports denied once the settings screen has been
                    // started.
                    finishWithResult(ACTION_PERMISSIONS_DENIED)
                }
                .setMessage(rationaleMessage)
                .setNegativeButton("Отмена") { _, _ ->
                    finishWithResult(ACTION_PERMISSIONS_DENIED)
                }
                .setPositiveButton("Разрешить") { _, _ ->

                    intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri: Uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }
                .show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CODE) {
            // An interrupted request delivers empty result arrays, which this size check treats as
            // denial.
            if (grantResults.size != permissionsToRequest.size) {
                finishWithResult(ACTION_PERMISSIONS_DENIED)
                return
            }

            if (grantResults.firstOrNull { grantResult -> grantResult == PackageManager.PERMISSION_DENIED } != null) {
                finishWithResult(ACTION_PERMISSIONS_DENIED)
                return
            }

            finishWithResult(ACTION_PERMISSIONS_GRANTED)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    companion object {
        private const val REQUEST_CODE = 777
        private const val REQUEST_PERMISSIONS_LIST = "requestPermissionsList"
        private const val ACTION_PERMISSIONS_GRANTED = "onPermissionsGrantedAction"
        private const val ACTION_PERMISSIONS_DENIED = "onPermissionsDeniedAction"

        // Extras with the permissions this activity has to request
        fun Bundle(permissionsList: ArrayList<String>): Bundle = android.os.Bundle().apply {
            putStringArrayList(REQUEST_PERMISSIONS_LIST, permissionsList)
        }
    }
}
