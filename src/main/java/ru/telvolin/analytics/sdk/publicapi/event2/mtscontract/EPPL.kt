/*
 * Wraps a nullable string value: NotSet gives a fixed placeholder string, and Custom takes any
 * string or null.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

public sealed interface EPPL {
    public val value: String?

    public class NotSet : EPPL {
        override val value: String = "(not_set)"
    }

    public class Custom(override val value: String?) : EPPL

    public companion object {
        @JvmStatic
        public val nullable: Custom = Custom(null)
        @JvmStatic
        public val empty: Custom = Custom("")
    }
}
