/*
 * Derives a key of resultSize bytes in counter mode. For block i it applies the PRF to a 4-byte
 * big-endian counter i followed by the message, then appends the blocks and cuts the result to
 * length. The PRF is either HMAC-SHA256 with 32-byte blocks, or AES-CMAC from BouncyCastle with
 * 16-byte blocks and a 16-byte key.
 */
package ru.welreza.android.data.safety

import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.ceil
import kotlin.math.pow
import org.bouncycastle.crypto.engines.AESEngine
import org.bouncycastle.crypto.macs.CMac
import org.bouncycastle.crypto.params.KeyParameter
import ru.welreza.entities.deviceregistration.dskpp.PrfAlgorithm

/**
 * Реализует DSKPP_PRF функцию с алгоритмом DSKPP_PRF_HMAC_SHA256 или DSKPP_PRF_AES
 */
internal class DskppPrfAlgorithm(
    private val prfAlgorithm: PrfAlgorithm,
    key: String,
    message: String,
    private val resultSize: Int
) {
    private val key: ByteArray
    private val message: ByteArray
    private val blockSize: Int

    init {
        if (prfAlgorithm == PrfAlgorithm.DSKPP_PRF_AES) {
            // The key string's UTF-8 bytes must number at least 16, or copyOfRange throws; any
            // bytes past the 16th are ignored.
            this.key = key.toByteArray().copyOfRange(0, 16)
            this.blockSize = 16
        } else {
            // DSKPP_PRF_HMAC_SHA256
            this.key = key.toByteArray()
            this.blockSize = 32
        }
        // Rejects a length that would need more than 2^32 - 1 blocks of the chosen size.
        if (resultSize > (MAX_BLOCKS - 1) * blockSize) {
            throw IllegalArgumentException("resultSize is too long")
        }
        this.message = message.toByteArray()
    }

    fun deriveKey(): ByteArray {
        // Example with AES and resultSize 20: lastIdx is 2 and lastBlockSize is 4, so block 1
        // gives 16 bytes and block 2 is cut to 4, which makes 20 in all.
        val lastIdx = ceil(resultSize.toDouble() / blockSize).toInt()
        val lastBlockSize = resultSize - (lastIdx - 1) * blockSize
        var result = ByteArray(0)
        for (i in 1..lastIdx) {
            val _blockSize = if (i == lastIdx) lastBlockSize else blockSize
            val blockBytes = when (prfAlgorithm) {
                PrfAlgorithm.DSKPP_PRF_AES -> applyCmac(
                    encodeCounter(i) + message,
                    _blockSize
                )

                // HMAC blocks are never cut, so with resultSize 40 two 32-byte blocks give 64
                // bytes, and the final copyOfRange trims them to 40.
                PrfAlgorithm.DSKPP_PRF_HMAC_SHA256 -> applyHmacSha256(encodeCounter(i) + message)

                else -> applyHmacSha256(encodeCounter(i) + message)
            }
            result += blockBytes
        }
        return result.copyOfRange(0, resultSize)
    }

    fun deriveKeyBase64() = base64Encode(deriveKey())

    private fun applyHmacSha256(bytes: ByteArray) = try {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key, "HmacSHA256"))
        mac.doFinal(bytes)
    } catch (e: Exception) {
        throw RuntimeException("Failed to calculate hmac-sha256", e)
    }

    /**
     * ByteBuffer is big-endian by default, so counter 1 encodes as 00 00 00 01.
     */
    private fun encodeCounter(counter: Int) = ByteBuffer.allocate(4).putInt(counter).array()

    private fun applyCmac(bytes: ByteArray, outLength: Int): ByteArray {
        // AES-CMAC через BouncyCastle
        val keyParameter = KeyParameter(key)
        val blockCipher = AESEngine()
        val mac = CMac(blockCipher)
        mac.init(keyParameter)
        val result = ByteArray(mac.macSize)
        mac.update(bytes, 0, bytes.size)
        mac.doFinal(result, 0)
        // With AES, CMac gives 16 bytes, and only the last block is shortened here.
        return result.copyOf(outLength)
    }

    companion object {
        private val MAX_BLOCKS = 2.0.pow(32.0).toLong()
    }
}
