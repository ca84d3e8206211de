package ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.g4

/** One item of a GA4-style ecommerce block; fields left null are not sent. */
public class EcommerceGA4Item(
    public val itemId: String? = null,
    public val itemName: String? = null,
    public val affiliation: String? = null,
    public val coupon: String? = null,
    public val discount: Double? = null,
    public val index: Int? = null,
    public val itemBrand: String? = null,
    public val itemCategory: String? = null,
    public val itemCategory2: String? = null,
    public val itemCategory3: String? = null,
    public val itemCategory4: String? = null,
    public val itemCategory5: String? = null,
    public val itemListId: String? = null,
    public val itemListName: String? = null,
    public val itemVariant: String? = null,
    public val locationId: String? = null,
    public val price: Double? = null,
    public val quantity: Int? = null,
    public val promotionId: String? = null,
    public val promotionName: String? = null,
    public val creativeName: String? = null,
    public val creativeSlot: String? = null,
    public val currency: String? = null,
    public val parameters: Map<String, Any?>? = null,
)
