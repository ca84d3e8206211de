package com.norroria.welreza.client.android.ui.main;

import com.norroria.welreza.client.android.base.helper.GeneralEventsSourceContainer;
import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import ru.welreza.android.domain.access.MobileApiErrorHolder;

/**
 * Assigns fields directly, so the four MainActivity fields must stay non-private for these
 * injectors to compile.
 */
@DaggerGenerated
@QualifierMetadata
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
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
