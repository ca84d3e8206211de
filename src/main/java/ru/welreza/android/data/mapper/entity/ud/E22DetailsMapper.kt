/*
 * Builds E22Details from its entity, copying activation time and OPS index unchanged and turning
 * the channel string into a State constant.
 */
package ru.welreza.android.data.mapper.entity.ud

import javax.inject.Singleton
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.ud.E22Details
import ru.welreza.entities.ud.E22DetailsEntity

@Singleton
class E22DetailsMapper : Mapper<E22DetailsEntity, E22Details>() {
    override fun map(from: E22DetailsEntity): E22Details = with(from) {
        E22Details(
            activationTime = activationTime,
            activationChannel = when (channel) {
                // Channel strings are matched exactly; any value other than PORTAL, MA or OPS
                // becomes UNKNOWN rather than throwing, so new channels do not break mapping.
                PORTAL_STRING -> {
                    E22Details.Companion.State.PORTAL
                }
                MA_STRING -> {
                    E22Details.Companion.State.MA
                }
                OPS_STRING -> {
                    E22Details.Companion.State.OPS
                }
                else -> {
                    E22Details.Companion.State.UNKNOWN
                }
            },
            opsIndex = opsIndex
        )
    }

    companion object {
        private const val PORTAL_STRING = "PORTAL"
        private const val MA_STRING = "MA"
        private const val OPS_STRING = "OPS"
    }
}
