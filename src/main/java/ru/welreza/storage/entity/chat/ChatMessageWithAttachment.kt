/*
 * Room result holder that pairs a ChatHistoryMessageStorage with the ChatAttachmentStorage rows
 * whose url equals its attachmentId.
 */
package ru.welreza.storage.entity.chat

import androidx.room.Embedded
import androidx.room.Relation

class ChatMessageWithAttachment {
    @Embedded
    lateinit var message: ChatHistoryMessageStorage

    @Relation(
        parentColumn = "attachmentId",
        entityColumn = "url",
    )
    /**
     * Stays empty when attachmentId is null or matches no url.
     */
    var attachment: List<ChatAttachmentStorage> = listOf()

    override fun toString(): String {
        return "ChatMessageWithAttachment(message=$message, attachment=$attachment)"
    }
}
