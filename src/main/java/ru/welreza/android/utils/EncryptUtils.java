/*
 * Final class with no members beyond the implicit public constructor.
 */
package ru.welreza.android.utils;

public final class EncryptUtils {
}
