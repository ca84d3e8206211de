/*
 * Derives 32 bytes with DskppPrfAlgorithm, keyed by the client key, over a message built from the
 * public key and the server key value. It then splits those bytes into a KeyMac and a TokenKey.
 */
package ru.welreza.android.data.safety

import ru.welreza.android.logger.Logger
import ru.welreza.entities.deviceregistration.dskpp.PrfAlgorithm

/**
 * Ключи KeyMac и TokenKey, полученные через DSKPP_PRF
 */
internal class KeyProv(val keyMac: KeyMac, val tokenKey: TokenKey) {
    companion object {
        fun generateKeyProv(
            clientKey: String,
            serverKey: ServerKey,
            publicKey: String,
            prfAlgorithm: PrfAlgorithm
        ): KeyProv {
            Logger.debug {
                buildString {
                    append("DSKPP_DEBUG ")
                    append("serverKey: ${serverKey.value}, ")
                    append("publicKey:$publicKey, prfAlgorithm:$prfAlgorithm")
                }
            }
            // The parts are joined with no separator between them.
            val message = "Key generation$publicKey${serverKey.value}"
            val key = DskppPrfAlgorithm(
                prfAlgorithm,
                clientKey,
                message,
                32
            ).deriveKey()

            // With 32 bytes, bytes 0 to 15 go to keyMac and bytes 16 to 31 go to tokenKey.
            val keyMac = key.copyOfRange(0, key.size / 2)
            val tokenKey = key.copyOfRange(key.size / 2, key.size)

            return KeyProv(KeyMac(keyMac), TokenKey(tokenKey))
        }
    }
}
