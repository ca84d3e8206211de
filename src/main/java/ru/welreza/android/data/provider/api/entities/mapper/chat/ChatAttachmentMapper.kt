/*
 * Converts a network chat attachment into the domain attachment entity. It copies the url as is
 * and resolves the raw type string against the codes of File and Image.
 */
package ru.welreza.android.data.provider.api.entities.mapper.chat

import javax.inject.Singleton
import ru.welreza.android.data.provider.api.entities.chat.ChatAttachmentNetwork
import ru.welreza.android.domain.model.Mapper
import ru.welreza.entities.chat.ChatAttachmentEntity
import ru.welreza.entities.chat.ChatAttachmentTypeEntity

@Singleton
class ChatAttachmentMapper : Mapper<ChatAttachmentNetwork, ChatAttachmentEntity>() {

    override fun map(from: ChatAttachmentNetwork): ChatAttachmentEntity = ChatAttachmentEntity(
        from.url,
        toAttachmentType(from.type)
    )

    /**
     * The string must equal one of the two codes exactly. Any other value throws
     * IllegalArgumentException, so a single unrecognised attachment type fails the whole mapping.
     */
    private fun toAttachmentType(type: String): ChatAttachmentTypeEntity = when (type) {
        ChatAttachmentTypeEntity.File.code -> ChatAttachmentTypeEntity.File
        ChatAttachmentTypeEntity.Image.code -> ChatAttachmentTypeEntity.Image
        else -> throw IllegalArgumentException("Can not convert attachment type: $type")
    }
}
