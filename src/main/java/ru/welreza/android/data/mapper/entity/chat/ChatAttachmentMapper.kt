/*
 * Converts a chat attachment entity into the domain attachment, choosing Image or File by the
 * entity's type and carrying its url over unchanged.
 */
package ru.welreza.android.data.mapper.entity.chat

import javax.inject.Singleton
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.chat.ChatAttachment
import ru.welreza.entities.chat.ChatAttachmentEntity
import ru.welreza.entities.chat.ChatAttachmentTypeEntity

@Singleton
class ChatAttachmentMapper :
    Mapper<ChatAttachmentEntity, ChatAttachment>() {
    override fun map(from: ChatAttachmentEntity): ChatAttachment =
        when (from.type) {
            ChatAttachmentTypeEntity.Image -> ChatAttachment.Image(from.url)
            ChatAttachmentTypeEntity.File -> ChatAttachment.File(from.url)
        }
}
