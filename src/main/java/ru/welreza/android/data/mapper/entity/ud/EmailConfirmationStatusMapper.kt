/*
 * Turns an email confirmation status string into EmailConfirmationStatus by exact match on NONE,
 * NOT_CONFIRMED or CONFIRMED.
 */
package ru.welreza.android.data.mapper.entity.ud

import javax.inject.Singleton
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.ns.EmailConfirmationStatus

@Singleton
class EmailConfirmationStatusMapper : Mapper<String, EmailConfirmationStatus>() {

    /**
     * There is no fallback: any other string, including a lowercase spelling, throws
     * IllegalArgumentException with the offending value in the message.
     */
    override fun map(from: String): EmailConfirmationStatus = when (from) {
        STATUS_NONE -> EmailConfirmationStatus.NONE
        STATUS_NOT_CONFIRMED -> EmailConfirmationStatus.NOT_CONFIRMED
        STATUS_CONFIRMED -> EmailConfirmationStatus.CONFIRMED
        else -> throw IllegalArgumentException("Can not find EmailConfirmationStatus with status: $from")
    }

    companion object {
        private const val STATUS_NONE = "NONE"
        private const val STATUS_NOT_CONFIRMED = "NOT_CONFIRMED"
        private const val STATUS_CONFIRMED = "CONFIRMED"
    }
}
