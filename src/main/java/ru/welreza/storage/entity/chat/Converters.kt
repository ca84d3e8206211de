/*
 * Maps the chat storage types to and from int ids so Room can keep them in integer columns. Each
 * from method returns the value's own id, and each to method compares the stored int with each
 * known case's id and returns the matching case. Any other int throws IllegalArgumentException, so
 * a row with an unknown id fails when it is read, not when it is written. Because the class is a
 * ProvidedTypeConverter, an instance must be passed to the Room database builder before use.
 */
package ru.welreza.storage.entity.chat

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import ru.welreza.storage.entity.chat.type.ChatAttachmentTypeStorage
import ru.welreza.storage.entity.chat.type.FinishReasonTypeStorage
import ru.welreza.storage.entity.chat.type.MessageTypeStorage

@ProvidedTypeConverter
class Converters {

    @TypeConverter
    fun toAttachmentType(value: Int): ChatAttachmentTypeStorage {
        val type: ChatAttachmentTypeStorage
        // Branch conditions are checked in order, so if two cases ever shared an id, the earlier
        // case would be returned.
        when (value) {
            ChatAttachmentTypeStorage.File.id -> {
                type = ChatAttachmentTypeStorage.File
            }
            ChatAttachmentTypeStorage.Image.id -> {
                type = ChatAttachmentTypeStorage.Image
            }
            else -> throw IllegalArgumentException("Can not find Attachment Type with id: $value")
        }

        return type
    }

    /**
     * Writes the case's own id, so a value read back only matches if its id is also listed in the
     * matching to method.
     */
    @TypeConverter
    fun fromAttachmentType(value: ChatAttachmentTypeStorage): Int {
        return value.id
    }

    @TypeConverter
    fun toFinishReason(value: Int): FinishReasonTypeStorage {
        val finishReason: FinishReasonTypeStorage
        // Covers NotFinished, FinishedTimeout, ClosedByClient and ClosedByOperator; a new
        // FinishReasonTypeStorage case needs its own branch here, or reading it throws.
        when (value) {
            FinishReasonTypeStorage.NotFinished.id -> {
                finishReason = FinishReasonTypeStorage.NotFinished
            }
            FinishReasonTypeStorage.FinishedTimeout.id -> {
                finishReason = FinishReasonTypeStorage.FinishedTimeout
            }
            FinishReasonTypeStorage.ClosedByClient.id -> {
                finishReason = FinishReasonTypeStorage.ClosedByClient
            }
            FinishReasonTypeStorage.ClosedByOperator.id -> {
                finishReason = FinishReasonTypeStorage.ClosedByOperator
            }
            else -> throw IllegalArgumentException("Can not find Finish Reason with id: $value")
        }

        return finishReason
    }

    @TypeConverter
    fun fromFinishReason(value: FinishReasonTypeStorage): Int {
        return value.id
    }

    @TypeConverter
    fun toMessageType(value: Int): MessageTypeStorage {
        val messageType: MessageTypeStorage
        // Seven cases are mapped, including Unsupported, yet any id outside them still throws
        // instead of falling back to Unsupported.
        when (value) {
            MessageTypeStorage.Init.id -> {
                messageType = MessageTypeStorage.Init
            }
            MessageTypeStorage.Message.id -> {
                messageType = MessageTypeStorage.Message
            }
            MessageTypeStorage.FinishDialog.id -> {
                messageType = MessageTypeStorage.FinishDialog
            }
            MessageTypeStorage.UpdateScore.id -> {
                messageType = MessageTypeStorage.UpdateScore
            }
            MessageTypeStorage.ReadConfirmation.id -> {
                messageType = MessageTypeStorage.ReadConfirmation
            }
            MessageTypeStorage.ConnectedOperator.id -> {
                messageType = MessageTypeStorage.ConnectedOperator
            }
            MessageTypeStorage.Unsupported.id -> {
                messageType = MessageTypeStorage.Unsupported
            }
            else -> throw IllegalArgumentException("Can not find Message Type with id: $value")
        }

        return messageType
    }

    @TypeConverter
    fun fromMessageType(value: MessageTypeStorage): Int {
        return value.id
    }
}
