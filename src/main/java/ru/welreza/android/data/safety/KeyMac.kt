/*
 * Holds a key as Base64 text; the ByteArray constructor encodes the raw bytes without line breaks.
 */
package ru.welreza.android.data.safety

class KeyMac(val value: String) {
    constructor(value: ByteArray) : this(base64Encode(value))
}
