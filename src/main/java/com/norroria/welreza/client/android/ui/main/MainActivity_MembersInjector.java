/*
 * Fills four fields of an existing MainActivity instead of constructing it. injectMembers resolves
 * each provider and passes the value to a static per-field method that assigns the field directly,
 * so those fields must be visible from this package.
 */
package com.norroria.welreza.client.android.ui.main;

import com.norroria.welreza.client.android.base.helper.GeneralEventsSourceContainer;
import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import ru.welreza.android.domain.access.MobileApiErrorHolder;

@DaggerGenerated
@QualifierMetadata
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<GeneralEventsSourceContainer> generalEventsSourceContainerProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<TrackingNavigator> trackingNavigatorProvider;

  private final Provider<MobileApiErrorHolder> mobileApiErrorHolderProvider;

  public MainActivity_MembersInjector(Provider<GeneralEventsSourceContainer> generalEventsSourceContainerProvider, Provider<MainNavigator> mainNavigatorProvider, Provider<TrackingNavigator> trackingNavigatorProvider, Provider<MobileApiErrorHolder> mobileApiErrorHolderProvider) {
    this.generalEventsSourceContainerProvider = generalEventsSourceContainerProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.trackingNavigatorProvider = trackingNavigatorProvider;
    this.mobileApiErrorHolderProvider = mobileApiErrorHolderProvider;
  }

  /**
   * Only wraps the providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<MainActivity> create(Provider<GeneralEventsSourceContainer> generalEventsSourceContainerProvider, Provider<MainNavigator> mainNavigatorProvider, Provider<TrackingNavigator> trackingNavigatorProvider, Provider<MobileApiErrorHolder> mobileApiErrorHolderProvider) {
    return new MainActivity_MembersInjector(generalEventsSourceContainerProvider, mainNavigatorProvider, trackingNavigatorProvider, mobileApiErrorHolderProvider);
  }

  /**
   * Resolves and assigns one dependency at a time in a fixed order; if, for example, the third
   * provider throws, the first two fields are already set and the last two keep their previous
   * values.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectGeneralEventsSourceContainer(instance, generalEventsSourceContainerProvider.get());
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectTrackingNavigator(instance, trackingNavigatorProvider.get());
    injectMobileApiErrorHolder(instance, mobileApiErrorHolderProvider.get());
  }

  /**
   * Each static injector overwrites its field unconditionally, null included, and can be called
   * without an injector instance.
   */
  public static void injectGeneralEventsSourceContainer(MainActivity instance,
      GeneralEventsSourceContainer generalEventsSourceContainer) {
    instance.generalEventsSourceContainer = generalEventsSourceContainer;
  }

  public static void injectMainNavigator(MainActivity instance, MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  public static void injectTrackingNavigator(MainActivity instance,
      TrackingNavigator trackingNavigator) {
    instance.trackingNavigator = trackingNavigator;
  }

  public static void injectMobileApiErrorHolder(MainActivity instance,
      MobileApiErrorHolder mobileApiErrorHolder) {
    instance.mobileApiErrorHolder = mobileApiErrorHolder;
  }
}
