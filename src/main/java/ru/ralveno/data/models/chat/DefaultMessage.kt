/*
 * Pairs a required heading with a required body text, both mutable.
 */
package ru.ralveno.data.models.chat

data class DefaultMessage(var headText: String, var text: String)
