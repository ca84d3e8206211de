/*
 * A single-method interface that tests a value and returns true or false.
 */
package ru.welreza.android.utils

interface Predicate<T> {

    fun apply(target: T): Boolean
}
