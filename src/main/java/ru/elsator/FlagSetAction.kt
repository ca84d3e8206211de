/*
 * When invoked, sets the bridge's tracking flag to true.
 */
package ru.elsator

internal class FlagSetAction(
    private val bridge: AdJsBridge,
) : Function0<Unit> {

    override fun invoke() {
        this.bridge.tracking = true
    }
}
