/*
 * Checks and cleans free-text recipient fields: each is* check runs input through matchesPattern
 * against a Latin-only regex or the platform email pattern, while most sanitize functions go
 * through sanitizeByPattern to optionally uppercase, filter and truncate. Some caps mirror regex
 * bounds, such as 17 for the uppercase code, so a sanitizer and its matching check agree on
 * length.
 */
package com.norroria.welreza.client.android.ui.sendforeign.recipientselect

import androidx.core.util.PatternsCompat
import java.util.Locale

private val LATIN_WITH_SLASH_REGEX = Regex("^[A-Za-z0-9-/,]+$")
private val LATIN_PRINTABLE_REGEX = Regex("^[A-Za-z0-9!\"#№$%&()*+,\\-./|\\\\:;<=>?@\\[\\]^_`'{}~ ]+$")
private val UPPER_HYPHEN_SPACE_REGEX = Regex("^[A-Z0-9- ]{2,17}$")
private val PRINTABLE_SHORT_REGEX = Regex("^[A-Za-z0-9!\"#№$%&()*+,\\-./|\\\\:;<=>?@\\[\\]^_`'{}~ ]{1,14}$")
private val LATIN_NAME_WITH_PUNCTUATION_REGEX = Regex("^[A-Za-z0-9 '`\".,()/-]+$")
private val LATIN_NAME_SIMPLE_PUNCT_REGEX = Regex("^[A-Za-z0-9 '`\".,()-]+$")
private val DIGITS_UP_TO_15_REGEX = Regex("^[0-9]{1,15}$")

/**
 * Uppercases with a fixed UK locale so results don't vary with device language, then filters, and
 * only then truncates, so the cap counts kept characters; e.g. "ab!c" through the hyphenated-text
 * filter gives "ABC".
 */
private fun sanitizeByPattern(
    input: String,
    maxLength: Int,
    uppercase: Boolean,
    replacer: (String) -> String
): String {
    val base = if (uppercase) input.uppercase(Locale.UK) else input
    return replacer(base).take(maxLength)
}

// Empty input is accepted; blank input is rejected only for required fields.
private fun matchesPattern(value: String, regex: Regex, required: Boolean): Boolean {
    if (required && value.isBlank()) {
        return false
    }
    // containsMatchIn acts as a whole-string match here only because each local regex is anchored
    // with ^ and $; non-required whitespace still passes wherever the regex allows spaces.
    return value.isEmpty() || regex.containsMatchIn(value)
}

internal fun isLatinAlphanumeric(input: String): Boolean = matchesPattern(input, LATIN_WITH_SLASH_REGEX, required = false)
internal fun isPrintableLatinText(input: String, required: Boolean): Boolean = matchesPattern(input, LATIN_PRINTABLE_REGEX, required)

internal fun isAlphanumericWithSlash(input: String): Boolean = matchesPattern(input, LATIN_WITH_SLASH_REGEX, required = false)
internal fun isLatinAddressLine(input: String): Boolean = matchesPattern(input, LATIN_WITH_SLASH_REGEX, required = false)
internal fun isLatinTextWithPunctuation(input: String, required: Boolean): Boolean =
    matchesPattern(input, LATIN_NAME_WITH_PUNCTUATION_REGEX, required)
internal fun isEmail(input: String): Boolean =
    matchesPattern(input, PatternsCompat.EMAIL_ADDRESS.toRegex(), required = false)
/**
 * The first character must be a letter or digit, then the regex requires 2 to 17 uppercase Latin
 * letters, digits, hyphens or spaces; "-AB" and "A" both fail.
 */
internal fun isUpperAlphanumericCode(input: String, required: Boolean): Boolean =
    if (input.isNotEmpty() && !input.first().isLetterOrDigit()) false else matchesPattern(input, UPPER_HYPHEN_SPACE_REGEX, required)
internal fun isLatinTextNoSlash(input: String, required: Boolean): Boolean =
    matchesPattern(input, LATIN_NAME_SIMPLE_PUNCT_REGEX, required)
/**
 * Non-digits are dropped before matching, so "+7 (12) 3" is checked as "7123", and input with no
 * digits at all becomes empty and passes unless required.
 */
internal fun isDigitsUpTo15(input: String, required: Boolean = false): Boolean =
    matchesPattern(input.filter { it.isDigit() }, DIGITS_UP_TO_15_REGEX, required)
internal fun isPrintableUpTo14(input: String): Boolean = matchesPattern(input, PRINTABLE_SHORT_REGEX, required = false)

/**
 * isLetterOrDigit keeps non-Latin letters and digits too, so output of this and the other
 * sanitizers can still fail the Latin-only checks.
 */
internal fun sanitizeUpperHyphenatedText(input: String): String =
    sanitizeByPattern(input, FieldMaxLength.SMALL, uppercase = true) { value ->
        value.filter { it.isLetterOrDigit() || it == '-' || it == ' ' }
    }

internal fun sanitizeUpperAddressField(input: String): String =
    sanitizeByPattern(input, FieldMaxLength.MEDIUM, uppercase = true) { value ->
        value.filter { it.isLetterOrDigit() || it == '/' || it == '-' || it == ',' }
    }

internal fun sanitizeUpperAddressLine(input: String): String =
    sanitizeByPattern(input, FieldMaxLength.MEDIUM, uppercase = true) { value ->
        value.filter { it.isLetterOrDigit() || it == '-' || it == '/' || it == ',' }
    }

internal fun sanitizeUpperCityField(input: String): String =
    sanitizeByPattern(input, FieldMaxLength.MEDIUM, uppercase = true) { value ->
        value.filter { it.isLetterOrDigit() || it == '-' || it == '/' || it == ',' }
    }

internal fun sanitizeShortAddressText(input: String): String =
    sanitizeByPattern(input, FieldMaxLength.LARGE, uppercase = false) { value ->
        value.filter { it.isLetterOrDigit() || it in "'`-,.\"() /" }
    }

internal fun sanitizeLatinText(input: String): String =
    sanitizeByPattern(input, FieldMaxLength.XLARGE, uppercase = false) { value ->
        value.filter { it.isLetterOrDigit() || it in "!\"#№$%&()*+,-./|\\:;<=>?@[]^_`'{}~ " }
    }

internal fun truncateText(input: String): String =
    sanitizeByPattern(input, FieldMaxLength.LARGE, uppercase = false) { it }

internal fun sanitizeNameText(input: String): String =
    sanitizeByPattern(input, FieldMaxLength.LARGE, uppercase = false) { value ->
        value.filter { it.isLetterOrDigit() || it in "'`-,.\"() " }
    }

/**
 * Cap of 14 matches the {1,14} bound in PRINTABLE_SHORT_REGEX.
 */
internal fun sanitizeUpperTextField(input: String): String =
    sanitizeByPattern(input, 14, uppercase = true) { value ->
        value.filter { it.isLetterOrDigit() || it in "!\"#№$%&()*+,-./|\\:;<=>?@[]^_`'{}~ " }
    }

internal fun sanitizeAddressText(input: String): String =
    sanitizeByPattern(input, FieldMaxLength.XXLARGE, uppercase = false) { value ->
        value.filter { it.isLetterOrDigit() || it in "'`-,.\"() /" }
    }

/**
 * Keeps a plus only when it is the first character and drops all other non-digits before capping
 * at 16, so "+44 (20) 7946" becomes "+44207946"; without a plus, up to 16 digits survive.
 */
internal fun sanitizePhoneNumber(input: String): String {
    val hasPlus = input.firstOrNull() == '+'
    val digits = input.filter { it.isDigit() }
    val result = if (hasPlus) "+$digits" else digits
    return result.take(16)
}
