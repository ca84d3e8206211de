/*
 * Dagger factory that supplies Resources by handing the Application from appProvider to
 * AppModule.provideResources. Nothing is cached: each get() repeats both calls, and
 * DaggerAppComponent adds caching by wrapping the factory in DoubleCheck.
 */
package ru.welreza.mobileapp.di;

import android.app.Application;
import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideResources$app_flavorProdHmsReleaseFactory implements Factory<Resources> {
    private final AppModule module;

    private final Provider<Application> appProvider;

    public AppModule_ProvideResources$app_flavorProdHmsReleaseFactory(AppModule module,
                                                                      Provider<Application> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public Resources get() {
        return provideResources(module, appProvider.get());
    }

    public static AppModule_ProvideResources$app_flavorProdHmsReleaseFactory create(
            AppModule module, Provider<Application> appProvider) {
        // Construction does no work; the module and appProvider are first used in get().
        return new AppModule_ProvideResources$app_flavorProdHmsReleaseFactory(module, appProvider);
    }

    public static Resources provideResources(AppModule instance, Application app) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException, so
        // callers never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideResources(app));
    }
}
