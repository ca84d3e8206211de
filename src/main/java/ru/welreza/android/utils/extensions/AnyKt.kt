package ru.welreza.android.utils.extensions

/**
 * Convert object to null if object meets condition
 */
inline fun Any?.nullIfConditionMet(condition: (Any?) -> Boolean): Any? = takeIf { !condition(this) }
