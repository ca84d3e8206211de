/*
 * API error with the message "Attestation required" that carries the nonce read from the
 * response's data field.
 */
package ru.welreza.android.domain.exception

import com.google.gson.annotations.SerializedName

import ru.welreza.entities.deviceregistration.Nonce
import ru.welreza.mobileapp.network.api.BaseApiException

class AttestationRequiredException(
    @SerializedName("data") val nonce: Nonce
) : BaseApiException("Attestation required")
