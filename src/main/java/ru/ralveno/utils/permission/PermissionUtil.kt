package ru.ralveno.utils.permission

/**
 * Asks the user for runtime permissions (PermissionUtilImpl does it through PermissionActivity).
 */
interface PermissionUtil {
    fun requestPermissions(
        requestedPermissions: List<String>,
        permissionsGranted: () -> Unit,
        permissionsDenied: () -> Unit,
    )

    fun hasPermission(permission: String): Boolean
}
