package ru.welreza.android.utils.extensions

/**
 * Convert object to null if object meets condition
 */
inline fun Any?.nullIfConditionMet(condition: (Any?) -> Boolean): Any? = takeIf { !condition(this) }

/**
 * This value, or null if it meets [condition].
 */
inline fun <T> T.nullIf(condition: (T) -> Boolean): T? = takeIf { !condition(it) }
