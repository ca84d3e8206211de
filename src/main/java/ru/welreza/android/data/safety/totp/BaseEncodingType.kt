/*
 * Chooses whether TotpAlgorithm decodes the secret as Base64 or Base32 text.
 */
package ru.welreza.android.data.safety.totp

enum class BaseEncodingType {
    BASE64, BASE32
}
