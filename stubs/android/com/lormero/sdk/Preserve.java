package com.lormero.sdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the fraud-protection SDK's (com.lormero.sdk) keep marker, which the SDK's own
 * {@code provider.GibProvider} in the tree carries: the SDK can't be had. It marks a class that a
 * shrinker must keep; it does nothing at run time.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Preserve {
}
