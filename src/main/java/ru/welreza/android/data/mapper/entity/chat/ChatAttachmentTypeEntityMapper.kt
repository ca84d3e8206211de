/*
 * Maps a domain chat attachment to its entity type by checking its subclass; only the kind is
 * kept, so the url is not part of the result.
 */
package ru.welreza.android.data.mapper.entity.chat

import javax.inject.Singleton
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.chat.ChatAttachment
import ru.welreza.entities.chat.ChatAttachmentTypeEntity

@Singleton
class ChatAttachmentTypeEntityMapper :
    Mapper<ChatAttachment, ChatAttachmentTypeEntity>() {
    override fun map(from: ChatAttachment): ChatAttachmentTypeEntity =
        when (from) {
            is ChatAttachment.File -> ChatAttachmentTypeEntity.File
            is ChatAttachment.Image -> ChatAttachmentTypeEntity.Image
        }
}
