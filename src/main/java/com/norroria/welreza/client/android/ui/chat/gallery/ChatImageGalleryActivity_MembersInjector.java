/*
 * Supplies the event bus field of a ChatImageGalleryActivity for Dagger: each injectMembers call
 * takes one value from the stored provider and assigns it to the activity's mEventBus field.
 */
package com.norroria.welreza.client.android.ui.chat.gallery;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChatImageGalleryActivity_MembersInjector implements MembersInjector<ChatImageGalleryActivity> {
  private final Provider<EventBus> mEventBusProvider;

  public ChatImageGalleryActivity_MembersInjector(Provider<EventBus> mEventBusProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at the first
    // injection instead.
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<ChatImageGalleryActivity> create(Provider<EventBus> mEventBusProvider) {
    return new ChatImageGalleryActivity_MembersInjector(mEventBusProvider);
  }

  @Override
  public void injectMembers(ChatImageGalleryActivity instance) {
    // A null target is refused before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mEventBus = mEventBusProvider.get();
  }

  /**
   * Static single-field variant with no null check on the instance.
   */
  public static void injectMEventBus(ChatImageGalleryActivity instance, Provider<EventBus> mEventBusProvider) {
    instance.mEventBus = mEventBusProvider.get();
  }
}
