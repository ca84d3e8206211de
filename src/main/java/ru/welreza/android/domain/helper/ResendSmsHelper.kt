package ru.welreza.android.domain.helper

/**
 * Класс для получения информации о возможности повторной
 * отправки СМС
 */
interface ResendSmsHelper {

    /**
     * This interface does not fix the unit of resendTimeout.
     */
    val resendTimeout: Int

    fun canResendSms(): Boolean

    fun startResendTimer()
}
