/*
 * Dagger factory that builds PermissionUtils by calling AppModule.providePermissionUtils with a
 * Context taken from its provider. Each get() call reads the provider and calls the module again,
 * so this class keeps no instance of its own. DaggerAppComponent wraps the factory in DoubleCheck,
 * so a component creates PermissionUtils once.
 */
package ru.welreza.mobileapp.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.utils.PermissionUtils;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidePermissionUtils$app_flavorProdHmsReleaseFactory implements Factory<PermissionUtils> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AppModule_ProvidePermissionUtils$app_flavorProdHmsReleaseFactory(AppModule module,
                                                                            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public PermissionUtils get() {
        return providePermissionUtils(module, contextProvider.get());
    }

    public static AppModule_ProvidePermissionUtils$app_flavorProdHmsReleaseFactory create(
            AppModule module, Provider<Context> contextProvider) {
        // create only stores its arguments; neither the module nor the Context provider is called
        // until get().
        return new AppModule_ProvidePermissionUtils$app_flavorProdHmsReleaseFactory(module, contextProvider);
    }

    public static PermissionUtils providePermissionUtils(AppModule instance, Context context) {
        // A null from the module raises NullPointerException through checkNotNullFromProvides
        // instead of being returned.
        return Preconditions.checkNotNullFromProvides(instance.providePermissionUtils(context));
    }
}
