/*
 * Dagger factory that produces the application Context by passing the Application from its
 * provider to AppModule.provideApplicationContext. Each get() call fetches the Application again
 * and calls the module again, so nothing is cached here. A single shared instance only comes from
 * the caller wrapping this factory, as DaggerAppComponent does with DoubleCheck.
 */
package ru.welreza.mobileapp.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideApplicationContextFactory implements Factory<Context> {
    private final AppModule module;

    private final Provider<Application> provider;

    public AppModule_ProvideApplicationContextFactory(AppModule module,
                                                      Provider<Application> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Context get() {
        return provideApplicationContext(module, provider.get());
    }

    public static AppModule_ProvideApplicationContextFactory create(AppModule module,
                                                                    Provider<Application> provider) {
        return new AppModule_ProvideApplicationContextFactory(module, provider);
    }

    public static Context provideApplicationContext(AppModule instance, Application application) {
        // Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns
        // null, so neither get() nor this method hands out null.
        return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext(application));
    }
}
