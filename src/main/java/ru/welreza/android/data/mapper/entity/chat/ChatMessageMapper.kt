/*
 * Builds a domain ChatMessage from a chat history entity. Text, reply flag, timestamp, score and
 * operator name are copied as they are. The optional attachment goes to the injected
 * ChatAttachmentMapper, and two private helpers translate the message type and finish reason
 * one-to-one.
 */
package ru.welreza.android.data.mapper.entity.chat

import javax.inject.Singleton
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.chat.ChatFinishReason
import ru.welreza.android.domain.model.chat.ChatMessage
import ru.welreza.android.domain.model.chat.ChatMessageType
import ru.welreza.entities.chat.ChatFinishReasonEntity
import ru.welreza.entities.chat.ChatHistoryMessageEntity
import ru.welreza.entities.chat.ChatMessageTypeEntity

@Singleton
class ChatMessageMapper(
    private val attachmentMapper: ChatAttachmentMapper
) : Mapper<ChatHistoryMessageEntity, ChatMessage>() {
    /**
     * The id is sourceId, falling back to id only when sourceId is null; a null attachment stays
     * null and never reaches the attachment mapper.
     */
    override fun map(from: ChatHistoryMessageEntity): ChatMessage =
        ChatMessage(
            id = from.sourceId ?: from.id,
            attachment = from.attachment?.let { attachmentMapper.map(it) },
            text = from.text,
            isReply = from.isReply,
            timestamp = from.timestamp,
            score = from.score,
            finishReason = getFinishReason(from.finishReason),
            type = getMessageType(from.messageType),
            operatorName = from.operatorName
        )
    
    /**
     * Each entity type maps to the domain value of the same meaning; UpdateScore becoming
     * UpdatedScore is the only case where the names differ.
     */
    private fun getMessageType(messageType: ChatMessageTypeEntity) =
        when (messageType) {
            ChatMessageTypeEntity.Init -> ChatMessageType.Init
            ChatMessageTypeEntity.Message -> ChatMessageType.Message
            ChatMessageTypeEntity.FinishDialog -> ChatMessageType.FinishDialog
            ChatMessageTypeEntity.UpdateScore -> ChatMessageType.UpdatedScore
            ChatMessageTypeEntity.ReadConfirmation -> ChatMessageType.ReadConfirmation
            ChatMessageTypeEntity.ConnectedOperator -> ChatMessageType.ConnectedOperator
            ChatMessageTypeEntity.Unsupported -> ChatMessageType.Unsupported
        }
    
    /**
     * The when has no else branch, so a new entity case will not compile until it is mapped here.
     */
    private fun getFinishReason(finishReasonType: ChatFinishReasonEntity) =
        when (finishReasonType) {
            ChatFinishReasonEntity.NotFinished -> ChatFinishReason.NotFinished
            ChatFinishReasonEntity.FinishedTimeout -> ChatFinishReason.FinishedTimeout
            ChatFinishReasonEntity.ClosedByClient -> ChatFinishReason.ClosedByClient
            ChatFinishReasonEntity.ClosedByOperator -> ChatFinishReason.ClosedByOperator
        }
}
