package ru.welreza.android.utils.extensions

/**
 * Whether the first element matching [predicate] exists and is not null
 */
inline fun <reified T> Collection<T>.anyMatches(predicate: (T) -> Boolean): Boolean {
    // Stops at the first match, so a null match gives false even if later elements match.
    for (element in this) if (predicate(element)) return element != null
    return false
}

/** Whether any of [items] matches [predicate]. */
inline fun <T> hasAny(items: Iterable<T>, predicate: (T) -> Boolean): Boolean = items.any(predicate)
