/*
 * Converts a stored chat attachment into its domain entity, keeping the url unchanged and
 * translating the storage attachment type into the matching entity type.
 */
package ru.welreza.storage.mapper.chat.entities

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
internal class ChatAttachmentEntityMapper : Mapper<ChatAttachmentStorage, ChatAttachmentEntity>() {

    override fun map(from: ChatAttachmentStorage): ChatAttachmentEntity {
        val type = mapType(from.attachmentType)
        return ChatAttachmentEntity(from.url, type)
    }

    /**
     * Exhaustive when over the type's subtypes, so adding a new storage subtype stops compiling
     * until a branch is added here.
     */
    private fun mapType(storage: ChatAttachmentTypeStorage): ChatAttachmentTypeEntity = when (storage) {
        is ChatAttachmentTypeStorage.File -> ChatAttachmentTypeEntity.File
        is ChatAttachmentTypeStorage.Image -> ChatAttachmentTypeEntity.Image
    }

}
