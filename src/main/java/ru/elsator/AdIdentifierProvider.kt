package ru.elsator

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.nio.charset.StandardCharsets
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * At first time store both identifiers (advertising id and client id) in shared preferences, then read them back.
 * If no id found, fetch a new advertising id.
 * If still no advertising id, generate it manually.
 */
internal class AdIdentifierProvider {
    private val crypto = AdUtils()

    /**
     * Ids are created only when buzz_ads_prefs lacks advertising_id. Later calls just read the
     * stored values and decrypt the advertising id.
     */
    suspend fun loadIdentifiers(context: Context): AdvertisingIds {
        val prefs = context.getSharedPreferences(
            "buzz_ads_prefs",
            Context.MODE_PRIVATE
        )
        val editor: SharedPreferences.Editor

        if (!prefs.contains("advertising_id")) {
            // Migrate the advertising id from the old preferences file
            val oldPrefs = context.getSharedPreferences(
                "ads_advertising_id",
                Context.MODE_PRIVATE
            )
            var storedId: String? = null
            // An id from the old file is stored unchanged and the old file is deleted. It is then
            // decrypted on read like a new one.
            if (oldPrefs.contains("ads_advertising_id")) {
                storedId = oldPrefs.getString(
                    "ads_advertising_id",
                    null
                )
                context.deleteSharedPreferences(
                    "ads_advertising_id"
                )
            }
            // A random UUID replaces the advertising id when the IO lookup returns null.
            if (storedId == null) {
                // Fetch a new advertising id if no id found
                storedId = withContext(Dispatchers.IO) { getAdvertisingId(context) }
                    ?: // If no advertising id, generate it manually
                    UUID.randomUUID().toString()
                storedId = encrypt(storedId)
                // If encryption fails, an empty string is stored, and reading it back yields an
                // empty advertising id.
                if (storedId == null) {
                    storedId = ""
                }
            }
            // Generate a client id and store it together with the advertising id
            val clientId = "${(10.0.pow(10) * Math.random()).roundToLong()}${System.currentTimeMillis() / 1000L}"
            editor = prefs.edit()
            editor.putString("advertising_id", storedId)
            editor.putString("mclient_id", clientId)
            // apply() writes to disk later but updates memory at once, so the reads below see
            // these values.
            editor.apply()
        }
        val advertisingId = prefs.getString("advertising_id", null)
        // A missing or undecryptable value is returned as an empty string, never null.
        return AdvertisingIds(
            if (advertisingId == null) "" else decrypt(advertisingId) ?: "",
            prefs.getString("mclient_id", null) ?: ""
        )
    }

    /**
     * Flag 0 is Base64.DEFAULT, which inserts line breaks, so they are stripped. Returns null
     * after logging on any error.
     */
    private fun encrypt(str: String): String? {
        return try {
            val secretKey = SecretKeySpec(
                "REPLACE_WITH_32_BYTE_SECRET_KEY!".toByteArray(StandardCharsets.UTF_8),
                "AES"
            )
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            Base64.encodeToString(cipher.doFinal(str.toByteArray()), 0).replace("\n", "")
        } catch (e: Exception) {
            AdLogger.log(
                Log.DEBUG,
                "Error when encrypt message with error $e",
                null
            )
            null
        }
    }

    /**
     * Reverses encrypt and returns null after logging on any failure.
     */
    private fun decrypt(str: String): String? {
        return try {
            val secretKey = SecretKeySpec(
                "REPLACE_WITH_32_BYTE_SECRET_KEY!".toByteArray(StandardCharsets.UTF_8),
                "AES"
            )
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, secretKey)
            String(cipher.doFinal(Base64.decode(str, 0)))
        } catch (e: Exception) {
            AdLogger.log(
                Log.DEBUG,
                "Error when encrypt message with error $e",
                null
            )
            null
        }
    }

    /**
     * The device's advertising id from Google Play services, or null when it can't be had.
     */
    private fun getAdvertisingId(context: Context): String? = try {
        AdvertisingIdClient.getAdvertisingIdInfo(context).id
    } catch (e: Exception) {
        null
    }
}
