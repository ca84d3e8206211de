/*
 * Holds one chat room payload in mutable fields, most of them nullable.
 */
package ru.ralveno.data.models.chat

/**
 * Only info, result, page and dateTime are non-null, so they must always be given when
 * constructing it.
 */
data class ChatRoomMessage(
    var externalId: String?,
    var defaultMessage: DefaultMessage?,
    var rate: Rate?,
    var messages: List<Message>?,
    var info: Info, var result: Int, var page: Int,
    var messageId: String?, var locMsgId: String?,
    var dateTime: String, var file: String?,
    var fileName: String?,
    var from: ParticipantType?,
    var roomProperties: RoomProperties?
)
