package ru.welreza.android.data.sync

import ru.welreza.android.data.storage.DiskStorage
import ru.welreza.android.domain.provider.SynchronizationUnit
import ru.welreza.android.repository.StaticRepositoryBridge

/**
 * Синхронизация данных из репозитория из заданного источника и сохранение в хранилище (при установленной задержке)
 * @param T тип данных
 */
class ApiToStorageSynchronizationUnit<out T : Any, API>(
    private val diskStorage: DiskStorage<@UnsafeVariance T>,
    private val source: API,
    private val bridge: StaticRepositoryBridge<@UnsafeVariance T, API>,
    private val maxAge: Long
) : SynchronizationUnit<T> {

    /**
     * The difference is in milliseconds and must exceed maxAge before a new synchronization is
     * due.
     */
    override fun isReady(): Boolean {
        return System.currentTimeMillis() - diskStorage.size > maxAge
    }

    /**
     * Blocks the calling thread until the fetch completes, and any error from the fetch propagates
     * to the caller.
     */
    override fun synchronize() {
        diskStorage.item = with(bridge) { source.fetch() }.blockingGet()
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(): @UnsafeVariance T? {
        // Because of erasure this cast is unchecked, so a wrong type fails only where the caller
        // uses the value.
        return diskStorage.item as T?
    }

}
