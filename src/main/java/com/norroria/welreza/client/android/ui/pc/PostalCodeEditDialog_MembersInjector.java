/*
 * Dagger injector that sets the edit dialog's mEventBus from a Provider. It does this either
 * through injectMembers, which rejects a null dialog, or through the static injectMEventBus.
 */
package com.norroria.welreza.client.android.ui.pc;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PostalCodeEditDialog_MembersInjector implements MembersInjector<PostalCodeEditDialog> {
  private final Provider<EventBus> mEventBusProvider;

  public PostalCodeEditDialog_MembersInjector(Provider<EventBus> mEventBusProvider) {  
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<PostalCodeEditDialog> create(Provider<EventBus> mEventBusProvider) {  
      return new PostalCodeEditDialog_MembersInjector(mEventBusProvider);
  }

  @Override
  public void injectMembers(PostalCodeEditDialog instance) {  
    // Throws an explicit NullPointerException with a message before the field write is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mEventBus = mEventBusProvider.get();
  }

  /**
   * This static path has no null check on instance and reads the provider on each call.
   */
  public static void injectMEventBus(PostalCodeEditDialog instance, Provider<EventBus> mEventBusProvider) {  
    instance.mEventBus = mEventBusProvider.get();
  }
}
