/*
 * Starts loading in the background by launching runExclusive on the default dispatcher with a
 * JobStarter that holds the loader weakly. It returns without waiting, and launches nothing when
 * no context is available.
 */
package ru.elsator

import android.content.Context
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class InitializationTask(val loader: AdLoader) {
    suspend fun run() {
        val loaderRef = WeakReference(loader)
        val supplier = JobStarter(loaderRef)
        val context: Context = ServiceLocator.contextRef?.get() ?: return
        CoroutineScope(Dispatchers.Default).launch {
            runExclusive(supplier, context)
        }
    }
}
