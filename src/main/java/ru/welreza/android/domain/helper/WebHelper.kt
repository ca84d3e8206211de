/*
 * Exposes one read-only flag telling whether web access is available.
 */
package ru.welreza.android.domain.helper

interface WebHelper {

    val isWebAvailable: Boolean
}
