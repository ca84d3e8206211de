/*
 * Exception type that carries only a message, with no cause.
 */
package ru.elsator

internal class AdsException(message: String): Exception(message)
