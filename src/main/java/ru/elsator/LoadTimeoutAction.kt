/*
 * When invoked, tells the instream loader's load listener that loading failed with an internal
 * timeout error.
 */
package ru.elsator

import ru.elsator.ads.error.AdError
import ru.elsator.ads.instream.InstreamAdLoader

class LoadTimeoutAction(private val loader: InstreamAdLoader) : () -> Unit {
    override fun invoke() {
        loader.loadListener.onAdFailedToLoad(AdError.InternalError("Timeout reached"))
    }
}
