/*
 * Error codes from sending events, each a MediaError value, with a count.
 */
package ru.elsator

data class SendEventError(
    val errorCodes: List<@MediaError Int>,
    val count: Int
)
