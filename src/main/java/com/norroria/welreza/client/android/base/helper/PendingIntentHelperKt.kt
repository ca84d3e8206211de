@file:JvmName("PendingIntentHelperKt")

package com.norroria.welreza.client.android.base.helper

import android.app.PendingIntent
import android.os.Build

import androidx.core.app.TaskStackBuilder

/**
 * Возвращает [PendingIntent] типа [TaskStackBuilder] c [flags]
 *
 * Если [mutable] равно true и версия Android >= S ( 31)
 * то добавляет к [flags] флаг [PendingIntent.FLAG_MUTABLE]
 */
fun TaskStackBuilder.getTaskStackPendingIntent(
    requestCode: Int,
    flags: Int,
    mutable: Boolean = false,
): PendingIntent? {
    // Same rule as PendingIntentHelper. From S on, the flags must carry FLAG_MUTABLE or
    // FLAG_IMMUTABLE.
    return if (mutable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        this.getPendingIntent(
            requestCode,
            flags or PendingIntent.FLAG_MUTABLE
        )
    } else if (!mutable) {
        this.getPendingIntent(requestCode, flags or PendingIntent.FLAG_IMMUTABLE)
    } else {
        // Below S, pending intents are mutable without a flag.
        this.getPendingIntent(requestCode, flags)
    }
}
