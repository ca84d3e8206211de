/*
 * Entry point for permission requests. It keeps only permissions that are not yet granted and
 * whose protection level from PermissionInfoCompat is 1. When none are left, it calls
 * onPermissionsGranted at once. Otherwise it registers a PermissionResultReceiver holding both
 * callbacks, then starts PermissionActivity with the remaining names; that activity's broadcast
 * drives one of the callbacks. The receiver is registered before the activity starts, so an early
 * result is not missed.
 */
package ru.ralveno.utils.permission

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.core.content.pm.PermissionInfoCompat

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PermissionUtilImpl : PermissionUtil, KoinComponent {
    private val context: Context by inject()

    override fun requestPermissions(
        permissions: List<String>,
        onPermissionsGranted: () -> Unit,
        onPermissionsDenied: () -> Unit,
    ) {
        val requestPermissions = ArrayList<String>()

        permissions.filter { permission ->
            ContextCompat.checkSelfPermission(
                context,
                permission
            ) != PackageManager.PERMISSION_GRANTED
        }.filter { permission ->
            PermissionInfoCompat.getProtection(
                context.packageManager.getPermissionInfo(permission, PackageManager.GET_META_DATA)
            ) == 1
        }.let { list -> requestPermissions.addAll(list) }


        if (requestPermissions.isNotEmpty()) {
            val permissionResultReceiver = PermissionResultReceiver(
                onPermissionsGranted = onPermissionsGranted,
                onPermissionsDenied = onPermissionsDenied,
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                    permissionResultReceiver,
                    PermissionResultReceiver.IntentFilter(),
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                context.registerReceiver(
                    permissionResultReceiver,
                    PermissionResultReceiver.IntentFilter()
                )
            }

            val intent = Intent(context, PermissionActivity::class.java)
            // The injected Context need not be an Activity, and starting an activity from a
            // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtras(PermissionActivity.Bundle(requestPermissions))
            context.startActivity(intent)
        } else {
            onPermissionsGranted()
        }
    }

    override fun hasPermission(permission: String): Boolean = ContextCompat.checkSelfPermission(
        context,
        permission
    ) == PackageManager.PERMISSION_GRANTED
}
