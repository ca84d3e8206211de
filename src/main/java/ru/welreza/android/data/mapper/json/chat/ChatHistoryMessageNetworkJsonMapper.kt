package ru.welreza.android.data.mapper.json.chat

import javax.inject.Singleton

import ru.welreza.android.data.mapper.json.JsonMapper
import ru.welreza.android.data.provider.api.entities.chat.ChatHistoryMessageNetwork

/**
 * Mapper JSON to [ChatHistoryMessageNetwork]
 */
@Singleton
class ChatHistoryMessageNetworkJsonMapper :
    JsonMapper<ChatHistoryMessageNetwork>(ChatHistoryMessageNetwork::class.java)
