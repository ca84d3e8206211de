package com.norroria.welreza.client.android.ui.po;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import ru.welreza.android.utils.PermissionUtils;
import ru.welreza.feature.mobileads.MobileAdsFeatureInjector;

/**
 * Writes each injected dependency straight into a fragment field. Those fields therefore cannot be
 * private, and renaming one breaks this injector.
 */
@QualifierMetadata
@DaggerGenerated
public final class PostOfficesFragment_MembersInjector
    implements MembersInjector<PostOfficesFragment> {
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
    instance.mobileAdsFeatureInjector = mobileAdsFeatureInjector;
  }
}
