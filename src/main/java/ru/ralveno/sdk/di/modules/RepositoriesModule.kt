/*
 * Koin module that binds the SDK's domain repository interfaces to their data-layer
 * implementations for constructor injection. Bindings declared with factory build a new object on
 * every resolution, while single bindings are built once, on first request, and then shared for
 * the container's lifetime. Most dependencies are resolved through get() from this module or
 * others, such as Context, SecureStorage, the integration service and the mappers. One shared
 * secure-storage repository sits at the root of several chains: lock data, widget auth and the
 * auth UID, which in turn feeds the cookie repository.
 */
package ru.ralveno.sdk.di.modules

import ru.ralveno.sdk.domain.repositories.CookieRepository
import ru.ralveno.sdk.domain.repositories.ExternalQrCodeRepository
import ru.ralveno.sdk.domain.repositories.GibSdkConfigRepository
import ru.ralveno.sdk.domain.repositories.LockDataRepository
import ru.ralveno.sdk.domain.repositories.SessionRepository
import ru.ralveno.sdk.domain.repositories.UserAgentRepository
import android.content.Context
import storage.SecureStorage
import cookie.CookieConstants
import org.koin.dsl.module
import ru.ralveno.applogger.common.IAppLogger
import ru.ralveno.sdk.core.BankSdkManager
import ru.ralveno.sdk.data.loggers.LogCatLogger
import ru.ralveno.sdk.data.loggers.MockLogger
import ru.ralveno.sdk.data.models.network.mappers.BankBalanceResponseToBalanceMapper
import ru.ralveno.sdk.data.models.network.mappers.BankServicesResponseToBankServicesMapper
import ru.ralveno.sdk.data.network.retrofit.WelreZaIntegrationService
import ru.ralveno.sdk.data.repositories.SdkBalanceRepository
import ru.ralveno.sdk.data.repositories.SdkAuthUidRepository
import ru.ralveno.sdk.data.repositories.SdkCookieRepository
import ru.ralveno.sdk.data.repositories.SdkExternalQrCodeRepository
import ru.ralveno.sdk.data.repositories.SdkGibSdkConfigRepository
import ru.ralveno.sdk.data.repositories.SdkLockDataRepository
import ru.ralveno.sdk.data.repositories.SdkSecureStorageRepository
import ru.ralveno.sdk.data.repositories.SdkUserAgentRepository
import ru.ralveno.sdk.data.repositories.SdkUserSettingsRepository
import ru.ralveno.sdk.data.repositories.SdkUserWidgetAuthRepository
import ru.ralveno.sdk.data.repositories.FakeSessionRepository
import ru.ralveno.sdk.data.repositories.rx.SdkServicesRepository
import ru.ralveno.sdk.data.repositories.rx.SdkTokenRepository
import ru.ralveno.sdk.domain.repositories.BankAuthUidRepository
import ru.ralveno.sdk.domain.repositories.BankBalanceRepository
import ru.ralveno.sdk.domain.repositories.BankSecureStorageRepository
import ru.ralveno.sdk.domain.repositories.BankUserSettingsRepository
import ru.ralveno.sdk.domain.repositories.BankUserWidgetAuthRepository
import ru.ralveno.sdk.domain.repositories.rx.BankServicesRepository
import ru.ralveno.sdk.domain.repositories.rx.BankTokenRepository

val repositoriesModule = module {

    // Because this is a factory, the demo-mode check runs again on every injection, so each
    // consumer gets MockLogger or LogCatLogger based on the mode at the moment it is created.
    factory<IAppLogger> {
        if (BankSdkManager.isDemoMode()) MockLogger() else LogCatLogger()
    }

    factory<ExternalQrCodeRepository> {
        SdkExternalQrCodeRepository()
    }

    factory<UserAgentRepository> {
        // Resolution fails at runtime unless another loaded module registers a Context definition.
        SdkUserAgentRepository(get<Context>())
    }

    // Each new lock-data repository wraps the same singleton secure-storage repository, so they
    // all share one storage backend.
    factory<LockDataRepository> {
        SdkLockDataRepository(get<BankSecureStorageRepository>())
    }

    factory<BankServicesRepository> {
        SdkServicesRepository(
            get<WelreZaIntegrationService>(),
            get<BankServicesResponseToBankServicesMapper>(),
            get<BankUserWidgetAuthRepository>()
        )
    }

    factory<BankUserSettingsRepository> {
        SdkUserSettingsRepository(
            get<WelreZaIntegrationService>(),
            get<BankTokenRepository>()
        )
    }

    // Each resolution creates a fresh widget-auth repository, so the services repository and the
    // balance repository each receive their own instance.
    factory<BankUserWidgetAuthRepository> {
        SdkUserWidgetAuthRepository(
            get<WelreZaIntegrationService>(),
            secureStorageRepository = get<BankSecureStorageRepository>()
        )
    }

    // Every user-settings repository created by the factory above receives this single shared
    // token repository.
    single<BankTokenRepository> {
        SdkTokenRepository()
    }

    single<GibSdkConfigRepository> {
        SdkGibSdkConfigRepository()
    }

    single<SessionRepository> {
        FakeSessionRepository()
    }

    // Built once, on first request, so the host constant and the auth UID repository are captured
    // for the container's lifetime.
    single<CookieRepository> {
        SdkCookieRepository(
            hostAddress = CookieConstants.VALUE,
            authUidRepository = get<BankAuthUidRepository>()
        )
    }

    // As a singleton, it keeps the one widget-auth instance resolved at its creation, even though
    // that binding is a factory.
    single<BankBalanceRepository> {
        SdkBalanceRepository(
            get<WelreZaIntegrationService>(),
            widgetAuthRepository = get<BankUserWidgetAuthRepository>(),
            balanceMapper = get<BankBalanceResponseToBalanceMapper>()
        )
    }

    single<BankSecureStorageRepository> {
        SdkSecureStorageRepository(get<SecureStorage>())
    }

    // Shares the singleton secure-storage repository with the lock-data and widget-auth
    // repositories.
    single<BankAuthUidRepository> {
        SdkAuthUidRepository(get<BankSecureStorageRepository>())
    }
}
