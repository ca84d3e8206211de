/*
 * Registers helper objects: an encrypted preferences store and a user-agent helper.
 */
package ru.ralveno.sdk.di.modules

import helpers.UserAgentHelper
import org.koin.dsl.module
import preferences.PreferencesPasswordProvider
import ru.ralveno.sdk.data.preferences.SecurePreferences
import ru.ralveno.sdk.domain.repositories.UserAgentRepository

val helpersModule = module {
    // One shared store for the container's lifetime. Its password is obtained once, when the store
    // is first created.
    single {
        SecurePreferences(
            get(),
            "securePreferences",
            PreferencesPasswordProvider(get()).getPassword(),
            true
        )
    }
    factory {
        // Rebuilt on each injection, so it reads the repository's current user agent.
        UserAgentHelper(
            context = get(),
            userAgent = get<UserAgentRepository>().userAgent
        )
    }
}
