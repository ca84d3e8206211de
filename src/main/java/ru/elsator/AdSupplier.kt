/*
 * Each call makes a new RewardedAdListener for the same source and slot, with fixed remaining
 * arguments.
 */
package ru.elsator

import ru.elsator.mediation.MediationRewardedAdListener

internal class AdSupplier(private val source: MediatorInfo, private val slot: AdConfig) : () -> MediationRewardedAdListener {
    override fun invoke(): MediationRewardedAdListener = RewardedAdListener(source, slot, 1, "null_null")
}
