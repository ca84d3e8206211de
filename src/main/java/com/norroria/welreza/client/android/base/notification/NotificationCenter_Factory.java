/*
 * Dagger factory for NotificationCenter. It stores providers for the context, the sound-setting
 * use case and the channel list. Each get() pulls current values from them and constructs a new
 * center. Because the constructor registers channels on Oreo and later, every construction repeats
 * that registration.
 */
package com.norroria.welreza.client.android.base.notification;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import ru.welreza.android.domain.usecase.setting.GetNotificationSoundState;
import ru.welreza.feature.notification.channel.NotificationChannelInfo;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NotificationCenter_Factory implements Factory<NotificationCenter> {
  private final Provider<Context> contextProvider;

  private final Provider<GetNotificationSoundState> notificationSoundStateProvider;

  private final Provider<List<NotificationChannelInfo>> channelInfosProvider;

  public NotificationCenter_Factory(Provider<Context> contextProvider,
      Provider<GetNotificationSoundState> notificationSoundStateProvider,
      Provider<List<NotificationChannelInfo>> channelInfosProvider) {
    this.contextProvider = contextProvider;
    this.notificationSoundStateProvider = notificationSoundStateProvider;
    this.channelInfosProvider = channelInfosProvider;
  }

  @Override
  public NotificationCenter get() {
    // Nothing is cached here, so each call builds a fresh center.
    return newInstance(contextProvider.get(), notificationSoundStateProvider.get(), channelInfosProvider.get());
  }

  /**
   * Only wires the providers. No provider is queried until get() runs.
   */
  public static NotificationCenter_Factory create(Provider<Context> contextProvider,
      Provider<GetNotificationSoundState> notificationSoundStateProvider,
      Provider<List<NotificationChannelInfo>> channelInfosProvider) {
    return new NotificationCenter_Factory(contextProvider, notificationSoundStateProvider, channelInfosProvider);
  }

  /**
   * Builds a center from values the caller supplies. The constructor immediately fetches the
   * NotificationManager and registers channels, so the context must be usable when this is called.
   */
  public static NotificationCenter newInstance(Context context,
      GetNotificationSoundState notificationSoundState,
      List<NotificationChannelInfo> channelInfos) {
    return new NotificationCenter(context, notificationSoundState, channelInfos);
  }
}
