/*
 * Supplies SettingsDiskStorageImpl objects for dependency injection. Each get() call takes a
 * Context and a Gson from two providers and hands them to the constructor through newInstance.
 */
package ru.welreza.android.data.storage.impl;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SettingsDiskStorageImpl_Factory implements Factory<SettingsDiskStorageImpl> {
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;

    /**
     * Context first and Gson second, the same order create and newInstance use.
     */
    public SettingsDiskStorageImpl_Factory(Provider<Context> provider, Provider<Gson> provider2) {
        this.contextProvider = provider;
        this.gsonProvider = provider2;
    }

    public static SettingsDiskStorageImpl_Factory create(Provider<Context> provider, Provider<Gson> provider2) {
        return new SettingsDiskStorageImpl_Factory(provider, provider2);
    }

    public static SettingsDiskStorageImpl newInstance(Context context, Gson gson) {
        return new SettingsDiskStorageImpl(context, gson);
    }

    @Override
    public SettingsDiskStorageImpl get() {
        // Builds a new instance per call; the factory holds only its providers.
        return newInstance(this.contextProvider.get(), this.gsonProvider.get());
    }
}
