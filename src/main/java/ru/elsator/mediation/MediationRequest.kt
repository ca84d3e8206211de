package ru.elsator.mediation

import androidx.annotation.Keep

import ru.elsator.domain.common.AdParams

/**
 * Ad request with id and common parameters.
 */
@Keep
class MediationRequest(val id: String, val adParams: AdParams, val count: Int)
