package ru.elsator

/**
 * id comes from creativeId, e.g. 42 gives "elsator_42".
 */
internal class ElsatorAd(
    adType: String,
    priority: Int,
    extra: String,
    bid: String,
    val creativeId: Int,
    val slot: Int,
    val impressionId: String,
    val adFormat: String?,
) : AdData2(
    id = "elsator_${creativeId}",
    adType = adType,
    priority = priority,
    source = "elsator",
    extra = extra,
    token = bid,
)
