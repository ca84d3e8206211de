/*
 * Carries an optional message type and text for a required room id.
 */
package ru.ralveno.data.models.chat

data class Info(var type: MessageType?, var roomId: String, var text: String?)
