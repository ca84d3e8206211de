/*
 * Supplies the list of notification channel descriptions to the graph. It takes a
 * NotificationChannelHelper from its provider, passes it to the module's
 * provideNotificationChannels method, and rejects a null list.
 */
package com.norroria.welreza.client.android.di.module.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import ru.welreza.feature.notification.NotificationChannelHelper;
import ru.welreza.feature.notification.channel.NotificationChannelInfo;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationChannelModule_ProvideNotificationChannelsFactory implements Factory<List<NotificationChannelInfo>> {
  private final NotificationChannelModule module;

  private final Provider<NotificationChannelHelper> helperProvider;

  public NotificationChannelModule_ProvideNotificationChannelsFactory(
      NotificationChannelModule module, Provider<NotificationChannelHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  public static NotificationChannelModule_ProvideNotificationChannelsFactory create(
      NotificationChannelModule module, Provider<NotificationChannelHelper> helperProvider) {
    return new NotificationChannelModule_ProvideNotificationChannelsFactory(module, helperProvider);
  }

  // The return type is the raw List, so the element type is not checked here; callers of this
  // static method receive whatever list the module builds.
  public static List provideNotificationChannels(NotificationChannelModule instance,
      NotificationChannelHelper helper) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationChannels(helper));
  }

  // A helper is fetched and the module is asked for a list on every call; nothing is cached in
  // this factory.
  @Override
  public List get() {
    return provideNotificationChannels(module, helperProvider.get());
  }
}
