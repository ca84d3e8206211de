/*
 * Sets up the SDK's dependency container from one fixed module list. If the host app has not
 * started Koin, a new container is created; if it has, the same modules are added to the running
 * one.
 */
package ru.ralveno.sdk.di

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import ru.ralveno.nfc.di.nfcModule
import ru.ralveno.phone_book.di.phoneBookModule
import ru.ralveno.sdk.di.modules.helpersModule
import ru.ralveno.sdk.di.modules.interactorsModule
import ru.ralveno.sdk.di.modules.mappersModule
import ru.ralveno.sdk.di.modules.repositoriesModule
import ru.ralveno.sdk.di.modules.sdkNetworkClientModule
import ru.ralveno.sdk.presentation.browser.di.modules.browserModule
import ru.ralveno.utils.di.utilsModule

object Koin {
    private val modules: List<Module> = listOf(
        helpersModule,
        sdkNetworkClientModule,
        repositoriesModule,
        browserModule,
        mappersModule,
        interactorsModule,
        nfcModule,
        utilsModule,
        phoneBookModule
    )

    fun initialize(application: Context) {
        // Calling startKoin a second time throws, so an existing global container gets the modules
        // loaded into it instead.
        if (GlobalContext.getOrNull() ==  null)
            startKoin {
                // Binds the application context rather than the given one, so the container does
                // not keep a short-lived context alive.
                androidContext(application.applicationContext)
                modules(modules)
            }
        else
            loadKoinModules(modules)
    }
}
