/*
 * Computes time-based one-time codes. The time becomes a step count from startTime and timeStep,
 * written as 16 hex digits and then 8 bytes, and that is HMACed with the decoded secret. The
 * digest is cut down to a 31-bit number and reduced to properties.digits decimal digits, with
 * leading zeros kept. generateCode is the only public entry point and always uses an offset of 0.
 */
package ru.welreza.android.data.safety.totp

import com.google.common.io.BaseEncoding
import java.lang.reflect.UndeclaredThrowableException
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import ru.welreza.android.logger.Logger

class TotpAlgorithm(private val properties: TotpAlgorithmProperties) {

    /**
     * Indexed by properties.digits, so digits must be 0 to 9. Each entry, up to 1e9, fits in an
     * Int.
     */
    private val powersOfTen = intArrayOf(1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000)

    private fun toPaddedHex(timeStep: Long): String {
        // toHexString gives at most 16 hex digits, and padding brings the result to exactly 16.
        // For example, step 1 becomes "0000000000000001".
        var timeStepHex = java.lang.Long.toHexString(timeStep).uppercase(Locale.ROOT)
        val builder = StringBuilder(timeStepHex)
        while (builder.length < 16) {
            builder.insert(0, "0")
        }
        timeStepHex = builder.toString()
        return timeStepHex
    }

    private fun computeHotpCode(secretKey: TotpSecretKey, timeStepHex: String): TotpCode {
        val timeStepDecoded = hexToBytes(timeStepHex)
        val keyDecoded = when(properties.encoding) {
            BaseEncodingType.BASE64 -> BaseEncoding.base64().decode(secretKey.encodedSecret)
            BaseEncodingType.BASE32 -> BaseEncoding.base32().decode(secretKey.encodedSecret)
        }

        val hash = hmac(properties.algorithm, keyDecoded, timeStepDecoded)

        // The low 4 bits of the last byte give an offset from 0 to 15. Reading offset+3 therefore
        // needs a digest of at least 19 bytes; HmacSHA1 gives 20.
        val offset = hash[hash.size - 1].toInt() and 0xF
        // Masking the first byte with 0x7F clears the sign bit, so the result is never negative
        // and the modulo below stays non-negative.
        val truncatedHash =
            hash[offset].toInt() and 0x7F shl 24 or
                    (hash[offset + 1].toInt() and 0xFF shl 16) or
                    (hash[offset + 2].toInt() and 0xFF shl 8) or
                    (hash[offset + 3].toInt() and 0xFF)
        // With 6 digits, 1234567 becomes "234567". A value of 1234 becomes "1234", which the loop
        // pads to "001234".
        var res = (truncatedHash % powersOfTen[properties.digits]).toString()

        val builder = StringBuilder(res)
        while (builder.length < properties.digits) {
            builder.insert(0, "0")
        }
        res = builder.toString()
        return TotpCode(res)
    }

    private fun computeTimeStep(baseTime: Long, offsetTimeSteps: Long): Long {
        // baseTime must be in the same unit as startTime and timeStep. For example, baseTime 59,
        // startTime 0 and timeStep 30 give step 1.
        return (baseTime - properties.startTime) / properties.timeStep - offsetTimeSteps
    }

    private fun generateCodeWithOffset(secretKey: TotpSecretKey, baseTime: Long, offsetTimeSteps: Int): TotpCode {
        return computeHotpCode(secretKey, toPaddedHex(computeTimeStep(baseTime, offsetTimeSteps.toLong())))
    }

    // The "10" prefix keeps leading zero bytes; the extra leading byte is dropped again
    private fun hexToBytes(hex: String): ByteArray {
        // With 16 hex digits this gives 0x10 followed by 8 bytes. toByteArray returns 9 bytes
        // because 0x10 needs no sign byte, so exactly the 8 counter bytes remain.
        val bigVal = BigInteger("10$hex", 16)
        val arr = bigVal.toByteArray()
        val ret = ByteArray(arr.size - 1)
        System.arraycopy(arr, 1, ret, 0, ret.size)
        return ret
    }

    private fun hmac(algorithm: HashAlgorithm, keyDecoded: ByteArray, timeStepDecoded: ByteArray): ByteArray {
        return try {
            // Any GeneralSecurityException, such as an unknown algorithm or a rejected key, is
            // logged and rethrown as an unchecked UndeclaredThrowableException.
            val mac = Mac.getInstance(algorithm.hash)
            val macKey = SecretKeySpec(keyDecoded, "RAW")
            mac.init(macKey)
            mac.doFinal(timeStepDecoded)
        } catch (gse: GeneralSecurityException) {
            Logger.error { "gse: $gse" }
            throw UndeclaredThrowableException(gse)
        }
    }

    fun generateCode(secretKey: TotpSecretKey, baseTime: Long): TotpCode {
        return generateCodeWithOffset(secretKey, baseTime, 0)
    }

}
