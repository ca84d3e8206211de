package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/** The name of an Event: the screen view, or a custom name. */
public sealed interface EName {
    public val value: String

    public class Screen : EName {
        override val value: String = "scrn"
    }

    public class Custom(override val value: String = "event") : EName
}
