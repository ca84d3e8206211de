/*
 * Maps an availability state to its string value: four subclasses carry fixed strings, and Custom
 * carries any string or null.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

public sealed interface EPAvailability {
    public val value: String?

    public class Available : EPAvailability {
        override val value: String = "v_nalichii"
    }

    public class NotAvailable : EPAvailability {
        override val value: String = "net_v_nalichii"
    }

    public class Soon : EPAvailability {
        override val value: String = "skoro_v_prodazhe"
    }

    public class PreOffer : EPAvailability {
        override val value: String = "predzakaz"
    }

    public class Custom(override val value: String?) : EPAvailability

    /**
     * These are shared Custom instances for a null or empty value; since no class overrides
     * equals, compare value rather than instances.
     */
    public companion object {
        @JvmStatic
        public val nullable: Custom = Custom(null)
        @JvmStatic
        public val empty: Custom = Custom("")
    }
}
