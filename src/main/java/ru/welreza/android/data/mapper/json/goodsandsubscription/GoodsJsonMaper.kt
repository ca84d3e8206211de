package ru.welreza.android.data.mapper.json.goodsandsubscription

import javax.inject.Singleton

import ru.welreza.android.data.mapper.json.JsonMapper
import ru.welreza.android.data.provider.api.entities.partnersservices.GoodsDataNetwork

/**
 * Mapper Json to [GoodsDataNetwork]
 */
@Singleton
class GoodsJsonMaper protected constructor() : JsonMapper<GoodsDataNetwork>(
    null
)
