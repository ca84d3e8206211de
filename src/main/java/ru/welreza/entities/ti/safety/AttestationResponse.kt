package ru.welreza.entities.ti.safety

/** The device attestation's signed statement, handed on to the server at sign-in. */
data class AttestationResponse(val attestationToken: String)
