/*
 * Serializable advertising mailing consent: activation status, an optional activation time, and
 * whether the user may change it.
 */
package ru.welreza.android.domain.model.ud

import java.io.Serializable

data class AdvMailingAgreement(
    val status: ActivationStatus,
    val activationTime: String?,
    val canBeChanged: Boolean,
) : Serializable {
    /**
     * Recomputed from status on each read, so NONE always yields false.
     */
    val isActive: Boolean
        get() = status == ActivationStatus.ACTIVE


    companion object {
        enum class ActivationStatus {
            ACTIVE,
            NONE,
        }
    }
}
