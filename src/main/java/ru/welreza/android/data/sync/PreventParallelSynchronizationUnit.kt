/*
 * Wraps a SynchronizationUnit so that only one synchronize of the wrapped unit runs at a time,
 * using a single-permit semaphore. A caller that finds a sync already running does not start
 * another. Instead it waits for the running one to end and returns. isReady and get pass straight
 * through to the wrapped unit.
 */
package ru.welreza.android.data.sync

import java.util.concurrent.Semaphore
import ru.welreza.android.domain.provider.SynchronizationUnit
import ru.welreza.android.logger.Logger

/**
 * Единица синхронизация, предотвращающая параллельную синхронизацию, обёртка над единицей синхронизации
 */
class PreventParallelSynchronizationUnit<out T : Any>(
    private val base: SynchronizationUnit<T>
) : SynchronizationUnit<T> {

    private companion object {
        private val startMessage: String
            get() = "syncBlocking start"
        private val executeMessage: String
            get() = "syncBlocking execute"
        private val releaseMessage: String
            get() = "syncBlocking release"
        private val skipMessage: String
            get() = "syncBlocking skip sync"
    }

    private val semaphore: Semaphore = Semaphore(1)

    override fun isReady(): Boolean {
        return base.isReady()
    }

    override fun synchronize() {
        Logger.verbose("SyncUnit") { startMessage }
        // tryAcquire fails only while another thread holds the single permit inside
        // base.synchronize.
        if (!semaphore.tryAcquire()) {
            Logger.verbose("SyncUnit") { skipMessage }
            // Blocks until the running sync releases its permit, then hands the permit back at
            // once. The caller returns only after that sync has finished, and exceptions from it
            // are not seen here.
            semaphore.acquire()
            semaphore.release()
        }
        else {
            try {
                Logger.verbose("SyncUnit") { executeMessage }
                base.synchronize()
            } finally {
                Logger.verbose("SyncUnit") { releaseMessage }
                // Released in finally, so a throwing base.synchronize cannot leave the permit held
                // and block later callers forever.
                semaphore.release()
            }
        }
    }

    override fun get(): T? = base.get()
}
