/*
 * Writes an EmailSubscriptionEvent back to its string form, the inverse of
 * EmailSubscriptionEventMapper, with Disabled sent as NONE.
 */
package ru.welreza.android.data.mapper.entity.ud

import javax.inject.Singleton
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.ns.EmailSubscriptionEvent

@Singleton
class EmailSubscriptionEventStringMapper : Mapper<EmailSubscriptionEvent, String>() {

    override fun map(from: EmailSubscriptionEvent): String {
        // The when has no else branch, so it must cover every EmailSubscriptionEvent case; a new
        // case fails to compile until it gets a string here.
        return when (from) {
            EmailSubscriptionEvent.All -> "ALL"
            EmailSubscriptionEvent.ArrivedOnly -> "ARRIVED_ONLY"
            EmailSubscriptionEvent.Disabled -> "NONE"
        }
    }
}
