/*
 * A SessionRepository whose single method does nothing.
 */
package ru.ralveno.sdk.data.repositories

import ru.ralveno.sdk.domain.repositories.SessionRepository

class FakeSessionRepository : SessionRepository {

    override fun restartAppOrTouchSession() {
        // empty
    }

}
