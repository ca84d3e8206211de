/*
 * Builds AccountDiskStorage objects for dependency injection. Five providers are kept from
 * construction. Each get() call takes one value from every provider and passes them to the
 * AccountDiskStorage constructor through newInstance. The static create and newInstance methods
 * let callers either wrap providers or construct directly from ready values.
 */
package ru.welreza.android.data.storage.impl;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.mapper.json.JsonMapperKotlin;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccountDiskStorage_Factory implements Factory<AccountDiskStorage> {
    private final Provider<Context> contextProvider;
    private final Provider<CrashlyticsManager> crashlyticsManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<JsonMapperKotlin> jsonMapperProvider;
    private final Provider<ru.welreza.android.data.manager.impl.SecurityManager> securityManagerProvider;

    /**
     * The parameter order (Context, SecurityManager, JsonMapperKotlin, Gson, CrashlyticsManager)
     * differs from the field declaration order. Assignment goes by parameter, and create and
     * newInstance use this same order.
     */
    public AccountDiskStorage_Factory(Provider<Context> provider, Provider<ru.welreza.android.data.manager.impl.SecurityManager> provider2, Provider<JsonMapperKotlin> provider3, Provider<Gson> provider4, Provider<CrashlyticsManager> provider5) {
        this.contextProvider = provider;
        this.securityManagerProvider = provider2;
        this.jsonMapperProvider = provider3;
        this.gsonProvider = provider4;
        this.crashlyticsManagerProvider = provider5;
    }

    public static AccountDiskStorage_Factory create(Provider<Context> provider, Provider<ru.welreza.android.data.manager.impl.SecurityManager> provider2, Provider<JsonMapperKotlin> provider3, Provider<Gson> provider4, Provider<CrashlyticsManager> provider5) {
        return new AccountDiskStorage_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Skips the providers entirely, so manual wiring can pass concrete values straight to the
     * constructor.
     */
    public static AccountDiskStorage newInstance(Context context, ru.welreza.android.data.manager.impl.SecurityManager securityManager, JsonMapperKotlin jsonMapperKotlin, Gson gson, CrashlyticsManager crashlyticsManager) {
        return new AccountDiskStorage(context, securityManager, jsonMapperKotlin, gson, crashlyticsManager);
    }

    @Override
    public AccountDiskStorage get() {
        // Each call asks every provider again and builds a new AccountDiskStorage; the factory
        // keeps no instance of its own.
        return newInstance(this.contextProvider.get(), this.securityManagerProvider.get(), this.jsonMapperProvider.get(), this.gsonProvider.get(), this.crashlyticsManagerProvider.get());
    }
}
