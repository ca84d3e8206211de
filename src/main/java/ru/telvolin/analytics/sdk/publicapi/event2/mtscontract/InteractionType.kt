/*
 * Event interaction type: NonInteractions always gives "non_interactions"; Custom wraps any other
 * string.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

public sealed interface InteractionType {
    public val value: String

    public class NonInteractions : InteractionType {
        override val value: String = "non_interactions"
    }

    public class Custom(override val value: String) : InteractionType
}
