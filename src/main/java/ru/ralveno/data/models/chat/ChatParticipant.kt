/*
 * Holds a nullable nickname and a mutable ParticipantType.
 */
package ru.ralveno.data.models.chat

data class ChatParticipant(
    val nickname: String?,
    var type: ParticipantType
)
