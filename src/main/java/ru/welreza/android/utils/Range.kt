/*
 * A serializable pair of optional bounds of one type; either end may be null.
 */
package ru.welreza.android.utils

import java.io.Serializable

data class Range<T: Any>(val from: T?, val to: T?): Serializable
