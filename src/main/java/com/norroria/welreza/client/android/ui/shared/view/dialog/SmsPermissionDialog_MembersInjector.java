/*
 * Fills the dialog's UI event bus field from its provider. injectMembers rejects a null dialog
 * with a NullPointerException, while the static injectMUiEventBus sets the field without that
 * check. create is a static shortcut for the constructor.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SmsPermissionDialog_MembersInjector implements MembersInjector<SmsPermissionDialog> {
  private final Provider<EventBus> mUiEventBusProvider;

  public SmsPermissionDialog_MembersInjector(Provider<EventBus> mUiEventBusProvider) {  
    assert mUiEventBusProvider != null;
    this.mUiEventBusProvider = mUiEventBusProvider;
  }

  public static MembersInjector<SmsPermissionDialog> create(Provider<EventBus> mUiEventBusProvider) {  
      return new SmsPermissionDialog_MembersInjector(mUiEventBusProvider);
  }

  @Override
  public void injectMembers(SmsPermissionDialog instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so the field holds whatever bus it returns at that
    // call.
    instance.mUiEventBus = mUiEventBusProvider.get();
  }

  public static void injectMUiEventBus(SmsPermissionDialog instance, Provider<EventBus> mUiEventBusProvider) {
    instance.mUiEventBus = mUiEventBusProvider.get();
  }
}
