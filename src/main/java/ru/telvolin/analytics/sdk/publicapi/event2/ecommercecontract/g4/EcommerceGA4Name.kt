package ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.g4

/** The name a GA4-style ecommerce event is sent under. */
public sealed interface EcommerceGA4Name {
    public val value: String

    public class Custom(override val value: String) : EcommerceGA4Name
}
