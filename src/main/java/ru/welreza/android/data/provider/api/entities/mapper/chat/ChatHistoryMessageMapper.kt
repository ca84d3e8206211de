/*
 * Maps a chat history message from the network model to the domain entity, field by field. The
 * attachment is delegated to the injected ChatAttachmentMapper. Two private lookups resolve the
 * finish reason and message type strings, and they treat unknown input differently: an unknown
 * finish reason throws, while an unknown message type falls back to a default.
 */
package ru.welreza.android.data.provider.api.entities.mapper.chat

import javax.inject.Singleton
import ru.welreza.android.data.provider.api.entities.chat.ChatHistoryMessageNetwork
import ru.welreza.android.domain.model.Mapper
import ru.welreza.entities.chat.ChatFinishReasonEntity
import ru.welreza.entities.chat.ChatHistoryMessageEntity
import ru.welreza.entities.chat.ChatMessageTypeEntity

@Singleton
class ChatHistoryMessageMapper(
    private val extAttachmentNetworkEntityMapper: ChatAttachmentMapper
) : Mapper<ChatHistoryMessageNetwork, ChatHistoryMessageEntity>() {

    override fun map(from: ChatHistoryMessageNetwork): ChatHistoryMessageEntity =
        ChatHistoryMessageEntity(
            id = from.id,
            dialogId = from.dialogId,
            attachment = from.attachment?.let { extAttachmentNetworkEntityMapper.map(it) },
            text = from.text,
            isReply = from.reply,
            timestamp = from.timestamp,
            score = from.score,
            finishReason = toFinishReason(from.finishReason),
            messageType = toMessageType(from.messageType),
            sourceId = from.sourceId,
            operatorName = from.operatorName
        )

    /**
     * Only the four listed codes are accepted. Any other string throws IllegalArgumentException
     * rather than producing a fallback value, unlike toMessageType below.
     */
    private fun toFinishReason(finishReason: String): ChatFinishReasonEntity = when (finishReason) {
        ChatFinishReasonEntity.NotFinished.code -> ChatFinishReasonEntity.NotFinished
        ChatFinishReasonEntity.FinishedTimeout.code -> ChatFinishReasonEntity.FinishedTimeout
        ChatFinishReasonEntity.ClosedByClient.code -> ChatFinishReasonEntity.ClosedByClient
        ChatFinishReasonEntity.ClosedByOperator.code -> ChatFinishReasonEntity.ClosedByOperator
        else -> throw IllegalArgumentException("Can not map finish reason: $finishReason")
    }

    /**
     * Unsupported is matched by its own code. Unknown strings fall back to Unsupported here.
     */
    private fun toMessageType(messageType: String): ChatMessageTypeEntity = when (messageType) {
        ChatMessageTypeEntity.Init.code -> ChatMessageTypeEntity.Init
        ChatMessageTypeEntity.Message.code -> ChatMessageTypeEntity.Message
        ChatMessageTypeEntity.FinishDialog.code -> ChatMessageTypeEntity.FinishDialog
        ChatMessageTypeEntity.UpdateScore.code -> ChatMessageTypeEntity.UpdateScore
        ChatMessageTypeEntity.ReadConfirmation.code -> ChatMessageTypeEntity.ReadConfirmation
        ChatMessageTypeEntity.ConnectedOperator.code -> ChatMessageTypeEntity.ConnectedOperator
        ChatMessageTypeEntity.Unsupported.code -> ChatMessageTypeEntity.Unsupported
        else -> ChatMessageTypeEntity.Unsupported
    }
}
