/*
 * Lists the roles a message sender can have, used by the from fields.
 */
package ru.ralveno.data.models.chat

enum class ParticipantType {
    CLIENT,
    AGENT,
    SYSTEM,
    BOT
}
