package ru.elsator

/** A slot's ad could not be made ready (size, image). */
internal class AdLoadException(message: String) : Exception(message)

/** The ad server's answer holds no ad for the slot. */
internal class NoContentException(message: String) : Exception(message)
