/*
 * Registers Koin singletons so that the repository implementation is built from the Android
 * Context and the ApiClient resolved from the same container.
 */
package ru.ralveno.api.di

import android.content.Context
import repository.ApiRepository
import repository.ApiRepositoryImpl
import client.ApiClient
import util.Placeholders
import org.koin.dsl.module

@JvmField
val apiModule = module {
    single<ApiRepository> {
        ApiRepositoryImpl(
            context = get<Context>(),
            apiClient = get()
        )
    }
    single<ApiClient> {
        Placeholders.fail()
        throw NullPointerException()
    }
}
