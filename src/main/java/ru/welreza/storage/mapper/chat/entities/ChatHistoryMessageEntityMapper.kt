/*
 * Turns a stored chat message with its joined attachments into a domain history message. map
 * copies the message fields one by one, passes the attachment to the injected attachment mapper
 * and translates the finish reason and message type through private exhaustive whens.
 */
package ru.welreza.storage.mapper.chat.entities

import javax.inject.Singleton
import ru.welreza.Mapper
import ru.welreza.entities.chat.ChatFinishReasonEntity
import ru.welreza.entities.chat.ChatHistoryMessageEntity
import ru.welreza.entities.chat.ChatMessageTypeEntity
import ru.welreza.storage.entity.chat.ChatMessageWithAttachment
import ru.welreza.storage.entity.chat.type.FinishReasonTypeStorage
import ru.welreza.storage.entity.chat.type.MessageTypeStorage

/**
 * Маппер сущностей для хранилица
 */
@Singleton
internal class ChatHistoryMessageEntityMapper(
    private val attachmentEntityMapper: ChatAttachmentEntityMapper,
) : Mapper<ChatMessageWithAttachment, ChatHistoryMessageEntity>() {

    override fun map(from: ChatMessageWithAttachment): ChatHistoryMessageEntity {
        val id = from.message.id
        val dialogId = from.message.dialogId
        // Only the first joined attachment is kept: an empty list gives a null attachment and any
        // further items are dropped; the attachment comes from this list, not from the message row
        // itself.
        val attachment = from.attachment.firstOrNull()?.let { attachmentEntityMapper.map(it) }
        val text = from.message.text
        val isReply = from.message.isReply
        val timestamp = from.message.timeStamp
        val score = from.message.score
        val finishReason = mapFinishReason(from.message.finishReason)
        val messageType = mapMessageType(from.message.messageType)
        val sourceId = from.message.sourceId
        val operatorName = from.message.operatorName
        // Arguments are positional, so their order must follow the entity constructor exactly.
        return ChatHistoryMessageEntity(
            id, dialogId, attachment, text, isReply, timestamp,
            score, finishReason, messageType, sourceId, operatorName
        )
    }

    /**
     * Each storage finish reason maps to the entity value of the same name; a new storage value
     * stops this when from compiling.
     */
    private fun mapFinishReason(storage: FinishReasonTypeStorage): ChatFinishReasonEntity = when (storage) {
        FinishReasonTypeStorage.NotFinished -> ChatFinishReasonEntity.NotFinished
        FinishReasonTypeStorage.FinishedTimeout -> ChatFinishReasonEntity.FinishedTimeout
        FinishReasonTypeStorage.ClosedByClient -> ChatFinishReasonEntity.ClosedByClient
        FinishReasonTypeStorage.ClosedByOperator -> ChatFinishReasonEntity.ClosedByOperator
    }

    /**
     * Same one-to-one naming rule for message types, including Unsupported, which passes through
     * as an ordinary value.
     */
    private fun mapMessageType(storage: MessageTypeStorage): ChatMessageTypeEntity = when (storage) {
        MessageTypeStorage.Init -> ChatMessageTypeEntity.Init
        MessageTypeStorage.Message -> ChatMessageTypeEntity.Message
        MessageTypeStorage.FinishDialog -> ChatMessageTypeEntity.FinishDialog
        MessageTypeStorage.UpdateScore -> ChatMessageTypeEntity.UpdateScore
        MessageTypeStorage.ReadConfirmation -> ChatMessageTypeEntity.ReadConfirmation
        MessageTypeStorage.ConnectedOperator -> ChatMessageTypeEntity.ConnectedOperator
        MessageTypeStorage.Unsupported -> ChatMessageTypeEntity.Unsupported
    }

}
