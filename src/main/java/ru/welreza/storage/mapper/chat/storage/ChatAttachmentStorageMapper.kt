/*
 * Converts a domain chat attachment into its storage form, the inverse of the entity-side
 * attachment mapper: url copied, type translated.
 */
package ru.welreza.storage.mapper.chat.storage

import javax.inject.Singleton
import ru.welreza.Mapper
import ru.welreza.entities.chat.ChatAttachmentEntity
import ru.welreza.entities.chat.ChatAttachmentTypeEntity
import ru.welreza.storage.entity.chat.ChatAttachmentStorage
import ru.welreza.storage.entity.chat.type.ChatAttachmentTypeStorage

/**
 * Маппер сущностей для хранилица
 */
@Singleton
internal class ChatAttachmentStorageMapper : Mapper<ChatAttachmentEntity, ChatAttachmentStorage>() {

    override fun map(from: ChatAttachmentEntity): ChatAttachmentStorage {
        val type = mapType(from.type)
        return ChatAttachmentStorage(from.url, type)
    }

    /**
     * Exhaustive when over the entity type's values, File and Image; any new entity value must get
     * a branch here and in the reverse mapper.
     */
    private fun mapType(entity: ChatAttachmentTypeEntity): ChatAttachmentTypeStorage = when (entity) {
        ChatAttachmentTypeEntity.File -> ChatAttachmentTypeStorage.File
        ChatAttachmentTypeEntity.Image -> ChatAttachmentTypeStorage.Image
    }

}
