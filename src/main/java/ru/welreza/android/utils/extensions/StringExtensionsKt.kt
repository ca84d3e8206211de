/*
 * String and CharSequence helpers for cleaning, validating, formatting and parsing text. Decimal
 * separator handling is tied to the symbols of LocaleUtils.russianLocale. Several nullable
 * receivers shadow the standard emptiness checks and treat null in their own way.
 */
package ru.welreza.android.utils.extensions

import android.net.Uri
import android.util.Patterns

import java.text.DecimalFormatSymbols
import java.util.regex.Matcher
import java.util.regex.Pattern

import ru.welreza.android.utils.LocaleUtils

/**
 * Carriage return, line feed, tab and backspace are kept. The first pass strips other control
 * characters; the second also removes format, private-use, surrogate and unassigned characters.
 */
fun String.removeControlChars(): String =
    replace("[\\p{Cntrl}&&[^\r\n\t\b]]".toRegex(), "").replace("[\\p{C}&&[^\r\n\t\b]]".toRegex(), "")

fun CharSequence.containsDecimalSeparator() = contains(decimalSeparatorChar)

/**
 * Read anew from the locale symbols on each access.
 */
val decimalSeparatorChar: Char
    get() = DecimalFormatSymbols(LocaleUtils.russianLocale).decimalSeparator

/**
 * null counts as empty.
 */
fun String?.isEmpty() = (this ?: "") == ""

/**
 * Splits only on single spaces and drops blank pieces, so a run of spaces makes no extra words and
 * a tab does not separate words.
 */
fun String.hasMultipleWords(): Boolean =
    split(" ")
        .filterNot { it.trim().isEmpty() }
        .count() > 1

fun String?.isNotEmpty(): Boolean = this != null && this.length > 0

/**
 * False only for the empty string; null and any non-empty string give true.
 */
fun String?.isNullOrNotEmpty(): Boolean = this == null || this.length > 0

/**
 * Accepts https and any other scheme starting with http; a missing scheme gives false.
 */
fun String.isHttpUrl() =
    Uri.parse(this).scheme?.startsWith("http") == true

/**
 * Maps the empty string to null and keeps null and non-empty strings as they are.
 */
val String?.nullIfEmpty
    get() = this?.ifEmpty { null }

fun String.isEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/** A person's name: letters of any alphabet, with spaces, hyphens, apostrophes and dots between them. */
fun String.isValidName(): Boolean = any { it.isLetter() } && all { it.isLetter() || it in " -'." }

/**
 * Each run of commas and dots collapses into one locale separator, so 1,,5 becomes 1, the
 * separator, then 5.
 */
fun CharSequence.normalizeDecimalSeparator(): CharSequence =
    replace("[,.]+".toRegex(), decimalSeparatorChar.toString())

/**
 * Groups two fixed shapes with non-breaking spaces and returns any other input unchanged.
 * AB123456789CD becomes AB 123 456 789 CD, and the 14 digits 12345678123456 become 123456 78 12345
 * 6.
 */
fun String.formatIdentifier(): String {
    var res = this
    var matcher: Matcher =
        Pattern.compile("^([A-Z]{2})(\\d{3})(\\d{3})(\\d{3})([A-Z]{2})$").matcher(this)
    if (matcher.matches()) {
        res = matcher.replaceFirst("$1\u00A0$2\u00A0$3\u00A0$4\u00A0$5")
    }
    matcher = Pattern.compile("^(\\d{6})(\\d{2})(\\d{5})(\\d)$").matcher(this)
    if (matcher.matches()) {
        res = matcher.replaceFirst("$1\u00A0$2\u00A0$3\u00A0$4")
    }
    return res
}

/**
 * Whitespace is removed and commas become dots before parsing, so 1 234,5 gives 1234.5; unparsable
 * text gives null.
 */
fun String.parseDouble(): Double? = replace("\\s".toRegex(), "").replace(",", ".").toDoubleOrNull()
