@file:JvmName("NetworkBoundResourceKt")

package ru.welreza.core.rx

import io.reactivex.Flowable
import ru.welreza.entities.NetworkData

/**
 * Copies each list into a new one, so downstream holds no list instance shared with upstream. Null
 * data stays null.
 */
fun <T : List<*>> Flowable<NetworkData<T>>.copyFlowableData(): Flowable<NetworkData<T>> =
    map { network: NetworkData<T> ->
        with(network) {
            NetworkData<T>(
                status = status,
                data = data?.toList() as T?,
                error = error
            )
        }
    }

/** The data of each state that carries some: cached rows while loading, then the fetched ones. */
fun <T> Flowable<NetworkData<T>>.toDataFlowable(): Flowable<T> =
    filter { it.data != null }.map { it.data!! }
