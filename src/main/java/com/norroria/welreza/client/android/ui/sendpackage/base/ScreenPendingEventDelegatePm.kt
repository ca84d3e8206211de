/*
 * Presentation model whose companion keeps a shared AtomicInteger, requestCodeCounter, starting at
 * 35500.
 */
package com.norroria.welreza.client.android.ui.sendpackage.base

import java.util.concurrent.atomic.AtomicInteger
import me.soldavio.rxpm.SugaredPresentationModel

class ScreenPendingEventDelegatePm<T> : SugaredPresentationModel() {

    companion object {
        private val requestCodeCounter = AtomicInteger(35500)
    }
}
