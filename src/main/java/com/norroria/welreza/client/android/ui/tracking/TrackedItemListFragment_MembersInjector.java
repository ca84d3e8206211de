/*
 * Fills six fields of a TrackedItemListFragment: tracking navigator, mobile ads injector,
 * permission utils, shimmer adapter, app evaluate manager and RalveNoSdkManager. The constructor
 * keeps only the providers. injectMembers calls each provider once, in that order, and assigns the
 * result directly to the fragment, while each static inject method sets a single field. Because
 * assignment is direct, those fragment fields must stay visible within this package.
 */
package com.norroria.welreza.client.android.ui.tracking;

import com.norroria.welreza.client.android.ui.ralveno.RalveNoSdkManager;
import com.norroria.welreza.client.android.ui.shared.feedback.AppEvaluateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.welreza.android.utils.PermissionUtils;
import ru.welreza.feature.mobileads.MobileAdsFeatureInjector;

@QualifierMetadata({})
@DaggerGenerated
public final class TrackedItemListFragment_MembersInjector implements MembersInjector<TrackedItemListFragment> {
  private final Provider<TrackingNavigator> trackingNavigatorProvider;

  private final Provider<MobileAdsFeatureInjector> mobileAdsFeatureInjectorProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<TrackedItemShimmerAdapter> shimmerAdapterProvider;

  private final Provider<AppEvaluateManager> appEvaluateManagerProvider;

  private final Provider<RalveNoSdkManager> ralveNoSdkManagerProvider;

  // No provider is called here, so a failing binding shows up only when injectMembers runs.
  public TrackedItemListFragment_MembersInjector(
      Provider<TrackingNavigator> trackingNavigatorProvider,
      Provider<MobileAdsFeatureInjector> mobileAdsFeatureInjectorProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<TrackedItemShimmerAdapter> shimmerAdapterProvider,
      Provider<AppEvaluateManager> appEvaluateManagerProvider,
      Provider<RalveNoSdkManager> ralveNoSdkManagerProvider) {
    this.trackingNavigatorProvider = trackingNavigatorProvider;
    this.mobileAdsFeatureInjectorProvider = mobileAdsFeatureInjectorProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.shimmerAdapterProvider = shimmerAdapterProvider;
    this.appEvaluateManagerProvider = appEvaluateManagerProvider;
    this.ralveNoSdkManagerProvider = ralveNoSdkManagerProvider;
  }

  @Override
  public void injectMembers(TrackedItemListFragment instance) {
    injectTrackingNavigator(instance, trackingNavigatorProvider.get());
    injectMobileAdsFeatureInjector(instance, mobileAdsFeatureInjectorProvider.get());
    injectPermissionUtils(instance, permissionUtilsProvider.get());
    injectShimmerAdapter(instance, shimmerAdapterProvider.get());
    injectAppEvaluateManager(instance, appEvaluateManagerProvider.get());
    injectRalveNoSdkManager(instance, ralveNoSdkManagerProvider.get());
  }

  public static void injectTrackingNavigator(TrackedItemListFragment instance,
      TrackingNavigator trackingNavigator) {
    instance.trackingNavigator = trackingNavigator;
  }

  public static void injectMobileAdsFeatureInjector(TrackedItemListFragment instance,
      MobileAdsFeatureInjector mobileAdsFeatureInjector) {
    instance.mobileAdsFeatureInjector = mobileAdsFeatureInjector;
  }

  public static void injectPermissionUtils(TrackedItemListFragment instance,
      PermissionUtils permissionUtils) {
    instance.permissionUtils = permissionUtils;
  }

  // Like the other inject methods, this only assigns and makes no null check, so passing null
  // leaves the field null.
  public static void injectShimmerAdapter(TrackedItemListFragment instance,
      TrackedItemShimmerAdapter shimmerAdapter) {
    instance.shimmerAdapter = shimmerAdapter;
  }

  public static void injectAppEvaluateManager(TrackedItemListFragment instance,
      AppEvaluateManager appEvaluateManager) {
    instance.appEvaluateManager = appEvaluateManager;
  }

  public static void injectRalveNoSdkManager(TrackedItemListFragment instance,
      RalveNoSdkManager ralveNoSdkManager) {
    instance.ralveNoSdkManager = ralveNoSdkManager;
  }
}
