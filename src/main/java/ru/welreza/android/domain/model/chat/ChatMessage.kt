/*
 * Holds one chat message with its kind and end state; attachment, text and operatorName may each
 * be null.
 */
package ru.welreza.android.domain.model.chat

data class ChatMessage(
    val id: String,
    val attachment: ChatAttachment?,
    val text: String?,
    val isReply: Boolean,
    val timestamp: Long,
    val score: Int,
    val finishReason: ChatFinishReason,
    val type: ChatMessageType,
    val operatorName: String?
)
