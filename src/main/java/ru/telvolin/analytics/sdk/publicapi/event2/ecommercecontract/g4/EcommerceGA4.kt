package ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.g4

/** The ecommerce block of a GA4-style event; fields left null are not sent. */
public class EcommerceGA4(
    public val transactionId: String? = null,
    public val affiliation: String? = null,
    public val value: Double? = null,
    public val currency: String? = null,
    public val tax: Double? = null,
    public val shipping: Double? = null,
    public val shippingTier: String? = null,
    public val paymentType: String? = null,
    public val coupon: String? = null,
    public val itemListName: String? = null,
    public val itemListId: String? = null,
    public val creativeName: String? = null,
    public val creativeSlot: String? = null,
    public val promotionId: String? = null,
    public val promotionName: String? = null,
    public val items: List<EcommerceGA4Item> = emptyList(),
    public val parameters: Map<String, Any?>? = null,
)
