/*
 * Context extension helpers. They find this process's name by matching its pid among the activity
 * manager's running processes, and treat the process as main when that name equals the package
 * name. They also check the network-state permission and load an asset properties file into a map.
 */
package ru.telvolin.analytics.sdk

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import android.util.Log
import androidx.annotation.RestrictTo
import java.io.InputStream
import java.util.Properties

@RestrictTo
fun Context.getCurrentProcessName(): String? {
    // If getting the pid fails, or there is no ActivityManager, the result is null instead of an
    // exception.
    val pid = runCatching { Process.myPid() }.getOrNull() ?: return null
    val activityManager =
        getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return null

    return activityManager.runningAppProcesses
        ?.firstOrNull { it.pid == pid }
        ?.processName
}

@RestrictTo
fun Context.hasNetworkStatePermission(): Boolean {
    return checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) ==
            PackageManager.PERMISSION_GRANTED
}

@RestrictTo
fun Context.isMainProcess(): Boolean {
    // Returns false when the process name is unknown, because null never equals packageName.
    return getCurrentProcessName() == packageName
}

fun Context.readAnalyticsProperties(): LinkedHashMap<String, String> {
    val propMap = LinkedHashMap<String, String>()
    var input: InputStream? = null
    try {
        input = assets.open("mtsAnalytics.properties")
        val properties = Properties()
        properties.load(input)
        properties.forEach {
            propMap[it.key.toString()] = it.value.toString()
        }
    } catch (e: Exception) {
        // A missing asset or a failed load is only logged, so the returned map is empty.
        Log.e("Read properties", "failed")

    } finally {
        input?.close()
    }
    return propMap
}
