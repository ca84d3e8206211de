/*
 * Holds a codec name and its capabilities; toString labels it MediaCodecInfo.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

@RestrictTo
data class CodecInfo(
    val name: String,
    val capabilities: List<String>,
) {
    override fun toString(): String = "MediaCodecInfo(name=$name, capabilities=$capabilities)"
}
