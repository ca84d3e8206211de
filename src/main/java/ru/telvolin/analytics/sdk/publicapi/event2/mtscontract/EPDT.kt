/*
 * Maps a delivery method to a nullable string value: Delivery and Pickup carry fixed strings, and
 * Custom carries any caller string.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

public sealed interface EPDT {
    public val value: String?

    public class Delivery : EPDT {
        override val value: String = "dostavka"
    }

    public class Pickup : EPDT {
        override val value: String = "samovyvoz"
    }

    public class Custom(override val value: String?) : EPDT

    /**
     * nullable holds null, and empty holds an empty string.
     */
    public companion object {
        @JvmStatic
        public val nullable: Custom = Custom(null)
        @JvmStatic
        public val empty: Custom = Custom("")
    }
}
