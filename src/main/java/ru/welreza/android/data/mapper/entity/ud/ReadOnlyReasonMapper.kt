/*
 * Turns a read-only reason string into ReadOnlyReason by exact, case-sensitive comparison with two
 * constants.
 */
package ru.welreza.android.data.mapper.entity.ud

import javax.inject.Singleton
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.ud.ReadOnlyReason

@Singleton
class ReadOnlyReasonMapper : Mapper<String, ReadOnlyReason>() {

    /**
     * Only OPS_SIMPLE_SIGNATURE and LINKED_ACCOUNT are recognised; any other string throws
     * IllegalArgumentException instead of yielding a default.
     */
    override fun map(from: String): ReadOnlyReason = when (from) {
        STATUS_OPS_SIMPLE_SIGNATURE -> ReadOnlyReason.OpsSingleSignature
        STATUS_LINKED_ACCOUNT -> ReadOnlyReason.LinkedAccount
        else -> throw IllegalArgumentException("Can not find EmailConfirmationStatus with status: $from")
    }

    companion object {
        private const val STATUS_OPS_SIMPLE_SIGNATURE = "OPS_SIMPLE_SIGNATURE"
        private const val STATUS_LINKED_ACCOUNT = "LINKED_ACCOUNT"
    }
}
