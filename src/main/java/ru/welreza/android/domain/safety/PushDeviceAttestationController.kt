/*
 * Attests by a push nonce; PushDeviceAttestation holds a nonce with a code.
 */
package ru.welreza.android.domain.safety

import io.reactivex.Single

interface PushDeviceAttestationController {
    fun attestByPush(pushNonce: String): Single<Any?>

    data class PushDeviceAttestation(
        val pushNonce: String,
        val pushCode: String
    )
}
