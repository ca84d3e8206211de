/*
 * Looks up the device policy and window system services from the stored context.
 */
package ru.telvolin.analytics.sdk

import android.app.admin.DevicePolicyManager
import android.content.Context
import android.view.WindowManager
import androidx.annotation.RestrictTo

@RestrictTo
class SystemServiceProvider(val context: Context) {

    fun getDevicePolicyManager(): DevicePolicyManager? {
        // The as? cast returns null instead of throwing when the service is absent or of another
        // type.
        return context.getSystemService(Context.DEVICE_POLICY_SERVICE) as? DevicePolicyManager?
    }

    fun getWindowManager(): WindowManager? {
        return context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager?
    }
}
