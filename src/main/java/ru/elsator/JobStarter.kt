/*
 * Starts the loader's job if the loader is still reachable and has one.
 */
package ru.elsator

import java.lang.ref.WeakReference

internal class JobStarter(val holderRef: WeakReference<AdLoader>): () -> Unit {
    override fun invoke() {
        holderRef.get()?.job?.start()
    }
}
