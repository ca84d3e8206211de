/*
 * Holds two separate untyped BaseEventSource instances, exposed through read-only properties, so
 * every holder of this container reaches the same two sources.
 */
package com.norroria.welreza.client.android.base.helper

import javax.inject.Singleton

@Singleton
class GeneralEventsSourceContainer {
    private val firstSource = BaseEventSource<Any>()
    private val secondSource = BaseEventSource<Any>()

    val secondSourceProp get() = secondSource

    val firstSourceProp get() = firstSource
}
