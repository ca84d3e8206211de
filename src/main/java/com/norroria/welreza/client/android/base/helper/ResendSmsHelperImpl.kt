/*
 * Keeps in memory when the last SMS timer started, and derives from it whether a resend is allowed
 * and how many seconds remain. startResendTimer must be called when an SMS is sent; until then
 * resends are allowed and the timeout is zero.
 */
package com.norroria.welreza.client.android.base.helper

import javax.inject.Singleton

import org.joda.time.LocalDateTime
import org.joda.time.Seconds

import ru.welreza.android.domain.helper.ResendSmsHelper
import ru.welreza.android.utils.DateTimeUtils

/**
 * Хелпер для определения времени последней отправки смс.
 */
@Singleton
class ResendSmsHelperImpl : ResendSmsHelper {
    private var lastSmsTime: LocalDateTime? = null

    /**
     * Можно ли повторно отправить смс.
     */
    override fun canResendSms(): Boolean {
        return (lastSmsTime?.let { lastSms ->
            val currentTime: LocalDateTime = DateTimeUtils.currentDateTime()
            // Requires strictly more than 60 seconds to have passed since the timer started.
            lastSms.plusSeconds(SEND_SMS_TIMEOUT).isBefore(currentTime)
        } ?: true)
    }

    /**
     * Опредилить момент запуска таймера.
     */
    override fun startResendTimer() {
        lastSmsTime = DateTimeUtils.currentDateTime()
    }

    /**
     * Определение таймаута для отправки смс.
     */
    override val resendTimeout: Int get() {
        val last = lastSmsTime ?: return 0
        val seconds: Int = Seconds.secondsBetween(last, DateTimeUtils.currentDateTime()).seconds
        // A timer started 45 seconds ago gives 15, and at 60 seconds or more the result is 0.
        return if (seconds > SEND_SMS_TIMEOUT) 0 else (SEND_SMS_TIMEOUT - seconds)
    }

    private companion object {
        private const val SEND_SMS_TIMEOUT = 60
    }
}
