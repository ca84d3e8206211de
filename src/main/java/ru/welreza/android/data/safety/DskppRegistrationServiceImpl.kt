/*
 * Runs a device registration as a state machine published through two replaying subjects.
 * processInfoSubject carries the ProcessState, and otpStatusSubject carries the start response.
 * startDskppRegistration fetches or reuses the start response and parks it in startResponse.
 * submitOtpCode only works after that, running the chain provisionKey → sendClientNonce →
 * saveTotpKey → authenticate. At most one Rx subscription is live at a time: replaceProcess swaps
 * it into currentProcess and disposes the previous one, and stop disposes it and resets both
 * subjects.
 */
package ru.welreza.android.data.safety

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import java.util.Optional
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.Cipher
import javax.inject.Singleton
import ru.welreza.android.data.safety.totp.TotpAlgorithm
import ru.welreza.android.data.safety.totp.TotpAlgorithmProperties
import ru.welreza.android.data.safety.totp.TotpSecretKey
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.domain.repository.SecureDataRepository
import ru.welreza.android.domain.safety.DskppRegistrationService
import ru.welreza.android.domain.safety.DskppRegistrationService.DskppError
import ru.welreza.android.domain.safety.DskppRegistrationService.ProcessInfo
import ru.welreza.android.domain.safety.DskppRegistrationService.ProcessState
import ru.welreza.android.domain.safety.QrConnectLaunchType
import ru.welreza.android.domain.time.TimeProvider
import ru.welreza.android.logger.Logger
import ru.welreza.android.repository.QrRepository
import ru.welreza.entities.deviceregistration.dskpp.AuthenticationData
import ru.welreza.entities.deviceregistration.dskpp.AuthenticationResponse
import ru.welreza.entities.deviceregistration.dskpp.DskppClientHelloRequest
import ru.welreza.entities.deviceregistration.dskpp.DskppClientHelloResponse
import ru.welreza.entities.deviceregistration.dskpp.DskppClientNonceRequest
import ru.welreza.entities.deviceregistration.dskpp.DskppClientNonceResponse
import ru.welreza.entities.deviceregistration.dskpp.EncryptionAlgorithm
import ru.welreza.entities.deviceregistration.dskpp.KeyType
import ru.welreza.entities.deviceregistration.dskpp.PrfAlgorithm
import ru.welreza.entities.deviceregistration.dskpp.ProtocolVariant
import ru.welreza.entities.deviceregistration.dskpp.StartRegistrationResponse

/**
 * Регистрация устройства по DSKPP: запрос кода (SMS или фоновый), client hello → server hello,
 * client nonce с зашифрованным ключом клиента → key package + MAC, затем подтверждение TOTP кодом
 * из полученного ключа.
 */
@Singleton
class DskppRegistrationServiceImpl(
    private val qrRepository: QrRepository,
    private val secureDataRepository: SecureDataRepository,
    private val timeProvider: TimeProvider,
    private val crashlyticsManager: CrashlyticsManager
) : DskppRegistrationService {

    /**
     * BehaviorSubject replays the latest state to each new subscriber, starting at NOT_INIT.
     * toSerialized lets Rx callbacks on different threads call onNext without overlapping.
     */
    private val processInfoSubject: Subject<ProcessInfo> =
        BehaviorSubject.createDefault(ProcessInfo(ProcessState.NOT_INIT)).toSerialized()

    /**
     * Holds Optional of the start response, empty while no registration runs (QrInputSmsPM reads
     * it as an Optional).
     */
    private val otpStatusSubject: Subject<Any> =
        BehaviorSubject.createDefault<Any>(Optional.empty<Any>()).toSerialized()

    /**
     * Null until a start request succeeds, and null again after stop. submitOtpCode does nothing
     * while it is null.
     */
    private val startResponse = AtomicReference<StartRegistrationResponse?>()

    /**
     * Starts as an already-disposed Disposable, so replaceProcess and stop can always dispose what
     * they find without a null check.
     */
    private val currentProcess = AtomicReference<Disposable>(Disposables.disposed())

    override fun observeProcessInfo(): Observable<ProcessInfo> = processInfoSubject.hide()

    override fun observeOtpStatus(): Observable<Any> = otpStatusSubject.hide()

    override fun startDskppRegistration(
        qrConnectLaunchType: QrConnectLaunchType,
        startRegistrationResponse: StartRegistrationResponse?
    ) {
        crashlyticsManager.log("DskppRegistrationServiceImpl. start: $qrConnectLaunchType")
        processInfoSubject.onNext(ProcessInfo(ProcessState.STARTED))
        // A response passed in skips the network. Otherwise AUTH launches use the registration
        // request and every other launch type uses the TOTP request. A repository result of
        // another type fails the cast and lands in the error callback, which resets to NOT_INIT.
        val request: Single<StartRegistrationResponse> = when {
            startRegistrationResponse != null -> Single.just(startRegistrationResponse)
            qrConnectLaunchType == QrConnectLaunchType.AUTH ->
                qrRepository.getRegistrationRequest().map { it as StartRegistrationResponse }
            else -> qrRepository.getTotpRequest().map { it as StartRegistrationResponse }
        }
        // Because the process is replaced, a second start cancels the first request, and its
        // result never reaches the subjects.
        replaceProcess(
            request.subscribe(
                { response ->
                    startResponse.set(response)
                    // Published only after startResponse is set, so a subscriber reacting to this
                    // or to OTP_CODE_CONFIRMATION can call submitOtpCode at once.
                    otpStatusSubject.onNext(Optional.of<Any>(response))
                    processInfoSubject.onNext(
                        ProcessInfo(ProcessState.OTP_CODE_CONFIRMATION, codeLength = response.smsCodeLength)
                    )
                },
                { throwable -> onError(ProcessState.NOT_INIT, null, throwable) }
            )
        )
    }

    override fun submitOtpCode(submitOtpCode: String) {
        val response = startResponse.get() ?: return
        processInfoSubject.onNext(ProcessInfo(ProcessState.OTP_CODE_ENTERED, codeLength = response.smsCodeLength))
        // On failure the state falls back to OTP_CODE_CONFIRMATION with the same code length.
        // startResponse is kept, so another code can be entered and the chain retried.
        replaceProcess(
            provisionKey(response, submitOtpCode).subscribe(
                { processInfoSubject.onNext(ProcessInfo(ProcessState.FINISHED)) },
                { throwable -> onError(ProcessState.OTP_CODE_CONFIRMATION, response.smsCodeLength, throwable) }
            )
        )
    }

    override fun stop() {
        // Disposing first keeps a late callback of the running chain from publishing after the
        // reset below. The disposed object stays in currentProcess, which replaceProcess
        // tolerates.
        currentProcess.get().dispose()
        startResponse.set(null)
        otpStatusSubject.onNext(Optional.empty<Any>())
        processInfoSubject.onNext(ProcessInfo(ProcessState.NOT_INIT))
    }

    /**
     * TOTP code of the Base64 key [code] for the current time, with a step of [length] seconds.
     */
    override fun formatCode(code: String, length: Int): String {
        val properties = TotpAlgorithmProperties().apply { timeStep = length.toLong() }
        // timeMillis is cut to whole seconds before generating, so 90_500 ms becomes 90.
        return TotpAlgorithm(properties)
            .generateCode(TotpSecretKey(base64Decode(code)), timeProvider.timeMillis / 1000)
            .value
    }

    private fun replaceProcess(disposable: Disposable) {
        // getAndSet makes the swap atomic. Each caller disposes exactly the subscription it
        // replaced, and only the newest one stays live.
        currentProcess.getAndSet(disposable).dispose()
    }

    private fun onError(state: ProcessState, codeLength: Int?, throwable: Throwable) {
        Logger.error(throwable)
        processInfoSubject.onNext(ProcessInfo(state, throwable, codeLength))
    }

    private fun provisionKey(response: StartRegistrationResponse, otpCode: String): Completable {
        // The hello offers one version, one key type, one protocol variant and one encryption
        // algorithm, every PrfAlgorithm value, and the default TOTP time step as the only TTL. The
        // server's pick comes back in selectedSecurityAttributeList.
        val helloRequest = DskppClientHelloRequest(
            DskppClientHelloRequest.Device(response.portalDeviceId.toString(), response.deviceRegistrationRequestId),
            DskppClientHelloRequest.SecurityAttributeList(
                versions = listOf(DSKPP_VERSION),
                keyTypes = listOf(KeyType.TOTP),
                protocolVariants = listOf(ProtocolVariant.FOUR_PASS),
                encryptionAlgorithms = listOf(EncryptionAlgorithm.RSA_3248),
                prfAlgorithms = PrfAlgorithm.values().toList(),
                totpTtlListInSec = listOf(TotpAlgorithmProperties().timeStep.toInt())
            )
        )
        // helloRequest is passed on rather than rebuilt, because its deviceKey feeds the MAC
        // confirmation after the nonce exchange.
        return qrRepository.sendClientHello(helloRequest)
            .map { it as DskppClientHelloResponse }
            .flatMapCompletable { helloResponse ->
                sendClientNonce(response, otpCode, helloRequest, helloResponse)
            }
    }

    private fun sendClientNonce(
        response: StartRegistrationResponse,
        otpCode: String,
        helloRequest: DskppClientHelloRequest,
        helloResponse: DskppClientHelloResponse
    ): Completable {
        val attributes = helloResponse.selectedSecurityAttributeList
        // A fresh 16-byte random key is made for each attempt and carried as Base64 text; 16 bytes
        // encode to 24 characters, padding included.
        val clientKey = base64Encode(ByteArray(CLIENT_KEY_SIZE).also { secureRandom.nextBytes(it) })
        // keyProv yields keyMac, used to check the server's confirmation, and tokenKey, the TOTP
        // secret that is saved and used to authenticate.
        val keyProv = KeyProv.generateKeyProv(
            clientKey,
            ServerKey(helloResponse.serverRandomKey.nonce),
            helloResponse.publicKey.keyValue,
            attributes.prfAlgorithm
        )
        // Exceptions from KeyFactory or Cipher are not lost. sendClientNonce runs inside
        // flatMapCompletable, so they reach submitOtpCode's error callback.
        val encryptedClientKey = encrypt(clientKey, helloResponse.publicKey.keyValue, attributes.encryptionAlgorithm)
        // The authentication MAC is keyed by the entered code, so a wrong code fails the server's MAC.
        val authenticationMac = DskppPrfAlgorithm(
            attributes.prfAlgorithm,
            sha256Base64(otpCode),
            response.deviceRegistrationRequestId + encryptedClientKey + helloResponse.serverRandomKey.nonce,
            MAC_SIZE
        ).deriveKeyBase64()
        val nonceRequest = DskppClientNonceRequest(
            encryptedClientKey,
            AuthenticationData(response.deviceRegistrationRequestId, authenticationMac),
            helloResponse.sessionId
        )
        // The expected MAC is rebuilt locally and keyed by keyProv.keyMac. Its inputs are hashes
        // of the device key, the server key material and the serialized nonce request.
        return qrRepository.getClientNonce(nonceRequest)
            .map { it as DskppClientNonceResponse }
            .flatMapCompletable { nonceResponse ->
                val confirmation = MACConfirmation.create(
                    sha256Base64(helloRequest.deviceKey),
                    sha256Base64(helloResponse.keyMaterial),
                    sha256Base64(nonceRequest.toPayloadString()),
                    attributes.prfAlgorithm,
                    keyProv.keyMac
                )
                // An exact string match with the server's MAC is required. On a mismatch nothing
                // is saved and authenticate is never called.
                if (confirmation.value != nonceResponse.mac) {
                    Completable.error(DskppError.MacConfirmationFail)
                } else {
                    crashlyticsManager.log("DskppRegistrationServiceImpl. key package: ${nonceResponse.keyPackage.keyId}")
                    // andThen subscribes to authenticate only after the save completes, so the
                    // code is sent only once the key is stored. A failed save skips
                    // authentication.
                    saveTotpKey(keyProv.tokenKey, attributes.totpTtlInSec, response.portalDeviceId)
                        .andThen(authenticate(keyProv.tokenKey, attributes.totpTtlInSec, response))
                }
            }
    }

    /**
     * A null Completable from saveSecurePin is treated as an immediate success.
     */
    private fun saveTotpKey(tokenKey: TokenKey, totpTtlInSec: Int, portalDeviceId: Long): Completable =
        secureDataRepository.saveSecurePin(tokenKey.value, totpTtlInSec, portalDeviceId.toString())
            ?: Completable.complete()

    /**
     * fromCallable defers formatCode to subscription time. The TOTP is therefore computed after
     * the save, from the new key, with the server-chosen TTL as the step.
     */
    private fun authenticate(
        tokenKey: TokenKey,
        totpTtlInSec: Int,
        response: StartRegistrationResponse
    ): Completable =
        Single.fromCallable { formatCode(tokenKey.value, totpTtlInSec) }
            .flatMap { totpCode -> qrRepository.authenticate(totpCode, response.deviceRegistrationRequestId) }
            .map { it as AuthenticationResponse }
            .flatMapCompletable { authenticationResponse ->
                when (val status = authenticationResponse.status) {
                    AuthenticationResponse.Status.SUCCESS -> Completable.complete()
                    AuthenticationResponse.Status.TOTP_INVALID -> Completable.error(DskppError.TotpInvalid)
                    // A missing status becomes an IllegalStateException. Any status other than
                    // SUCCESS and TOTP_INVALID is wrapped in StatusNotSuccess.
                    null -> Completable.error(IllegalStateException("authentication status is null"))
                    else -> Completable.error(DskppError.StatusNotSuccess(status))
                }
            }

    private fun encrypt(clientKey: String, publicKey: String, algorithm: EncryptionAlgorithm): String {
        // The public key arrives as Base64 of an X.509 SubjectPublicKeyInfo structure, which
        // X509EncodedKeySpec parses. Algorithm names come from the negotiated EncryptionAlgorithm.
        val key = KeyFactory.getInstance(algorithm.nameAlgorithm)
            .generatePublic(X509EncodedKeySpec(base64Decode(publicKey)))
        val cipher = Cipher.getInstance(algorithm.transformation)
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // What gets encrypted is the bytes of the Base64 text, not the raw random bytes.
        // toByteArray defaults to UTF-8 and Base64 is ASCII, so 24 characters give 24 bytes.
        return base64Encode(cipher.doFinal(clientKey.toByteArray()))
    }

    private companion object {
        const val DSKPP_VERSION = "1.0"
        const val CLIENT_KEY_SIZE = 16
        /**
         * Passed as the output length of the authentication MAC derivation.
         */
        const val MAC_SIZE = 16
        val secureRandom = SecureRandom()
    }
}
