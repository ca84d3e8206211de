package ru.elsator.mediation

import androidx.annotation.Keep

/**
 * A mediation exception that can be thrown.
 */
@Keep
class MediationException(message: String, e: Exception) : Exception(message, e)
