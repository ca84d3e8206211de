/*
 * Declares a class with no members; ColorQuantizer.shouldFilter only needs its filter array to be
 * non-null and non-empty.
 */
package ru.elsator;

public final class SwatchFilter {
}
