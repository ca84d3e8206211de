package ru.welreza.android.domain.safety

import io.reactivex.Observable
import ru.welreza.entities.deviceregistration.dskpp.AuthenticationResponse
import ru.welreza.entities.deviceregistration.dskpp.StartRegistrationResponse

/**
 *  Контракт сервиса работы с процессом регистрации Dskpp
 */
interface DskppRegistrationService {
    /**
     * Подписка на состояние и информаци о текущем процессе
     * @return поток с информацией о текущем процессе
     */
    fun observeProcessInfo(): Observable<ProcessInfo>

    /**
     * Подписка на данные и проверку кода
     * @return поток с информацией о ходе проверки кода
     */
    fun observeOtpStatus(): Observable<Any>

    /**
     * Запуск сервиса
     *
     * @param qrConnectLaunchType тип запуска
     * @param startRegistrationResponse данные для продолжения регистрации
     */
    fun startDskppRegistration(
        qrConnectLaunchType: QrConnectLaunchType,
        startRegistrationResponse: StartRegistrationResponse? = null
    )

    /**
     * Передача кода доступа(OTP) в сервис на бекенде
     *
     * @param submitOtpCode значение OTP кода
     */
    fun submitOtpCode(submitOtpCode: String)

    fun stop()

    /**
     * throwable and codeLength default to null, so a state can be reported without an error or
     * code length.
     */
    data class ProcessInfo(
        val processState: ProcessState,
        val throwable: Throwable? = null,
        val codeLength: Int? = null
    )

    fun formatCode(code: String, length: Int): String

    /**
     * Sealed, so handlers can branch over every Dskpp error exhaustively. The two object cases
     * carry no data.
     */
    sealed class DskppError : Throwable() {
        object TotpInvalid : DskppError()
        object MacConfirmationFail : DskppError()
        /**
         * message and toString both include the authentication status, so logs show which status
         * caused the failure.
         */
        class StatusNotSuccess(private val status: AuthenticationResponse.Status) :
            DskppError() {
            override val message: String
                get() = "StatusNotSuccess, otpStatus: $status, + ${super.message}"

            override fun toString(): String =
                "StatusNotSuccess, otpStatus: $status, ${super.toString()}"
        }
    }

    enum class ProcessState {
        NOT_INIT,
        STARTED,
        OTP_CODE_CONFIRMATION,
        OTP_CODE_ENTERED,
        FINISHED,
    }
}
