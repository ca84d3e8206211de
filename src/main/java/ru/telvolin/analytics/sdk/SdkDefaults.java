/*
 * Final class with no fields, methods or declared constructors.
 */
package ru.telvolin.analytics.sdk;

public final class SdkDefaults {
}
