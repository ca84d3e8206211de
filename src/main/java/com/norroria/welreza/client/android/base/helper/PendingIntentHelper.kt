package com.norroria.welreza.client.android.base.helper

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import ru.welreza.android.utils.IntentFactory

/**
 * Класс с методами для создания [PendingIntent]. Создает MUTABLE- или IMMUTABLE-версию
 * с учетом версии Android и начальной настройки.
 */
class PendingIntentHelper {
    /**
     * Every method follows one rule. If mutable on Android S or later, FLAG_MUTABLE is added. If
     * not mutable, FLAG_IMMUTABLE is added on any version. If mutable below S, the flags pass
     * unchanged, as pending intents there are mutable without a flag. From S on, a pending intent
     * must carry one of the two flags.
     */
    companion object {
        /**
         * Возвращает [PendingIntent] типа [PendingIntent.getBroadcast] c [flags] и [intent]
         *
         * Если [mutable] равно true и версия Android >= S (31)
         * то добавляет к [flags] флаг [PendingIntent.FLAG_MUTABLE]
         */

        fun getBroadcastIntent(
            context: Context,
            requestCode: Int,
            intent: Intent,
            flags: Int,
            mutable: Boolean = false,
        ): PendingIntent =
            if (mutable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(
                    context,
                    requestCode,
                    intent,
                    flags or PendingIntent.FLAG_MUTABLE
                )
            } else {
                // FLAG_IMMUTABLE is added whatever the Android version.
                if (!mutable) {
                    PendingIntent.getBroadcast(
                        context,
                        requestCode,
                        intent,
                        flags or PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    // mutable на Android ниже S: флаги без изменений
                    PendingIntent.getBroadcast(context, requestCode, intent, flags)
                }
            }

        /**
         * Возвращает [PendingIntent] типа [IntentFactory.createPendingIntent] c [flags] и [intent]
         *
         * Если [mutable] равно true и версия Android >= S (31)
         * то добавляет к [flags] флаг [PendingIntent.FLAG_MUTABLE]
         */
        fun getFactoryPendingIntent(
            context: Context,
            intent: Intent,
            requestCode: Int,
            flags: Int,
            mutable: Boolean = false,
        ): PendingIntent =
            if (mutable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Throws NullPointerException if the factory returns null.
                IntentFactory.createPendingIntent(
                    context,
                    intent,
                    requestCode,
                    flags or PendingIntent.FLAG_MUTABLE
                )!!
            } else {
                if (!mutable) {
                    IntentFactory.createPendingIntent(
                        context,
                        intent,
                        requestCode,
                        flags or PendingIntent.FLAG_IMMUTABLE
                    )!!
                } else {
                    // Mutable below S: the factory gets the caller's flags as they are.
                    IntentFactory.createPendingIntent(context, intent, requestCode, flags)!!
                }
            }

        /**
         * Возвращает [PendingIntent] типа [PendingIntent.getService] c [flags] и [intent]
         *
         * Если [mutable] равно true и версия Android >= S (31)
         * то добавляет к [flags] флаг [PendingIntent.FLAG_MUTABLE]
         */
        fun getServicePendingIntent(
            context: Context,
            requestCode: Int,
            intent: Intent,
            flags: Int,
            mutable: Boolean,
        ): PendingIntent =
            if (mutable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Unlike the other two methods, mutable has no default, so each caller must
                // choose.
                PendingIntent.getService(
                    context,
                    requestCode,
                    intent,
                    flags or PendingIntent.FLAG_MUTABLE
                )
            } else {
                if (!mutable) {
                    PendingIntent.getService(
                        context,
                        requestCode,
                        intent,
                        flags or PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    PendingIntent.getService(context, requestCode, intent, flags)
                }
            }
    }
}
