/*
 * Each constant holds the javax.crypto Mac algorithm name that TotpAlgorithm passes to
 * Mac.getInstance.
 */
package ru.welreza.android.data.safety.totp

enum class HashAlgorithm(val hash: String) {
    SHA_1(
        hash = "HmacSHA1"
    ),
    SHA_256(
        hash = "HmacSHA256"
    ),
    SHA_512(
        hash = "HmacSHA512"
    )
}
