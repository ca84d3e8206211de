package ru.elsator;

/**
 * Empty final class with no fields or methods.
 */
public final class AdUtils {
}
