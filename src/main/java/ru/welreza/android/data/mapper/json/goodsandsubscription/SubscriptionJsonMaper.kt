package ru.welreza.android.data.mapper.json.goodsandsubscription

import javax.inject.Singleton

import ru.welreza.android.data.mapper.json.JsonMapper
import ru.welreza.android.data.provider.api.entities.partnersservices.SubscriptionDataNetwork

/**
 * Mapper Json to [SubscriptionDataNetwork]
 */
@Singleton
class SubscriptionJsonMaper protected constructor() : JsonMapper<SubscriptionDataNetwork>(
    null
)
