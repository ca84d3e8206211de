/*
 * On a true flag, sends the ad info and notifies the close listener; in every case it clears the
 * owner's dialog.
 */
package ru.elsator

internal class CloseAdHandler(val owner: NativeAdImpl) : (Boolean) -> Unit {
    override fun invoke(isClosed: Boolean) {
        if (isClosed) {
            owner.eventSender.sendAdInfo(owner.info)
            owner.adEventListener?.onCloseAd()
        }
        owner.dialog = null
    }
}
