/*
 * Formats one byte as two lowercase hex digits, for example 10 becomes "0a".
 */
package ru.telvolin.analytics.sdk

internal object ByteToHexFormatter : (Byte) -> String {
    override fun invoke(value: Byte): String = String.format("%02x", value)
}
