/*
 * Fills the injected fields of a PostOfficesFragment from four providers. injectMembers asks each
 * provider for a value in a fixed order (adapter, permission utils, navigator, ads injector) and
 * hands it to a static setter. The setters assign the fragment's fields directly, so those fields
 * must be reachable from this package. create only wraps the constructor.
 */
package com.norroria.welreza.client.android.ui.po;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import ru.welreza.android.utils.PermissionUtils;
import ru.welreza.feature.mobileads.MobileAdsFeatureInjector;

@QualifierMetadata
@DaggerGenerated
public final class PostOfficesFragment_MembersInjector
    implements MembersInjector<PostOfficesFragment> {
  private final Provider<PostOfficeAdapter> adapterProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<PostOfficeNavigator> navigatorProvider;

  private final Provider<MobileAdsFeatureInjector> mobileAdsFeatureInjectorProvider;

  public PostOfficesFragment_MembersInjector(Provider<PostOfficeAdapter> adapterProvider, Provider<PermissionUtils> permissionUtilsProvider, Provider<PostOfficeNavigator> navigatorProvider, Provider<MobileAdsFeatureInjector> mobileAdsFeatureInjectorProvider) {
    this.adapterProvider = adapterProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.navigatorProvider = navigatorProvider;
    this.mobileAdsFeatureInjectorProvider = mobileAdsFeatureInjectorProvider;
  }

  public static MembersInjector<PostOfficesFragment> create(Provider<PostOfficeAdapter> adapterProvider, Provider<PermissionUtils> permissionUtilsProvider, Provider<PostOfficeNavigator> navigatorProvider, Provider<MobileAdsFeatureInjector> mobileAdsFeatureInjectorProvider) {
    return new PostOfficesFragment_MembersInjector(adapterProvider, permissionUtilsProvider, navigatorProvider, mobileAdsFeatureInjectorProvider);
  }

  @Override
  public void injectMembers(PostOfficesFragment instance) {
    // get() is called on each injection, so whether fragments share an instance depends on how
    // each provider is scoped.
    injectAdapter(instance, adapterProvider.get());
    injectPermissionUtils(instance, permissionUtilsProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectMobileAdsFeatureInjector(instance, mobileAdsFeatureInjectorProvider.get());
  }

  public static void injectAdapter(PostOfficesFragment instance, PostOfficeAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPermissionUtils(PostOfficesFragment instance,
      PermissionUtils permissionUtils) {
    instance.permissionUtils = permissionUtils;
  }

  public static void injectNavigator(PostOfficesFragment instance, PostOfficeNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectMobileAdsFeatureInjector(PostOfficesFragment instance,
      MobileAdsFeatureInjector mobileAdsFeatureInjector) {
    // The ads injector is stored in the field named adsInjector, not in a field that matches the
    // method name.
    instance.adsInjector = mobileAdsFeatureInjector;
  }
}
