package ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.ua

/** The name a UA-style ecommerce event is sent under. */
public sealed interface EcommerceUAName {
    public val value: String

    public class Custom(override val value: String) : EcommerceUAName
}
