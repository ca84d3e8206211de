/*
 * Declares an empty final class with no fields or methods.
 */
package ru.telvolin.analytics.sdk;

public final class EmptyHolder {
}
