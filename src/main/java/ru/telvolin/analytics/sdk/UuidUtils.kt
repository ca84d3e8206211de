@file:JvmName("UuidUtils")

package ru.telvolin.analytics.sdk

import com.google.common.hash.Hashing
import kotlin.UInt
import kotlin.text.Charsets
import kotlin.text.Regex

// UUID в каноническом виде, нулевой UUID не допускается
internal val UUID_REGEX =
    Regex("^(?!00000000-0000-0000-0000-000000000000)[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}\$")

// при ошибке возвращается 0
internal fun String.stableHash32(): UInt =
    runCatching { Hashing.murmur3_32_fixed().hashString(this, Charsets.UTF_8).hashCode().toUInt() }
        .getOrElse { "".hashCode().toUInt() }

/**
 * A null input gives false instead of throwing. Otherwise the whole string must match, with no
 * surrounding whitespace.
 */
internal fun isValidUuid(uuid: String?): Boolean =
    uuid?.let { UUID_REGEX.matches(it) } ?: false

internal fun String.maskDefault(): String = maskRange(0, 13)

// заменяет символы с позиции step на '#', оставляя последние range символов
internal fun String.maskRange(step: Int, range: Int): String =
    runCatching {
        // Example: for a 20-character string with range 13, lastIndex is 7. When range is not
        // below length, lastIndex is the whole length. A step past lastIndex throws, which yields
        // an empty string.
        val lastIndex = (length - range).takeIf { it > 0 } ?: length
        val count = lastIndex - step
        replaceRange(step, lastIndex, "#".repeat(count))
    }.getOrElse { "" }
