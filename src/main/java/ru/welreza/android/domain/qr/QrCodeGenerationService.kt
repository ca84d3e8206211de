/*
 * Declares QR code generation: generateQrCode runs as a Completable, observeQrState streams state,
 * and getTotpState answers once. TotpState and the QrCodeGenerationError subclasses give the
 * values and failures that callers can match on.
 */
package ru.welreza.android.domain.qr

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface QrCodeGenerationService {

    fun observeQrState(): Observable<*>
    fun generateQrCode(): Completable
    fun getTotpState(): Single<*>

    enum class TotpState {

        VALID,

        NOT_VALID,

        NEED_AUTH
    }

    sealed class QrCodeGenerationError: Exception() {

        /**
         * Не хватает разрешения на работу с биометрией
         */
        object NoBiometricsError : QrCodeGenerationError()

        object UnrecoverableKeyError : QrCodeGenerationError()

        object AuthRequiredError : QrCodeGenerationError()

        /**
         * Wraps any other throwable. message and toString defer to it, while getCause stays null
         * because the no-argument Exception constructor is used.
         */
        class UnknownError(private val originError: Throwable) : QrCodeGenerationError() {

            override val message: String?
                get() = originError.message

            override fun toString(): String = originError.toString()
        }

        object NeedTimeSyncError: QrCodeGenerationError()
    }
}
