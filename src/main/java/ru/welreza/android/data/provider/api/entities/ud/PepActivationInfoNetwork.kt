/*
 * Network model for activating the PEP: an activation link plus non-null success, failure and
 * retry callback URLs.
 */
package ru.welreza.android.data.provider.api.entities.ud

import androidx.annotation.Keep

@Keep
class PepActivationInfoNetwork(
    val activationLinkUrl: String,
    val successCallbackUrl: String,
    val failCallbackUrl: String,
    val retryCallbackUrl: String
)
