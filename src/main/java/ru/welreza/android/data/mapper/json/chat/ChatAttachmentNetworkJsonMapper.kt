package ru.welreza.android.data.mapper.json.chat

import javax.inject.Singleton

import ru.welreza.android.data.mapper.json.JsonMapper
import ru.welreza.android.data.provider.api.entities.chat.ChatAttachmentNetwork

/**
 * Mapper JSON to [ChatAttachmentNetwork]
 */
@Singleton
class ChatAttachmentNetworkJsonMapper protected constructor() :
    JsonMapper<ChatAttachmentNetwork>(ChatAttachmentNetwork::class.java)
