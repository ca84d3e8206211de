/*
 * Builds GetSplashImage instances for dependency injection. get() pulls each of the four
 * constructor dependencies from its Provider, constructs a new GetSplashImage, and then passes
 * that object through the members injector. The static create method is a shortcut to the
 * constructor that takes the same five arguments. A holder of this factory therefore gets a fresh
 * use case on every get() call, wired to whatever instances the providers return at that moment.
 */
package ru.welreza.android.domain.usecase.splash;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.welreza.android.domain.preferences.AdvPreferences;
import ru.welreza.android.domain.provider.api.AdvMobileApi;
import ru.welreza.android.domain.provider.cache.PostCardImageCache;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

public final class GetSplashImage_Factory implements Factory<GetSplashImage> {
  private final MembersInjector<GetSplashImage> getSplashImageMembersInjector;
  private final Provider<AdvPreferences> advPreferencesProvider;
  private final Provider<PostCardImageCache> postCardImageCacheProvider;
  private final Provider<AdvMobileApi> advMobileApiProvider;
  private final Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider;

  public GetSplashImage_Factory(
      MembersInjector<GetSplashImage> getSplashImageMembersInjector,
      Provider<AdvPreferences> advPreferencesProvider,
      Provider<PostCardImageCache> postCardImageCacheProvider,
      Provider<AdvMobileApi> advMobileApiProvider,
      Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider) {
    // These null checks run only when the JVM has assertions enabled. Without them, a null
    // provider fails later inside get().
    assert getSplashImageMembersInjector != null;
    this.getSplashImageMembersInjector = getSplashImageMembersInjector;
    assert advPreferencesProvider != null;
    this.advPreferencesProvider = advPreferencesProvider;
    assert postCardImageCacheProvider != null;
    this.postCardImageCacheProvider = postCardImageCacheProvider;
    assert advMobileApiProvider != null;
    this.advMobileApiProvider = advMobileApiProvider;
    assert mobileApiUseCaseDepsProvider != null;
    this.mobileApiUseCaseDepsProvider = mobileApiUseCaseDepsProvider;
  }

  /**
   * Each call constructs a new GetSplashImage. The members injector runs after construction, so
   * any field injection sees an object whose constructor fields are already set.
   */
  @Override
  public GetSplashImage get() {
    return MembersInjectors.injectMembers(
        getSplashImageMembersInjector,
        new GetSplashImage(
            advPreferencesProvider.get(),
            postCardImageCacheProvider.get(),
            advMobileApiProvider.get(),
            mobileApiUseCaseDepsProvider.get()));
  }

  /**
   * Equivalent to calling the constructor directly, returned as the Factory interface.
   */
  public static Factory<GetSplashImage> create(
      MembersInjector<GetSplashImage> getSplashImageMembersInjector,
      Provider<AdvPreferences> advPreferencesProvider,
      Provider<PostCardImageCache> postCardImageCacheProvider,
      Provider<AdvMobileApi> advMobileApiProvider,
      Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider) {
    return new GetSplashImage_Factory(
        getSplashImageMembersInjector,
        advPreferencesProvider,
        postCardImageCacheProvider,
        advMobileApiProvider,
        mobileApiUseCaseDepsProvider);
  }
}
