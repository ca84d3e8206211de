/*
 * A mutable holder grouping Info, an Int result, a Message list, the page and nullable file
 * fields.
 */
package ru.ralveno.data.models.chat

data class ChatMessage(
    var info: Info,
    var result: Int,
    var messages: List<Message>,
    var page: Int,
    var messageId: String?,
    var file: String?,
    var dateTime: String?,
    var fileName: String?,
    var locMsgId: String?
)
