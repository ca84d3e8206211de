package ru.elsator

internal class CancelRequestAction(private val controller: BannerAdController) : () -> Unit {
    override fun invoke() {
        // Cancels only when request params exist. adState is cleared either way.
        controller.requestParams?.let {
            controller.callback?.cancel(it)
        }
        controller.adState = null
    }
}
