/*
 * Builds a JSON QR payload carrying a TOTP code and device identifiers, and periodically checks
 * whether the last issued code is still current. getTotpState first runs generateQrCode, which
 * deletes the key through KeyManager and turns keystore failures into domain errors, then requires
 * synced time, formats the TOTP from secure data, publishes it to totpSubject and wraps a Base64
 * payload in a JSON envelope. observeQrState returns one shared stream that, on subscription,
 * starts an interval comparing the code held in totpSubject with a freshly formatted one and emits
 * VALID, NOT_VALID or NEED_AUTH. totpSubject is the state linking both paths, so comparisons are
 * meaningful only after getTotpState has published a code.
 */
package ru.welreza.android.data.safety

import android.security.keystore.UserNotAuthenticatedException
import com.google.gson.GsonBuilder
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.security.UnrecoverableKeyException
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.domain.qr.QrCodeGenerationService
import ru.welreza.android.domain.qr.QrCodeGenerationService.QrCodeGenerationError.AuthRequiredError
import ru.welreza.android.domain.qr.QrCodeGenerationService.QrCodeGenerationError.NeedTimeSyncError
import ru.welreza.android.domain.qr.QrCodeGenerationService.QrCodeGenerationError.UnknownError
import ru.welreza.android.domain.qr.QrCodeGenerationService.QrCodeGenerationError.UnrecoverableKeyError
import ru.welreza.android.domain.qr.QrCodeGenerationService.TotpState
import ru.welreza.android.domain.repository.SecureDataRepository
import ru.welreza.android.domain.safety.DskppRegistrationService
import ru.welreza.android.domain.safety.KeyManager
import ru.welreza.android.domain.time.TimeProvider
import ru.welreza.android.domain.usecase.base.EmptyDisposable
import ru.welreza.android.logger.Logger
import ru.welreza.entities.deviceregistration.qr.QrCodeData
import ru.welreza.entities.deviceregistration.qr.QrCodeData.PayloadData
import ru.welreza.feature.qrAuth.logCurrentTime

internal class QrCodeGenerationServiceImpl constructor(
    private val keyManager: KeyManager,
    private val dskppRegistrationService: DskppRegistrationService,
    private val secureDataRepository: SecureDataRepository,
    private val timeProvider: TimeProvider,
    private val scheduler: Scheduler,
    private val crashlyticsManager: CrashlyticsManager,
) : QrCodeGenerationService {

    /**
     * Seeded with an empty string so combineLatest in compareOtpCodes always has a last code;
     * before any generation the comparison is against "". Serialized because codes are published
     * from scheduler threads.
     */
    private val totpSubject: Subject<String> = BehaviorSubject
        .createDefault("")
        .toSerialized()

    /**
     * Counts failures of generateQrCode since the last successful deletion.
     */
    private val errorCount = AtomicInteger(0)

    override fun generateQrCode(): Completable = keyManager
        .deleteKey()
        .doOnComplete(::resetErrorCount)
        .onErrorResumeNext(::toCompletableError)

    override fun getTotpState(): Single<String> = generateQrCode()
        .andThen(Single.just(timeProvider.remoteTime != null || timeProvider.isTimeTrusted))
        .flatMap(::checkTimeSyncAndGenerate)
        .subscribeOn(scheduler)

    override fun observeQrState(): Observable<TotpState> = totpObservable

    /**
     * Lazy, so every caller of observeQrState shares one stream and one state subject.
     */
    private val totpObservable: Observable<TotpState> by lazy { createTotpObservable() }

    private fun createTotpObservable(): Observable<TotpState> {
        val totpStateSubject: Subject<TotpState> = PublishSubject
            .create<TotpState>()
            .toSerialized()

        // Holds the running interval subscription so a new subscription disposes the previous one
        // and disposal can stop it.
        val currentSubscription = AtomicReference<Disposable>(EmptyDisposable())

        return totpStateSubject
            .doOnSubscribe { disposable ->
                val totpTtl = secureDataRepository.getSecureData().blockingGet().totpTtlInSec!!
                val updateStateStream = Observable
                    .interval(totpTtl.toLong(), TimeUnit.SECONDS)
                    .flatMapSingle { tick ->
                        compareOtpCodes().doOnError { e ->
                            if (e is UserNotAuthenticatedException) {
                                // NEED_AUTH is pushed before the error reaches retry, so observers
                                // learn about it even though the stream recovers.
                                totpStateSubject.onNext(TotpState.NEED_AUTH)
                            }
                        }
                    }
                    .retry()

                // getAndSet returns the previous subscription, which is disposed here so only one
                // interval runs.
                currentSubscription
                    .getAndSet(
                        updateStateStream
                            .subscribe { isValid ->
                                totpStateSubject.onNext(if (isValid) TotpState.VALID else TotpState.NOT_VALID)
                            }
                    ).disposeIfNotDisposed()
            }
            .doOnDispose {
                // Stops the interval when the downstream subscription is disposed.
                currentSubscription.get().dispose()
            }
            .subscribeOn(scheduler)
    }

    /**
     * Appends a random UUID to the trimmed hid, reverses the characters and removes hyphens. For
     * hid "AB" and UUID "12-34", "AB12-34" becomes "43-21BA", then "4321BA".
     */
    private fun generateRandomId(hidCode: String): String {
        return (hidCode.trim() + UUID.randomUUID())
            .toCharArray()
            .apply(CharArray::reverse)
            .let { String(it) }
            .replace("-", "")
    }

    private fun checkTimeSyncAndGenerate(isTimeSynced: Boolean): Single<String> {
        Logger.debug { timeSyncMessage(isTimeSynced) }
        crashlyticsManager.logCurrentTime(timeProvider.remoteTime)
        return if (isTimeSynced) {
            generateQrPayload()
        } else {
            // Recorded before failing so missing time sync shows up in crash reports.
            crashlyticsManager.recordException(Exception("QrCodeGenerationServiceImpl. Ошибка NeedTimeSyncError"))
            Single.error(NeedTimeSyncError)
        }
    }
    private fun generateQrPayload(): Single<String> {

        // HTML escaping is off so characters such as = in the Base64 payload stay literal in the
        // JSON.
        val gson = GsonBuilder()
            .disableHtmlEscaping()
            .create()
        return generateTotpPayload()
            .map { payLoadData ->
                Logger.verbose { payloadMessage(payLoadData) }
                val payDataJson = gson.toJson(payLoadData)
                // encodeToByteArray uses UTF-8 before Base64 encoding.
                val encodedPayload = base64Encode(payDataJson.encodeToByteArray())
                QrCodeData(
                    type = "ma",
                    version = "1",
                    payload = QrCodeData.Payload(encodedPayload)
                ).let(gson::toJson)
            }
    }

    private fun generateTotpPayload(): Single<PayloadData> = requestSecureUserInfo()
        .doOnSuccess { otpCode ->
            Logger.debug { totpMessage(otpCode) }
            // Publishing the code here is what compareOtpCodes later checks against.
            totpSubject.onNext(otpCode)
        }
        .flatMap { totpCode ->
            secureDataRepository
                .getSecureData()
                .map {
                    // Only for diagnostics: a present value is logged as a fixed marker, never its
                    // content, while a missing one is logged as null or empty.
                    if (it.hid.isNullOrEmpty() || it.portalDeviceId.isNullOrEmpty()) {
                        val hidLogValue = if (it.hid.isNullOrEmpty()) it.hid else "есть"
                        val portalDeviceIdLogValue = if (it.portalDeviceId.isNullOrEmpty()) it.portalDeviceId else "есть"
                        crashlyticsManager.log("QrCodeGenerationServiceImpl. getPayloadData(), hid = $hidLogValue, portalDeviceId = $portalDeviceIdLogValue")
                    }
                    // hid!! and portalDeviceId!! throw on null; empty values pass through.
                    val randomId = generateRandomId(it.hid!!)
                    PayloadData(randomId, it.hid!!, it.portalDeviceId!!, totpCode)
                }
        }

    private fun compareOtpCodes(): Single<Boolean> {
        // The subject replays its latest code, so combineLatest gets a value immediately.
        val lastOtpCode: Observable<String> = totpSubject.hide()
        val generatedOtpCode: Observable<String> = requestSecureUserInfo().toObservable()
        return Observable
            .combineLatest(
                lastOtpCode,
                generatedOtpCode,
                BiFunction<String, String, Boolean> { lastOtpCode, generatedOtpCode ->
                    Logger.debug { otpMatchMessage(lastOtpCode, generatedOtpCode) }
                    // Equal strings mean the code formatted now matches the one last issued in a
                    // QR payload.
                    lastOtpCode.equals(generatedOtpCode)
                }
            )
            .firstOrError()
    }

    private fun requestSecureUserInfo(): Single<String> {
        return secureDataRepository
            .getSecureData()
            .map {
                // The stored TTL is passed as the length argument; both fields throw on null
                // through !!.
                dskppRegistrationService.formatCode(
                    code = it.totpSecret!!,
                    length = it.totpTtlInSec!!
                )
            }
    }

    /**
     * Keystore exceptions map to AuthRequiredError or UnrecoverableKeyError; anything else is
     * logged and wrapped in UnknownError.
     */
    private fun toCompletableError(throwable: Throwable): Completable {
        val qrCodeGenerationError = when (throwable) {
            is UserNotAuthenticatedException -> AuthRequiredError
            is UnrecoverableKeyException, is UnsupportedOperationException -> UnrecoverableKeyError
            else -> {
                Logger.error(throwable)
                UnknownError(throwable)
            }
        }
        // A first auth or key error is not reported; the second in a row (count 2) or any
        // UnknownError is logged and recorded.
        if(errorCount.incrementAndGet() > 1 || qrCodeGenerationError is UnknownError) {
            crashlyticsManager.log("QrCodeGenerationServiceImpl. Ошибка KeyStore повторилась ${errorCount.get()}")
            crashlyticsManager.recordException(throwable)
        }
        return Completable.error(qrCodeGenerationError)
    }

    private fun resetErrorCount() {
        errorCount.set(0)
    }

    private companion object {

        fun timeSyncMessage(isTimeSynced: Boolean) = "isTimeSynced: $isTimeSynced"

        fun payloadMessage(payLoadData: QrCodeData.PayloadData) = "payLoadData: $payLoadData"

        fun otpMatchMessage(
            lastOtpCode: String?,
            generatedOtpCode: String?
        ) = "lastOtpCode: $lastOtpCode, generatedOtpCode: $generatedOtpCode"

        fun totpMessage(otpCode: String) = "generated TotpCode: $otpCode"

        /**
         * Skips dispose when the subscription is already disposed.
         */
        fun Disposable.disposeIfNotDisposed() {
            if (!isDisposed) dispose()
        }
    }
}
