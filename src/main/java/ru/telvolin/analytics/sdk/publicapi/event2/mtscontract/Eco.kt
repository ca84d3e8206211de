/*
 * Maps one of three preset choices to a nullable string, with Custom for any other string or null.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

public sealed interface Eco {
    public val value: String?

    public class Login : Eco {
        override val value: String = "login"
    }

    public class Payments : Eco {
        override val value: String = "mts_pay"
    }

    public class Ums : Eco {
        override val value: String = "ums"
    }

    public class Custom(override val value: String?) : Eco

    /**
     * Holds one shared Custom each for null and for the empty string.
     */
    public companion object {
        @JvmStatic
        public val nullable: Custom = Custom(null)
        @JvmStatic
        public val empty: Custom = Custom("")
    }
}
