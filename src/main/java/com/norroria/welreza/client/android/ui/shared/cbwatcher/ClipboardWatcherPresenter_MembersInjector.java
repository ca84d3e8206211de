/*
 * Members injector for ClipboardWatcherPresenter whose injectMembers changes nothing; base-class
 * members are set by ClipboardWatcherPresenter_Factory.
 */
package com.norroria.welreza.client.android.ui.shared.cbwatcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ClipboardWatcherPresenter_MembersInjector implements MembersInjector<ClipboardWatcherPresenter> {
  @Override
  public void injectMembers(ClipboardWatcherPresenter instance) {
  }
}
