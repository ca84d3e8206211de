/*
 * Factory that turns a show count and a creative id string into a MediationAdListenerImpl bound to
 * one mediator and config.
 */
package ru.elsator

internal class CreateMediationAdListener(
    private val mediator: MediatorInfo,
    private val config: AdConfig
) : (Int, String) -> Any {
    override fun invoke(count: Int, extra: String): Any = MediationAdListenerImpl(mediator = mediator, config = config,showCount = count, creativeId = extra)
}
