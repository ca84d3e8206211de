/*
 * A mediation listener whose onReward reports a DispatchTask with the ad data's id and priority to
 * Analytics2; everything else is inherited.
 */
package ru.elsator

import ru.elsator.mediation.MediationRewardedAdListener

internal class RewardedAdListener(
    mediator: MediatorInfo,
    adRequest: AdConfig,
    priority: Int?,
    extra: String
) : MediationAdListenerImpl(mediator, adRequest, priority, extra), MediationRewardedAdListener {

    override fun onReward() {
        adData.run {
            Analytics2.reportEvent(DispatchTask(id, priority))
        }
    }
}
