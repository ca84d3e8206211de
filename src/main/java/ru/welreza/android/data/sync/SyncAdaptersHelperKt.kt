/*
 * Hour values for sync intervals and config staleness, visible to Java as SyncAdaptersHelperKt.
 */
@file:JvmName("SyncAdaptersHelperKt")

package ru.welreza.android.data.sync

val settingsSyncHours = 24L

val splashSyncHours = 24L

val firebaseSyncHours = 24L * 2

val firebaseStaleHours = 24L * 2
