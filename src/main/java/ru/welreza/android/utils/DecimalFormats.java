/*
 * Empty interface that declares no methods and no constants.
 */
package ru.welreza.android.utils;

public interface DecimalFormats {
}
