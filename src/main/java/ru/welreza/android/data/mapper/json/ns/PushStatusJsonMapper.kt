package ru.welreza.android.data.mapper.json.ns

import javax.inject.Singleton

import ru.welreza.android.data.mapper.json.JsonMapper
import ru.welreza.android.data.provider.api.entities.ns.PushStatusNetwork

/**
 * Mapper Json to [PushStatusNetwork]
 */
@Singleton
class PushStatusJsonMapper : JsonMapper<PushStatusNetwork>(PushStatusNetwork::class.java)
