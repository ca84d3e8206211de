/*
 * One chat history message with its dialog, optional attachment and text, timestamp, score and
 * type tags. Natural ordering puts newer timestamps first, so sorting a list yields newest-first.
 * equals compares every field, while hashCode uses only dialogId and id; this stays consistent
 * because equal objects always share those two.
 */
package ru.welreza.entities.chat

class ChatHistoryMessageEntity(
    val id: String,
    val dialogId: String,
    val attachment: ChatAttachmentEntity?,
    val text: String?,
    val isReply: Boolean,
    val timestamp: Long,
    val score: Int,
    val finishReason: ChatFinishReasonEntity,
    val messageType: ChatMessageTypeEntity,
    val sourceId: String?,
    val operatorName: String?,
) : Comparable<ChatHistoryMessageEntity> {

    /**
     * Reversed on timestamp: 200 against 100 gives -1, so 200 sorts first; equal timestamps give 0
     * even for different messages.
     */
    override fun compareTo(other: ChatHistoryMessageEntity): Int =
        when {
            this.timestamp < other.timestamp -> 1
            this.timestamp > other.timestamp -> -1
            else -> 0
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatHistoryMessageEntity) return false

        if (id != other.id) return false
        if (dialogId != other.dialogId) return false
        if (attachment != other.attachment) return false
        if (text != other.text) return false
        if (isReply != other.isReply) return false
        if (timestamp != other.timestamp) return false
        if (score != other.score) return false
        if (finishReason != other.finishReason) return false
        if (messageType != other.messageType) return false
        if (sourceId != other.sourceId) return false
        if (operatorName != other.operatorName) return false

        return true
    }

    /**
     * Concatenation hashes ids "a"+"bc" and "ab"+"c" alike; that is only a collision, since equals
     * still separates them.
     */
    override fun hashCode(): Int = (dialogId + id).hashCode()

    override fun toString(): String =
        "ChatHistoryMessageEntity(id=$id, dialogId=$dialogId, attachment=$attachment, text=$text, " +
            "isReply=$isReply, timestamp=$timestamp, score=$score, finishReason=$finishReason, " +
            "messageType=$messageType, sourceId=$sourceId, operatorName=$operatorName)"
}
