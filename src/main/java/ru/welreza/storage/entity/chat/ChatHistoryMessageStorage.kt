/*
 * Room entity for one chat history message, keyed by id and grouped by dialogId; attachmentId
 * links to ChatAttachmentStorage.url through ChatMessageWithAttachment, and Converters stores its
 * finish reason and message type as int ids.
 */
package ru.welreza.storage.entity.chat

import androidx.room.Entity
import androidx.room.TypeConverters
import ru.welreza.storage.entity.chat.type.FinishReasonTypeStorage
import ru.welreza.storage.entity.chat.type.MessageTypeStorage

@Entity(tableName = ChatHistoryMessageStorage.TABLE_NAME, primaryKeys = ["id"])
@TypeConverters
data class ChatHistoryMessageStorage(
    val id: String,
    val dialogId: String,
    val attachmentId: String?,
    val text: String?,
    val isReply: Boolean,
    val timeStamp: Long,
    val score: Int,
    val finishReason: FinishReasonTypeStorage,
    val messageType: MessageTypeStorage,
    val sourceId: String?,
    val operatorName: String?
) {
    companion object {
        const val TABLE_NAME = "chat_history_message"
    }
}
