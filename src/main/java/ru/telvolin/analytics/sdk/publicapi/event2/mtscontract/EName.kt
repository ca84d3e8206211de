/*
 * Names an event by a non-null string: Screen gives a fixed value, and Custom takes any text,
 * defaulting to "event".
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

public sealed interface EName {

    public val value: String

    public class Screen : EName {
        override val value: String = "scrn"
    }

    public class Custom(override val value: String = "event") : EName

    public companion object {
        @JvmStatic
        public val empty: Custom = Custom("")
    }
}
