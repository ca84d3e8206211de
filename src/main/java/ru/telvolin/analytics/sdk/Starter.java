package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

/**
 * Single start() entry point. Its effect is defined by implementers.
 */
@RestrictTo
public interface Starter {
    void start();
}
