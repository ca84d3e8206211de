package ru.elsator

/**
 * id comes from id2, e.g. 42 gives "elsator_42".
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
    adType = adType,
    priority = priority,
    source = "elsator",
    extra = extra,
    token = bid,
)
