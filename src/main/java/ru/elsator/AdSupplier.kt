package ru.elsator

internal class AdSupplier(private val source: MediatorInfo.Source, private val slot: AdSlot) : () -> Any {
    /**
     * Each call creates a new listener for the given source and slot.
     */
    override fun invoke(): Any = RewardedAdListener(source, slot, 1, "null_null")
}
