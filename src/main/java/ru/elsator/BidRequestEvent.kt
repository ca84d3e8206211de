package ru.elsator

/**
 * One ad server request of a block, reported when its load ends: the creative type, the deal's
 * timeout, and how many ads were asked for and came back. Keys are the caller's parameter names.
 */
internal class BidRequestEvent(
    baseCreativeType: String,
    dealTimeout: Int,
    blockId: Int,
    requestedAds: Int,
    receivedAds: Int,
) : BaseEvent(
    "bid-request",
    mapOf(
        "base_creative_type" to baseCreativeType,
        "deal_timeout" to dealTimeout.toString(),
        "block_id" to blockId.toString(),
        "requested_ads" to requestedAds.toString(),
        "received_ads" to receivedAds.toString(),
    )
)
