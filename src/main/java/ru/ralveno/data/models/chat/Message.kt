/*
 * Describes one immutable, Java-serializable chat message; serializing it also serializes params,
 * content and replyMessage, so their types must be serializable too.
 */
package ru.ralveno.data.models.chat

import java.io.Serializable

data class Message(
    val type: MessageDataType,
    val dateTime: String,
    val messageId: String,
    val chatId: String?,
    val params: List<ChatDataParam>,
    val from: ParticipantType,
    val content: ChatContent?,
    val replyMessage: ReplyMessage?
) : Serializable
