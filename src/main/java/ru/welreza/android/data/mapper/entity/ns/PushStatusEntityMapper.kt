/*
 * Turns a PushStatusNetwork response into a domain PushStatus. The enabled flag, provider and
 * tokenInvalid are copied, and the subscription event string is converted by the injected
 * PushSubscriptionEventMapper.
 */
package ru.welreza.android.data.mapper.entity.ns

import javax.inject.Inject
import javax.inject.Singleton
import ru.welreza.android.data.provider.api.entities.ns.PushStatusNetwork
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.ns.PushStatus

@Singleton
class PushStatusEntityMapper @Inject constructor(
    private val pushSubscriptionEventMapper: PushSubscriptionEventMapper
) : Mapper<PushStatusNetwork, PushStatus>() {

    /**
     * Any exception from PushSubscriptionEventMapper on an unknown event string propagates out of
     * this method.
     */
    override fun map(pushStatusNetwork: PushStatusNetwork): PushStatus {
        return PushStatus(
            pushStatusNetwork.enabled,
            pushStatusNetwork.provider,
            pushSubscriptionEventMapper.map(pushStatusNetwork.pushSubscriptionEvents),
            pushStatusNetwork.tokenInvalid
        )
    }
}
