/*
 * Holds nullable feature flags for a chat room, where null means the value was not set.
 */
package ru.ralveno.data.models.chat

data class RoomProperties(
    var inputAvailable: Boolean?,
    var replyAvailable: Boolean?,
    var longTapForwardChat: Boolean?,
    var longTapReply: Boolean?,
    var predictiveAvailable: Boolean?,
    var tagsAvailable: Boolean?,
)
