/*
 * Persists chat history as messages and attachments in two tables and reads messages back, oldest
 * first by time, as ChatMessageWithAttachment values. insertMessagesWithAttachments writes each
 * attachment before its message and links the two through the message's attachmentId, all inside
 * one transaction.
 */
package ru.welreza.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.welreza.storage.entity.chat.ChatAttachmentStorage
import ru.welreza.storage.entity.chat.ChatHistoryMessageStorage
import ru.welreza.storage.entity.chat.ChatMessageWithAttachment

@Dao
abstract class ChatDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMessage(message: ChatHistoryMessageStorage)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAttachment(attachment: ChatAttachmentStorage)

    @Transaction
    @Query("SELECT * FROM chat_messages ORDER BY time ASC")
    abstract fun getAllMessages(): List<ChatMessageWithAttachment>

    @Transaction
    @Query("DELETE FROM chat_messages")
    abstract fun deleteAll()

    @Transaction
    @Query("UPDATE chat_attachments SET path = :path WHERE id = :attachmentId")
    abstract fun updateAttachmentPath(attachmentId: String, path: String)

    @Transaction
    open fun insertMessagesWithAttachments(messages: List<ChatMessageWithAttachment>) {
        messages.forEach { messageWithAttachment ->
            val attachment = messageWithAttachment.attachment.firstOrNull()
            val messageToInsert = if (attachment != null) {
                insertAttachment(attachment)
                // The link is the attachment's url copied into attachmentId, so an attachment with
                // url "a" gives attachmentId "a"; copy leaves the caller's message object
                // unchanged.
                messageWithAttachment.message.copy(attachmentId = attachment.url)
            } else {
                messageWithAttachment.message
            }
            insertMessage(messageToInsert)
        }
    }
}
