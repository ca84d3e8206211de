package ru.welreza.android.utils

interface Predicate<T> {

    /**
     * target is typed Any? rather than T, so implementations must check its type themselves.
     */
    fun apply(target: Any?): Boolean
}
