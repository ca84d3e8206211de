/*
 * Supplies app and device facts read from the Context, the package manager and the secure
 * settings. Most values are recomputed on every read. The package info and versionCode are looked
 * up once and then cached lazily.
 */
package com.norroria.welreza.client.android.base.helper

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import javax.inject.Singleton
import ru.welreza.android.domain.helper.AppInfo
import ru.welreza.android.logger.Logger

@Singleton
class AppInfoImpl(
    private val mContext: Context
) : AppInfo {

    private var isVersionResolved = false

    private val buildYear = "2025"

    override val buildNumber: Int get() = Build.VERSION.SDK_INT

    /**
     * True when isVersionResolved is set or the app's flags contain FLAG_DEBUGGABLE. Nothing in
     * this class sets isVersionResolved, so only the flag decides.
     */
    override val isDebugBuild: Boolean get() = isVersionResolved ||
        (mContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /**
     * Reads Settings.Secure.ANDROID_ID and logs it, falling back to "androidIdIsNull" when the
     * setting is null.
     */
    override val platformName: String get() = with(
        Settings.Secure.getString(
            mContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    ) {
        Logger.debug { "Device ID = $this" }
        this ?: "androidIdIsNull"
    }

    override val isTablet: Boolean get() = true

    override val installerName: String get() = "8.9.1.1-hms-8-9-1-1.27392.CI_1817260"

    /**
     * Gives the package's versionName, or "unknown" when the package info could not be read.
     */
    override val deviceModel: String get() = packageInfo?.versionName ?: "unknown"

    /**
     * A NameNotFoundException is logged and yields null. That null is cached too, so the lookup is
     * not retried.
     */
    private val packageInfo by lazy {
        try {
            mContext.packageManager?.getPackageInfo(mContext.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.error(e)
            null
        }
    }

    /**
     * Yields -1 whenever the package info is null.
     */
    override val versionCode by lazy {
        packageInfo?.versionCode ?: -1
    }

    companion object

}
