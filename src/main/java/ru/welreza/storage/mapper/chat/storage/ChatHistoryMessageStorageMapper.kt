/*
 * Turns a domain history message into the stored message plus attachment list that the entity-side
 * mapper reads back. The attachment is written twice: its url goes into the message row and the
 * full attachment, via the injected mapper, becomes a one-item list, so a round trip keeps it.
 */
package ru.welreza.storage.mapper.chat.storage

import ru.welreza.Mapper
import ru.welreza.entities.chat.ChatFinishReasonEntity
import ru.welreza.entities.chat.ChatHistoryMessageEntity
import ru.welreza.entities.chat.ChatMessageTypeEntity
import ru.welreza.storage.entity.chat.ChatHistoryMessageStorage
import ru.welreza.storage.entity.chat.ChatMessageWithAttachment
import ru.welreza.storage.entity.chat.type.FinishReasonTypeStorage
import ru.welreza.storage.entity.chat.type.MessageTypeStorage

/**
 * Маппер сущностей для хранилица
 */
internal class ChatHistoryMessageStorageMapper(
    private val attachmentMapper: ChatAttachmentStorageMapper,
) : Mapper<ChatHistoryMessageEntity, ChatMessageWithAttachment>() {

    override fun map(from: ChatHistoryMessageEntity): ChatMessageWithAttachment {
        // Despite its name, this holds the whole wrapper; message and attachment are assigned
        // below before it is returned.
        val attachment = ChatMessageWithAttachment()
        attachment.message = ChatHistoryMessageStorage(
            from.id,
            from.dialogId,
            from.attachment?.url,
            from.text,
            from.isReply,
            from.timestamp,
            from.score,
            mapFinishReason(from.finishReason),
            mapMessageType(from.messageType),
            from.sourceId,
            from.operatorName
        )
        // Copied into a local so the null check can smart-cast it. Example: an entity with an
        // image attachment yields a list of one stored attachment, and one without yields an empty
        // list, which maps back to null.
        val fromAttachment = from.attachment
        attachment.attachment = if (fromAttachment != null) listOf(attachmentMapper.map(fromAttachment))
        else emptyList()
        return attachment
    }

    /**
     * Finish reasons and message types below map by identical name, mirroring the entity-side
     * mapper.
     */
    private fun mapFinishReason(entity: ChatFinishReasonEntity): FinishReasonTypeStorage = when (entity) {
        ChatFinishReasonEntity.NotFinished -> FinishReasonTypeStorage.NotFinished
        ChatFinishReasonEntity.FinishedTimeout -> FinishReasonTypeStorage.FinishedTimeout
        ChatFinishReasonEntity.ClosedByClient -> FinishReasonTypeStorage.ClosedByClient
        ChatFinishReasonEntity.ClosedByOperator -> FinishReasonTypeStorage.ClosedByOperator
    }

    private fun mapMessageType(entity: ChatMessageTypeEntity): MessageTypeStorage = when (entity) {
        ChatMessageTypeEntity.Init -> MessageTypeStorage.Init
        ChatMessageTypeEntity.Message -> MessageTypeStorage.Message
        ChatMessageTypeEntity.FinishDialog -> MessageTypeStorage.FinishDialog
        ChatMessageTypeEntity.UpdateScore -> MessageTypeStorage.UpdateScore
        ChatMessageTypeEntity.ReadConfirmation -> MessageTypeStorage.ReadConfirmation
        ChatMessageTypeEntity.ConnectedOperator -> MessageTypeStorage.ConnectedOperator
        ChatMessageTypeEntity.Unsupported -> MessageTypeStorage.Unsupported
    }

}
