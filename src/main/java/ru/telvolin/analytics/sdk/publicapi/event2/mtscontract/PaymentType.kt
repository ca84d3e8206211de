/*
 * Maps a payment method to a string value: four subclasses carry fixed strings, and Custom carries
 * any string or null.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

public sealed interface PaymentType {
    public val value: String?

    public class OnDelivery : PaymentType {
        override val value: String = "pri_poluchenii"
    }

    public class Online : PaymentType {
        override val value: String = "seichas_onlain"
    }

    public class InstallmentPaymentOnline : PaymentType {
        override val value: String = "rassrochka_onlain"
    }

    public class InstallmentPaymentOffice : PaymentType {
        override val value: String = "rassrochka_v_salone_mts"
    }

    public class Custom(override val value: String?) : PaymentType

    /**
     * Each call of a subclass constructor makes a new instance, so use these shared ones or
     * compare value.
     */
    public companion object {
        @JvmStatic
        public val nullable: Custom = Custom(null)
        @JvmStatic
        public val empty: Custom = Custom("")
    }
}
