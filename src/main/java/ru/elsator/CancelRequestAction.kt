package ru.elsator

internal class CancelRequestAction(private val controller: BannerAdController) : () -> Unit {
    override fun invoke() {
        // The auto-update timer's action: loads the next banner with the same request params,
        // when they exist. adState is cleared either way.
        controller.requestParams?.let {
            controller.callback?.load(it)
        }
        controller.adState = null
    }
}
