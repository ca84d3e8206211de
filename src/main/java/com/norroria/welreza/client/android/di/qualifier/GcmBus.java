package com.norroria.welreza.client.android.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for the event bus that carries push messages to their processing.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface GcmBus {
}
