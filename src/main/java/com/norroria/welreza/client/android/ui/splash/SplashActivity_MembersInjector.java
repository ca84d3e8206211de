/*
 * Dagger members injector that fills four fields of a SplashActivity. injectMembers resolves each
 * provider once per call and hands the value to a matching static method that assigns the field
 * directly, so those fields must be visible from this package. DaggerSplashComponent also calls
 * the static methods on their own, supplying values that do not come from these providers.
 */
package com.norroria.welreza.client.android.ui.splash;

import com.norroria.welreza.client.android.base.inappupdate.InAppUpdateDelegate;
import com.norroria.welreza.client.android.ui.main.ExternalLinkResolver;
import com.norroria.welreza.client.android.ui.main.MainNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import ru.welreza.android.domain.splash.DeterminantOfNeedSplash;

@QualifierMetadata
@DaggerGenerated
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DeterminantOfNeedSplash> determinantOfNeedSplashProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<ExternalLinkResolver> externalLinkResolverProvider;

  private final Provider<InAppUpdateDelegate> inAppUpdateDelegateProvider;

  /**
   * Holds the providers without resolving them; values are fetched only during injectMembers.
   */
  public SplashActivity_MembersInjector(Provider<DeterminantOfNeedSplash> determinantOfNeedSplashProvider, Provider<MainNavigator> mainNavigatorProvider, Provider<ExternalLinkResolver> externalLinkResolverProvider, Provider<InAppUpdateDelegate> inAppUpdateDelegateProvider) {
    this.determinantOfNeedSplashProvider = determinantOfNeedSplashProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.externalLinkResolverProvider = externalLinkResolverProvider;
    this.inAppUpdateDelegateProvider = inAppUpdateDelegateProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<DeterminantOfNeedSplash> determinantOfNeedSplashProvider, Provider<MainNavigator> mainNavigatorProvider, Provider<ExternalLinkResolver> externalLinkResolverProvider, Provider<InAppUpdateDelegate> inAppUpdateDelegateProvider) {
    return new SplashActivity_MembersInjector(determinantOfNeedSplashProvider, mainNavigatorProvider, externalLinkResolverProvider, inAppUpdateDelegateProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectDeterminantOfNeedSplash(instance, determinantOfNeedSplashProvider.get());
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectExternalLinkResolver(instance, externalLinkResolverProvider.get());
    injectInAppUpdateDelegate(instance, inAppUpdateDelegateProvider.get());
  }

  public static void injectDeterminantOfNeedSplash(SplashActivity instance,
      DeterminantOfNeedSplash determinantOfNeedSplash) {
    // Plain field assignment: null is stored as is, and a second call overwrites the earlier
    // value.
    instance.determinantOfNeedSplash = determinantOfNeedSplash;
  }

  public static void injectMainNavigator(SplashActivity instance, MainNavigator mainNavigator) {
    // Overwrites whatever navigator the activity held before, without further checks.
    instance.mainNavigator = mainNavigator;
  }

  public static void injectExternalLinkResolver(SplashActivity instance,
      ExternalLinkResolver externalLinkResolver) {
    instance.externalLinkResolver = externalLinkResolver;
  }

  public static void injectInAppUpdateDelegate(SplashActivity instance,
      InAppUpdateDelegate inAppUpdateDelegate) {
    // The component passes a freshly built delegate here on each injection.
    instance.inAppUpdateDelegate = inAppUpdateDelegate;
  }
}
