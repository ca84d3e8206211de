/*
 * Single entry point with no arguments or result; implementations decide what starting does.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface Starter {
    void start();
}
