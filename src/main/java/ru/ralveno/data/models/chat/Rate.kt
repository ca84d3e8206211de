/*
 * Says whether rating is available for the chat with the given id.
 */
package ru.ralveno.data.models.chat

data class Rate(val rateAvailable: Boolean, val chatId: String)
