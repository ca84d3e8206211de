package ru.elsator

/**
 * The network session's source of the User-Agent header.
 */
interface UserAgentSource : NetworkSource {
    val userAgent: String
}
