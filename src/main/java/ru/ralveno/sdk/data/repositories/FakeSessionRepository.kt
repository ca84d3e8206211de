package ru.ralveno.sdk.data.repositories

import repositories.SessionRepository

/**
 * No-op SessionRepository: restartAppOrTouchSession does nothing.
 */
class FakeSessionRepository : SessionRepository {

    override fun restartAppOrTouchSession() {
        // empty
    }

}
