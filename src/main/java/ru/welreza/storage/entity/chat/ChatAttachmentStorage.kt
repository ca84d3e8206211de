/*
 * Room entity for a chat attachment in table chat_attachment, one row per url; Converters maps its
 * ChatAttachmentTypeStorage to and from an int id.
 */
package ru.welreza.storage.entity.chat

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import ru.welreza.storage.entity.chat.type.ChatAttachmentTypeStorage

@Entity(tableName = ChatAttachmentStorage.TABLE_NAME)
@TypeConverters
data class ChatAttachmentStorage(
    @PrimaryKey val url: String,
    val attachmentType: ChatAttachmentTypeStorage
) {
    companion object {
        const val TABLE_NAME = "chat_attachment"
    }
}
