package ru.elsator

/**
 * id comes from id2, e.g. 42 gives "elsator_42"; name is always null.
 */
internal class ElsatorAd(
    adType: String,
    priority: Int,
    extra: String,
    bid: String,
    val id2: Int,
    val slot: Int,
    val impressionId: String,
    val token2: String?,
) : AdData2(
    id = "elsator_${id2}",
    name = null,
    adType = adType,
    priority = priority,
    system = "elsator",
    adContent = extra,
    bid = bid,
    version = 2,
)
