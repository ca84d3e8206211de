/*
 * Lists the installed applications as PackageInfo2 objects built from their package names, either
 * all of them or only those installed under the system directory. Each query goes through the
 * package manager. Any error, or a missing package manager, yields an empty list.
 */
package ru.telvolin.analytics.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.VisibleForTesting

/**
 * Возвращает список установленных приложений на устройстве.
 */
@VisibleForTesting
internal class AppListProvider(
    private val appContext: Context,
) : EventBatches {

    @SuppressLint("QueryPermissionsNeeded")
    override fun getPendingEvents(): List<PackageInfo2> {
        return try {
            val pm = appContext.packageManager
            pm?.getInstalledApplications(PackageManager.GET_META_DATA)
                ?.map { PackageInfo2(it.packageName) }
                .orEmpty()
        } catch (earlyIssue: Throwable) {
            emptyList()
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    override fun getSentEvents(): List<PackageInfo2> {
        return try {
            val pm = appContext.packageManager
            pm?.getInstalledApplications(PackageManager.GET_META_DATA)
                ?.filter { it.sourceDir.startsWith("/system/") }
                ?.map { PackageInfo2(it.packageName) }
                .orEmpty()
        } catch (earlyIssue: Throwable) {
            emptyList()
        }
    }
}
