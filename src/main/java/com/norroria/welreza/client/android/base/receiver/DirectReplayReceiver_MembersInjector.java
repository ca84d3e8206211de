/*
 * Dagger members injector for DirectReplayReceiver that fills two package-private fields from two
 * providers. injectMembers resolves each provider and hands the value to a matching static setter.
 * The static setters also let callers inject ready values without providers.
 */
package com.norroria.welreza.client.android.base.receiver;

import com.norroria.welreza.client.android.base.notification.NotificationCenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.welreza.android.domain.usecase.chat.SendMessage;

@QualifierMetadata
@DaggerGenerated
public final class DirectReplayReceiver_MembersInjector implements MembersInjector<DirectReplayReceiver> {
  @Override
  public void injectMembers(DirectReplayReceiver instance) {
    // The send-message dependency is set first and the notification center second, each taken from
    // a provider resolved at this moment.
    injectSendMessage(instance, sendMessageProvider.get());
    injectNotificationCenter(instance, notificationCenterProvider.get());
  }

  public static void injectSendMessage(DirectReplayReceiver instance, SendMessage sendMessage) {
    // The SendMessage value goes into the receiver field named createMessage, not a field named
    // after the type.
    instance.createMessage = sendMessage;
  }

  public static void injectNotificationCenter(DirectReplayReceiver instance,
      NotificationCenter notificationCenter) {
    instance.notificationCenter = notificationCenter;
  }

  /**
   * Provider for the value written to createMessage, together with the notification center
   * provider below. Both are read only inside injectMembers.
   */
  private final Provider<SendMessage> sendMessageProvider;

  private final Provider<NotificationCenter> notificationCenterProvider;

  public DirectReplayReceiver_MembersInjector(Provider<SendMessage> sendMessageProvider,
      Provider<NotificationCenter> notificationCenterProvider) {
    this.sendMessageProvider = sendMessageProvider;
    this.notificationCenterProvider = notificationCenterProvider;
  }

}
