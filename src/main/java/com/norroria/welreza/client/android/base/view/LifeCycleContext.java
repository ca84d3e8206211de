/*
 * Marker annotation with no members and no retention given, so it defaults to class retention.
 */
package com.norroria.welreza.client.android.base.view;

public @interface LifeCycleContext { }
