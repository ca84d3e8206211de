package ru.elsator

/**
 * Opens the banner's ad-info sheet when its page reports an ad-choice click, unless one is already
 * showing. Hiding the ad from the sheet turns the banner into its hidden state.
 */
internal class ShowDialogAction(private val banner: BannerAdImpl) : () -> Unit {
    override fun invoke() {
        if (banner.infoDialog?.isShowing == true) return
        val context = banner.bannerView.context
        banner.infoDialog = AdInfoDialog(
            context = context,
            isDarkTheme = banner.shown,
            adInfo = banner.info,
            legalText = banner.juristicInfo,
            onDismissCallback = { hidden -> if (hidden) banner.showHiddenState(context) },
        ).apply { show() }
    }
}
