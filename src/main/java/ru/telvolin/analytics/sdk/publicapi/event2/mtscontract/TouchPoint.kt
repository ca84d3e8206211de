/*
 * Event touch point: App always gives "app"; Custom wraps any other string.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

public sealed interface TouchPoint {
    public val value: String

    public class App : TouchPoint {
        override val value: String = "app"
    }

    public class Custom(override val value: String) : TouchPoint
}
