package ru.welreza.android.utils;

/** The same helpers as {@link CollectionUtil}, under the name some callers import. */
public final class CollectionUtils extends CollectionUtil {
}
