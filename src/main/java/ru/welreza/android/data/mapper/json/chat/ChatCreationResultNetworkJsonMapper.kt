package ru.welreza.android.data.mapper.json.chat

import javax.inject.Singleton

import ru.welreza.android.data.mapper.json.JsonMapper
import ru.welreza.android.data.provider.api.entities.chat.CreationResultNetwork

/**
 * Mapper JSON to [CreationResultNetwork]
 */
@Singleton
class ChatCreationResultNetworkJsonMapper :
    JsonMapper<CreationResultNetwork>(CreationResultNetwork::class.java)
