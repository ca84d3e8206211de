/*
 * Dagger members injector for ClipboardWatcherFragment that sets its package-visible navigator
 * field.
 */
package com.norroria.welreza.client.android.ui.shared.cbwatcher;

import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ClipboardWatcherFragment_MembersInjector
    implements MembersInjector<ClipboardWatcherFragment> {
  private final Provider<TrackingNavigator> navigatorProvider;

  public ClipboardWatcherFragment_MembersInjector(Provider<TrackingNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ClipboardWatcherFragment> create(Provider<TrackingNavigator> navigatorProvider) {
    return new ClipboardWatcherFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(ClipboardWatcherFragment instance) {
    // Calls the provider on every injection, so the navigator received is whatever the provider
    // returns at that moment.
    injectNavigator(instance, navigatorProvider.get());
  }


  /**
   * Static so a component can assign a navigator it already obtained, as
   * DaggerClipboardWatcherComponent does, without building an injector.
   */
  public static void injectNavigator(ClipboardWatcherFragment instance,
      TrackingNavigator navigator) {
    instance.navigator = navigator;
  }
}
