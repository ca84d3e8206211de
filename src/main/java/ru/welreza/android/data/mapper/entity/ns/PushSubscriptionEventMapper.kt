/*
 * Parses the push subscription setting string from the network into a PushSubscriptionEvent case.
 */
package ru.welreza.android.data.mapper.entity.ns

import javax.inject.Singleton
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.ns.PushSubscriptionEvent

@Singleton
class PushSubscriptionEventMapper : Mapper<String, PushSubscriptionEvent>() {

    companion object {
        private const val PUSH_STATUS_OFF = "NONE"
        private const val PUSH_STATUS_ALL = "ALL"
        private const val PUSH_STATUS_ARRIVED_ONLY = "ARRIVED_ONLY"
    }

    override fun map(from: String): PushSubscriptionEvent {
        // Matching is exact and case sensitive: "NONE" gives Disabled and "ARRIVED_ONLY" gives
        // ArrivedOnly, while "all" or an empty string reaches else and throws.
        return when (from) {
            PUSH_STATUS_OFF -> PushSubscriptionEvent.Disabled
            PUSH_STATUS_ALL -> PushSubscriptionEvent.All
            PUSH_STATUS_ARRIVED_ONLY -> PushSubscriptionEvent.ArrivedOnly
            else -> throw IllegalArgumentException("Can not find PushSubscriptionEvent event: $from")
        }
    }
}
