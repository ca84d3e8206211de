/*
 * Dagger factory for ChatMessageReceivedPushMessageProcessor, built from the GetNewChatMessage use
 * case and an Android Context. create() records both providers. get() resolves them and calls
 * newInstance(). Here the use case comes first and the Context second, so direct callers of
 * newInstance() must keep that order.
 */
package com.norroria.welreza.client.android.base.gcm.processing.impl;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.usecase.chat.GetNewChatMessage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatMessageReceivedPushMessageProcessor_Factory implements Factory<ChatMessageReceivedPushMessageProcessor> {
  private final Provider<GetNewChatMessage> getNewChatMessageProvider;

  private final Provider<Context> contextProvider;

  public ChatMessageReceivedPushMessageProcessor_Factory(
      Provider<GetNewChatMessage> getNewChatMessageProvider, Provider<Context> contextProvider) {
    this.getNewChatMessageProvider = getNewChatMessageProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatMessageReceivedPushMessageProcessor get() {
    return newInstance(getNewChatMessageProvider.get(), contextProvider.get());
  }

  public static ChatMessageReceivedPushMessageProcessor_Factory create(
      Provider<GetNewChatMessage> getNewChatMessageProvider, Provider<Context> contextProvider) {
    return new ChatMessageReceivedPushMessageProcessor_Factory(getNewChatMessageProvider, contextProvider);
  }

  /**
   * Builds the processor from ready values, with no null checks on either argument.
   */
  public static ChatMessageReceivedPushMessageProcessor newInstance(
      GetNewChatMessage getNewChatMessage, Context context) {
    return new ChatMessageReceivedPushMessageProcessor(getNewChatMessage, context);
  }
}
