/*
 * Reacts to a readiness flag. When it is true, it shows the hidden banner and sends its ad info,
 * and it clears adState in both cases.
 */
package ru.elsator

internal class ShowAdAction(private val bannerAdImpl: BannerAdImpl) : (Boolean) -> Unit {
    override fun invoke(isReady: Boolean) =
        with(bannerAdImpl) {
            if (isReady) {
                showHiddenState(bannerView.context)
                eventSender.sendAdInfo(bannerAd)
            }
            adState = null
        }
}
