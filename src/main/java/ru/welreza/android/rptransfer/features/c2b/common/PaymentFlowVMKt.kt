/*
 * Maps an empty string to null and returns any other string unchanged, including whitespace-only
 * ones.
 */
package ru.welreza.android.rptransfer.features.c2b.common

fun String.nonEmptyOrNull(): String? = takeIf { it.isNotEmpty() }
