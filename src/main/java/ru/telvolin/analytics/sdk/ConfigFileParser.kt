/*
 * Pulls key=value pairs and an @…# section header out of raw config text with regular expressions.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

/**
 * A key-value extractor
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@Throws(Exception::class)
internal fun parseKeyValues(fileData: String): Map<String, String> {
    // A repeated key keeps its last value: "a=1;a=2" gives a to 2.
    return Regex("([^@;]+)=([^;#]+)")
        .findAll(fileData)
        .map { it.destructured }
        .map { (key, value) -> key to value }
        .toMap()
}

/**
 * A section name extractor
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@Throws(Exception::class)
internal fun extractSectionHeader(fileData: String): String? {
    val result = Regex("@(.*?)#").find(fileData)
    // The whole match is returned, so the delimiters stay: "@main#", not "main".
    return result?.value
}
