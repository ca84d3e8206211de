/*
 * The companion builds a filter for both actions. Once registered with that filter, the receiver
 * unregisters on the first broadcast it gets and then runs one of its two callbacks.
 */
package ru.ralveno.utils.permission

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Takes PermissionActivity's granted or denied broadcast, runs the matching callback once and
 * unregisters itself.
 */
class PermissionResultReceiver(
    private val onPermissionsGranted: () -> Unit,
    private val onPermissionsDenied: () -> Unit,
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Unregistering first means a later broadcast does not reach this instance, so at most one
        // callback runs.
        context.unregisterReceiver(this)
        // Any action other than the granted one, the denied one included, runs the denied
        // callback.
        if (intent.action == ACTION_PERMISSIONS_GRANTED) onPermissionsGranted() else onPermissionsDenied()
    }

    companion object {
        // The actions that PermissionActivity sends.
        private const val ACTION_PERMISSIONS_GRANTED = "onPermissionsGrantedAction"
        private const val ACTION_PERMISSIONS_DENIED = "onPermissionsDeniedAction"

        /**
         * The function shares its name with the platform class, so the return type and the
         * constructor need the fully qualified name.
         */
        fun IntentFilter(): android.content.IntentFilter = android.content.IntentFilter().apply {
            addAction(ACTION_PERMISSIONS_GRANTED)
            addAction(ACTION_PERMISSIONS_DENIED)
        }
    }
}
