/*
 * Creates a new MessageListAdapter on each get, from the current Activity and ImageLoader provider
 * values. It then runs the members injector on the adapter before returning it. create is a static
 * wrapper around the constructor.
 */
package com.norroria.welreza.client.android.ui.chat.detail;

import android.app.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageListAdapter_Factory implements Factory<MessageListAdapter> {
  private final MembersInjector<MessageListAdapter> messageListAdapterMembersInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public MessageListAdapter_Factory(MembersInjector<MessageListAdapter> messageListAdapterMembersInjector, Provider<Activity> activityProvider, Provider<ImageLoader> imageLoaderProvider) {
    assert messageListAdapterMembersInjector != null;
    this.messageListAdapterMembersInjector = messageListAdapterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public MessageListAdapter get() {
    // Builds a fresh adapter on every call; whether callers share one depends on the component
    // that uses this factory. The activity is fetched before the image loader, matching the
    // constructor's parameter order.
    return MembersInjectors.injectMembers(messageListAdapterMembersInjector, new MessageListAdapter(activityProvider.get(), imageLoaderProvider.get()));
  }

  public static Factory<MessageListAdapter> create(MembersInjector<MessageListAdapter> messageListAdapterMembersInjector, Provider<Activity> activityProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new MessageListAdapter_Factory(messageListAdapterMembersInjector, activityProvider, imageLoaderProvider);
  }
}
