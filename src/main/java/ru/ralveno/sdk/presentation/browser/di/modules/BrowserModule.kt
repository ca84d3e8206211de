/*
 * Koin wiring for the browser screen. The ViewModel gets four values from the caller at creation
 * time and every repository from the container. One BankGibSdkManager is shared by all injection
 * sites. The URL override handlers are built as one chain exposed as a single OverrideUrlHandler.
 */
package ru.ralveno.sdk.presentation.browser.di.modules

import content.ContentLoader
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.ralveno.sdk.presentation.browser.ui.browser.BankBrowserScreenViewModel
import ru.ralveno.sdk.presentation.browser.utils.BankGibSdkManager
import ru.ralveno.sdk.presentation.browser.utils.overrideurl.MailOverrideUrlHandler
import ru.ralveno.sdk.presentation.browser.utils.overrideurl.OverrideUrlHandler
import ru.ralveno.sdk.presentation.browser.utils.overrideurl.PhoneCallOverrideUrlHandler
import ru.ralveno.sdk.presentation.browser.utils.overrideurl.ZingayaOverrideUrlHandler

/**
 * Модуль для Koin
 */
internal val browserModule = module {

    // Parameters are destructured by position, so callers must pass url, isIgnoreHeaderConfig,
    // colorPrimary and testCase in this order and with these types.
    viewModel { (url: String, isIgnoreHeaderConfig: Boolean, colorPrimary: String, testCase: Boolean) ->
        BankBrowserScreenViewModel(
            url = url,
            isIgnoreHeaderConfig = isIgnoreHeaderConfig,
            colorPrimary = colorPrimary,
            testCase = testCase,
            bankUserWidgetAuthRepository = get(),
            sessionRepository = get(),
            cookieRepository = get(),
            settingsRepository = get(),
            gibSdkConfigRepository = get(),
            nfcRepository = get(),
            resourceProvider = get(),
            contentLoader = ContentLoader(get())
        )
    }

    single {
        BankGibSdkManager(
            context = get(),
            gibSdkConfigRepository = get()
        )
    }

    // Each handler receives the next one in its constructor (Mail, then PhoneCall, then Zingaya).
    // Only the outer MailOverrideUrlHandler is registered, so the inner handlers cannot be
    // injected on their own.
    single<OverrideUrlHandler> {
        val zingayaOverrideUrlHandler = ZingayaOverrideUrlHandler()
        val smsOverrideUrlHandler = PhoneCallOverrideUrlHandler(zingayaOverrideUrlHandler)
        MailOverrideUrlHandler(smsOverrideUrlHandler)
    }
}
