/*
 * Forwards each tick's seconds value to the view's updateCountdown.
 */
package ru.elsator

internal class CountdownTickHandler(private val view: BaseAdView) : (Int) -> Unit {
    override fun invoke(seconds: Int) = view.updateCountdown(seconds)
}
