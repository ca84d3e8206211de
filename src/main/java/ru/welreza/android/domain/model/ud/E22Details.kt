/*
 * Serializable E22 activation record: the activation time, the channel it came through, and an
 * optional opsIndex. The channel enum sits inside the companion object.
 */
package ru.welreza.android.domain.model.ud

import java.io.Serializable

data class E22Details(
    val activationTime: String,
    val activationChannel: State,
    val opsIndex: String?,
) : Serializable {
    companion object {
        enum class State {
            OPS,
            PORTAL,
            MA,
            UNKNOWN,
        }
    }
}
