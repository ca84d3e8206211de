/*
 * Turns an email subscription event string into EmailSubscriptionEvent, throwing
 * IllegalArgumentException for any string it does not know.
 */
package ru.welreza.android.data.mapper.entity.ud

import javax.inject.Singleton
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.ns.EmailSubscriptionEvent

@Singleton
class EmailSubscriptionEventMapper : Mapper<String, EmailSubscriptionEvent>() {

    override fun map(from: String): EmailSubscriptionEvent {
        return when (from) {
            // NONE maps to Disabled; EmailSubscriptionEventStringMapper does the reverse, so these
            // three values round-trip between string and domain form.
            EVENT_NONE -> EmailSubscriptionEvent.Disabled
            EVENT_ALL -> EmailSubscriptionEvent.All
            EVENT_ARRIVED_ONLY -> EmailSubscriptionEvent.ArrivedOnly
            else -> throw IllegalArgumentException("Can not find EmailSubscriptionEvent event: $from")
        }
    }

    companion object {
        private const val EVENT_NONE = "NONE"
        private const val EVENT_ALL = "ALL"
        private const val EVENT_ARRIVED_ONLY = "ARRIVED_ONLY"
    }
}
