package ru.ralveno.sdk.domain.repositories

/**
 * The bank session that screens keep alive on each request.
 */
interface SessionRepository {
    fun restartAppOrTouchSession()
}
