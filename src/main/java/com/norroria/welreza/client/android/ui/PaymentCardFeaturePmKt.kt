/*
 * Creates a PaymentCardFeaturePm, attaches it as a child of the receiving presentation model and
 * returns the child.
 */
package com.norroria.welreza.client.android.ui

import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.repository.ProfileRepository

fun PresentationModel.createPaymentCardFeature(
    profileRepository: ProfileRepository
): PaymentCardFeaturePm =
    PaymentCardFeaturePm(profileRepository).also { it.attachToParent(this) }
