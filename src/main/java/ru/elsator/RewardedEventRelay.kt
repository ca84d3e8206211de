/*
 * Passes engine callbacks on to the rewarded ad's listener and tracking. Each callback is mapped
 * by what it does: for example, onAdClosed reports a click and onAdCompleted reports an
 * impression.
 */
package ru.elsator

import ru.elsator.ads.error.AdError
import ru.elsator.ads.rewarded.Reward

internal class RewardedEventRelay(internal val engine: RewardedAdImpl) : AdListener {

    override fun onAdClosed() {
        engine.listener?.onAdClicked()
        engine.eventSender.dispatchEvent(engine.events, EventType.CLICK, engine.info)
    }

    override fun onAdCompleted() {
        engine.listener?.onImpression(null)
        engine.eventSender.dispatchEvent(engine.events, EventType.IMPRESSION, engine.info)
    }

    override fun onAdError(error: AdError.InternalError) {
        engine.listener?.onAdFailed(error)
    }

    /**
     * Stores the data as the result and clears the response before reporting dismissal, so the
     * same ad cannot be shown again.
     */
    override fun onAdEvent(data: AdData) {
        engine.result = data
        engine.rewardedAd = null
        engine.listener?.onAdDismissed()
    }

    override fun onAdListLoaded(events: List<*>) {
        engine.sendEvents(events)
    }

    /**
     * Grants a reward named default and reports a DispatchTask built from the ad info's id and
     * priority.
     */
    override fun onAdReady() {
        engine.listener?.onReward(Reward("default"))
        val info = engine.info
        Analytics2.reportEvent(DispatchTask(info.id, info.priority))
    }

    override fun onAdShown() {
        engine.listener?.onAdShown()
        engine.eventSender.dispatchEvent(engine.events, EventType.LOAD, engine.info)
    }

    override fun onAdStarted() {
        engine.eventSender.sendAdInfo(engine.info)
    }
}
