package com.norroria.welreza.client.android.ui.shared.cbwatcher;

import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ClipboardWatcherFragment_MembersInjector
    implements MembersInjector<ClipboardWatcherFragment> {

  /**
   * Assigns the package-visible field directly, which is why navigator cannot be private.
   */
  public static void injectNavigator(ClipboardWatcherFragment instance,
      TrackingNavigator navigator) {
    instance.navigator = navigator;
  }
}
