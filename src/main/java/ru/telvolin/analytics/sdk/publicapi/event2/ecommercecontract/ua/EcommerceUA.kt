package ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.ua

/** The ecommerce block of a UA-style event, sent as given under "ecommerce". */
public class EcommerceUA(
    public val ecommerce: Map<String, Any?> = emptyMap(),
)
