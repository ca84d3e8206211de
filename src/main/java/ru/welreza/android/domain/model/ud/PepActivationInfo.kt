/*
 * Activation link plus the success, failure and retry URLs for PEP activation.
 */
package ru.welreza.android.domain.model.ud

data class PepActivationInfo(
    val activationLink: String,
    val successUrl: String,
    val failedUrl: String,
    val retryUrl: String
)
