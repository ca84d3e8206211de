/*
 * Maps a category to a string value: Karta and Telefon carry fixed strings, and Custom carries any
 * string or null.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

public sealed interface PrCat {
    public val value: String?

    public class Karta : PrCat {
        override val value: String = "karta"
    }

    public class Telefon : PrCat {
        override val value: String = "telefon"
    }

    public class Custom(override val value: String?) : PrCat

    /**
     * Shared Custom presets for null and the empty string.
     */
    public companion object {
        @JvmStatic
        public val nullable: Custom = Custom(null)
        @JvmStatic
        public val empty: Custom = Custom("")
    }
}
