/*
 * Fills five fields of a SplashScreen from providers handed to the constructor. injectMembers asks
 * each provider for a value once, in the order image loader, main navigator, external app
 * navigator, external link resolver, permission utils, and writes each value straight into the
 * instance. The static inject methods do the same for one field and need no injector object. The
 * fields are set by plain assignment, so SplashScreen must keep them non-private and in this
 * package.
 */
package com.norroria.welreza.client.android.ui.splash;

import com.norroria.welreza.client.android.base.view.images.GlideImageLoader;
import com.norroria.welreza.client.android.ui.main.ExternalLinkResolver;
import com.norroria.welreza.client.android.ui.main.MainNavigator;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.welreza.android.utils.PermissionUtils;

@QualifierMetadata({})
@DaggerGenerated
public final class SplashScreen_MembersInjector implements MembersInjector<SplashScreen> {
  private final Provider<GlideImageLoader> imageLoaderProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<ExternalAppNavigator> externalAppNavigatorProvider;

  private final Provider<ExternalLinkResolver> externalLinkResolverProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  // Only stores the providers. None is called until injectMembers runs, so a failing provider
  // fails at injection time, not here.
  public SplashScreen_MembersInjector(Provider<GlideImageLoader> imageLoaderProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<ExternalAppNavigator> externalAppNavigatorProvider,
      Provider<ExternalLinkResolver> externalLinkResolverProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.externalAppNavigatorProvider = externalAppNavigatorProvider;
    this.externalLinkResolverProvider = externalLinkResolverProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  @Override
  public void injectMembers(SplashScreen instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectExternalAppNavigator(instance, externalAppNavigatorProvider.get());
    injectExternalLinkResolver(instance, externalLinkResolverProvider.get());
    injectPermissionUtils(instance, permissionUtilsProvider.get());
  }

  // Public and static so a caller can set this one field by hand without building providers.
  public static void injectImageLoader(SplashScreen instance, GlideImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectMainNavigator(SplashScreen instance, MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  public static void injectExternalAppNavigator(SplashScreen instance,
      ExternalAppNavigator externalAppNavigator) {
    instance.externalAppNavigator = externalAppNavigator;
  }

  public static void injectExternalLinkResolver(SplashScreen instance,
      ExternalLinkResolver externalLinkResolver) {
    instance.externalLinkResolver = externalLinkResolver;
  }

  public static void injectPermissionUtils(SplashScreen instance,
      PermissionUtils permissionUtils) {
    instance.permissionUtils = permissionUtils;
  }
}
