/*
 * Dagger factory for ChatMessageReceivedGcmMessageProcessor. Each get call builds a new processor
 * from the provided Context, runs the members injector on it and returns that same instance. The
 * static create method is the entry point for obtaining the factory.
 */
package com.norroria.welreza.client.android.base.gcm.processing.impl;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatMessageReceivedGcmMessageProcessor_Factory
    implements Factory<ChatMessageReceivedGcmMessageProcessor> {
  private final MembersInjector<ChatMessageReceivedGcmMessageProcessor>
      chatMessageReceivedGcmMessageProcessorMembersInjector;

  private final Provider<Context> contextProvider;

  public ChatMessageReceivedGcmMessageProcessor_Factory(
      MembersInjector<ChatMessageReceivedGcmMessageProcessor>
          chatMessageReceivedGcmMessageProcessorMembersInjector,
      Provider<Context> contextProvider) {
    // Effective only with assertions enabled; otherwise null arguments are stored and fail on the
    // first get call.
    assert chatMessageReceivedGcmMessageProcessorMembersInjector != null;
    this.chatMessageReceivedGcmMessageProcessorMembersInjector =
        chatMessageReceivedGcmMessageProcessorMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatMessageReceivedGcmMessageProcessor get() {
    // Constructor injection of the context happens first, then member injection runs on the
    // finished object before it is returned.
    return MembersInjectors.injectMembers(
        chatMessageReceivedGcmMessageProcessorMembersInjector,
        new ChatMessageReceivedGcmMessageProcessor(contextProvider.get()));
  }

  public static Factory<ChatMessageReceivedGcmMessageProcessor> create(
      MembersInjector<ChatMessageReceivedGcmMessageProcessor>
          chatMessageReceivedGcmMessageProcessorMembersInjector,
      Provider<Context> contextProvider) {
    return new ChatMessageReceivedGcmMessageProcessor_Factory(
        chatMessageReceivedGcmMessageProcessorMembersInjector, contextProvider);
  }
}
