/*
 * Posts a ShowDialogAction for the banner callbacks to the main thread when invoked.
 */
package ru.elsator

internal class PostDelayedAction(private val callbacks: BannerAdImpl) : Function0<Unit> {

    override fun invoke() {
        AdUtils2.runOnMainThread(ShowDialogAction(callbacks))
    }
}
