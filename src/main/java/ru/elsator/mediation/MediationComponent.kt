package ru.elsator.mediation

import androidx.annotation.Keep

import kotlin.Unit

/**
 * Interface for a mediation component.
 */
@Keep
interface MediationComponent {
    /**
     * Returns mediation key that was set by partner.
     */
    fun getMediationKey(): String

    /**
     * Repository command.
     */
    fun getRepository(): MediationAdsRepository

    /**
     * Set logging enabled.
     */
    fun enableLogging(enabled: Boolean)

    /**
     * Module initialization with PROVIDED mediationKey.
     */
    fun init(callback: () -> Unit)
}
