/*
 * Lets Dagger build AuthorisationControllerImpl from access flags, the mobile account cache and an
 * Android Context. The providers are stored unresolved, and each get call fetches one value from
 * each and passes them to the controller's constructor through newInstance.
 */
package ru.welreza.android.data.auth;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.AccessFlags;
import ru.welreza.android.domain.provider.cache.MobileAccountCache;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthorisationControllerImpl_Factory implements Factory<AuthorisationControllerImpl> {
  private final Provider<AccessFlags> flagsProvider;

  private final Provider<MobileAccountCache> cacheProvider;

  private final Provider<Context> contextProvider;

  public AuthorisationControllerImpl_Factory(Provider<AccessFlags> flagsProvider,
      Provider<MobileAccountCache> cacheProvider, Provider<Context> contextProvider) {
    this.flagsProvider = flagsProvider;
    this.cacheProvider = cacheProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthorisationControllerImpl get() {
    // The values follow the constructor order of flags, cache and context, and are requested again
    // from the providers on every call.
    return newInstance(flagsProvider.get(), cacheProvider.get(), contextProvider.get());
  }

  public static AuthorisationControllerImpl_Factory create(Provider<AccessFlags> flagsProvider,
      Provider<MobileAccountCache> cacheProvider, Provider<Context> contextProvider) {
    return new AuthorisationControllerImpl_Factory(flagsProvider, cacheProvider, contextProvider);
  }

  public static AuthorisationControllerImpl newInstance(AccessFlags flags,
      MobileAccountCache cache, Context context) {
    // Builds the controller straight from resolved instances without any providers.
    return new AuthorisationControllerImpl(flags, cache, context);
  }
}
