/*
 * Supplies TrackedItemAddFragment with a TrackingNavigator and PermissionUtils, each read from its
 * own Provider at injection time. injectMembers rejects a null fragment and then sets both fields,
 * navigator first. The two static helpers each set one field alone and skip the null check.
 */
package com.norroria.welreza.client.android.ui.tracking.addition;

import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.welreza.android.utils.PermissionUtils;

public final class TrackedItemAddFragment_MembersInjector implements MembersInjector<TrackedItemAddFragment> {
  private final Provider<TrackingNavigator> mTrackingNavigatorProvider;

  private final Provider<PermissionUtils> mPermissionUtilsProvider;

  /**
   * With assertions enabled, a null provider fails here at construction; without them, it fails at
   * the first get call in injectMembers.
   */
  public TrackedItemAddFragment_MembersInjector(Provider<TrackingNavigator> mTrackingNavigatorProvider, Provider<PermissionUtils> mPermissionUtilsProvider) {  
    assert mTrackingNavigatorProvider != null;
    this.mTrackingNavigatorProvider = mTrackingNavigatorProvider;
    assert mPermissionUtilsProvider != null;
    this.mPermissionUtilsProvider = mPermissionUtilsProvider;
  }

  public static MembersInjector<TrackedItemAddFragment> create(Provider<TrackingNavigator> mTrackingNavigatorProvider, Provider<PermissionUtils> mPermissionUtilsProvider) {  
      return new TrackedItemAddFragment_MembersInjector(mTrackingNavigatorProvider, mPermissionUtilsProvider);
  }

  @Override
  public void injectMembers(TrackedItemAddFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If the navigator provider throws, the fragment is left with neither field set, because
    // PermissionUtils is assigned only afterwards.
    instance.mTrackingNavigator = mTrackingNavigatorProvider.get();
    instance.mPermissionUtils = mPermissionUtilsProvider.get();
  }

  public static void injectMTrackingNavigator(TrackedItemAddFragment instance, Provider<TrackingNavigator> mTrackingNavigatorProvider) {  
    instance.mTrackingNavigator = mTrackingNavigatorProvider.get();
  }

  public static void injectMPermissionUtils(TrackedItemAddFragment instance, Provider<PermissionUtils> mPermissionUtilsProvider) {  
    instance.mPermissionUtils = mPermissionUtilsProvider.get();
  }
}
