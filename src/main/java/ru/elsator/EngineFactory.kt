/*
 * Builds a new MediationAdListenerImpl from the stored mediator info and ad config each time it is
 * invoked.
 */
package ru.elsator

internal class EngineFactory(private val adSource: MediatorInfo, private val params: AdConfig) :
    Function0<MediationAdListenerImpl> {

    override fun invoke(): MediationAdListenerImpl = MediationAdListenerImpl(
        adSource,
        params
    )
}
