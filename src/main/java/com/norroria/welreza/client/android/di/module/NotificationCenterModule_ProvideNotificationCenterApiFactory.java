/*
 * Provides the NotificationCenterApi by passing a Retrofit instance from its provider to
 * NotificationCenterModule.createNotificationCenterApi. get() resolves Retrofit each time and
 * delegates to the static provideNotificationCenterApi, which throws if the module yields null.
 * create builds the factory from the same two values the constructor takes.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.data.provider.api.NotificationCenterApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationCenterModule_ProvideNotificationCenterApiFactory implements Factory<NotificationCenterApi> {
    private final NotificationCenterModule module;

    /**
     * Supplies the Retrofit instance the module uses to build the API object; it is not resolved
     * until get() runs.
     */
    private final Provider<Retrofit> retrofitProvider;

    public NotificationCenterModule_ProvideNotificationCenterApiFactory(
            NotificationCenterModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public NotificationCenterApi get() {
        // No caching here: each get() asks the provider for Retrofit and asks the module for a new
        // API object.
        return provideNotificationCenterApi(module, retrofitProvider.get());
    }

    public static NotificationCenterModule_ProvideNotificationCenterApiFactory create(
            NotificationCenterModule module, Provider<Retrofit> retrofitProvider) {
        return new NotificationCenterModule_ProvideNotificationCenterApiFactory(module, retrofitProvider);
    }

    public static NotificationCenterApi provideNotificationCenterApi(
            NotificationCenterModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createNotificationCenterApi(retrofit));
    }
}
