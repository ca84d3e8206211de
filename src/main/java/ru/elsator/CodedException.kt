/*
 * An exception that carries a numeric code alongside its message.
 */
package ru.elsator

class CodedException(val code: Int, message: String) : Exception(message)
