/*
 * Creates and probes an EC signing key pair in the Android Keystore under one fixed alias, with
 * user authentication valid for 300 seconds. The generator, keystore and parameter spec are each
 * built lazily on first use and then reused. checkAccessToPrivateKey generates the pair when the
 * alias is missing, loads the private key and initializes an ECDSA signature with it, so access to
 * the key is tested without signing anything. Each completed step is logged through the crash
 * reporting manager.
 */
package ru.welreza.android.data.safety

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager

private const val KEY_STORE_ALIAS = "KEY_STORE_ALIAS"

/**
 * Seconds that one user authentication keeps the key usable, applied on both API branches below.
 */
private const val SEC_300 = 300

internal class KeyStoreManager(
    private val crashlyticsManager: CrashlyticsManager
) {

    private val keyPairGenerator by lazy { createKeyPairGenerator() }

    private val keyStore by lazy { createKeyStore() }

    private val keyGenSpec by lazy { createKeyGenSpec() }

    private fun createKeyPairGenerator(): KeyPairGenerator =
        KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, AndroidKeyStore)

    private fun createKeyStore(): KeyStore =
        KeyStore.getInstance(AndroidKeyStore).apply { load(null) }

    private fun createKeyGenSpec(): KeyGenParameterSpec = KeyGenParameterSpec
        .Builder(
            KEY_STORE_ALIAS,
            KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
        )
        .apply {
            setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
            setDigests(KeyProperties.DIGEST_SHA512)
            setUserAuthenticationRequired(true)

            // From API 30 the timeout can allow strong biometrics or the device credential; older
            // versions only take the duration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                setUserAuthenticationParameters(
                    SEC_300,
                    KeyProperties.AUTH_BIOMETRIC_STRONG or KeyProperties.AUTH_DEVICE_CREDENTIAL
                )
            } else {
                setUserAuthenticationValidityDurationSeconds(SEC_300)
            }

            // 256 bits matches the secp256r1 curve set above.
            setKeySize(256)
        }
        .build()

    fun checkAccessToPrivateKey() {
        // An existing key under the alias is reused, so a pair is generated only on first call or
        // after removal.
        if (!keyStore.containsAlias(KEY_STORE_ALIAS)) {
            generateKeyPair()
        }
        // The cast assumes the alias holds a private key entry; any other entry type throws
        // ClassCastException.
        val privateKey = (keyStore.getEntry(KEY_STORE_ALIAS, null) as KeyStore.PrivateKeyEntry).privateKey
        crashlyticsManager.log("KeyStoreManager. checkAccessToPrivateKey(). Getting privateKey completed")
        // Only initSign is called, never sign, so this acts as an access check on the private key.
        Signature.getInstance("SHA512withECDSA").run {
            initSign(privateKey)
            crashlyticsManager.log("KeyStoreManager. checkAccessToPrivateKey(). initSign() completed")
        }
    }

    fun generateKeyPair() {
        // The generator must be initialized with the spec before generateKeyPair; the same lazily
        // built spec is used every time.
        keyPairGenerator.initialize(
            keyGenSpec
        )
        crashlyticsManager.log("KeyStoreManager. generateKeyPair(). initialize() completed")
        keyPairGenerator.generateKeyPair()
        crashlyticsManager.log("KeyStoreManager. generateKeyPair(). generateKeyPair() completed")
    }

    companion object {

        private const val AndroidKeyStore = "AndroidKeyStore"
    }
}
