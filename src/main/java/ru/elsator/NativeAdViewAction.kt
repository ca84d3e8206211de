/*
 * Wraps a NativeAdView and an action on it into a no-argument callable, usable as a TaskAction.
 */
package ru.elsator

import ru.elsator.ads.nativeads.view.NativeAdView

internal class NativeAdViewAction(private val view: NativeAdView, private val action: NativeAdView.() -> Unit) : () -> Unit {
    override fun invoke() {
        action(view)
    }
}
