/*
 * Creates ChatViewModelMapper instances for the injection graph. Each get() asks the message
 * mapper and title formatter providers for values, builds the mapper with them, then runs the
 * members injector over the new instance and returns it. create is a static shortcut for the
 * constructor.
 */
package com.norroria.welreza.client.android.ui.chat.viewmodel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatViewModelMapper_Factory implements Factory<ChatViewModelMapper> {
  /**
   * Run over each new mapper after construction, for injection points outside the constructor.
   */
  private final MembersInjector<ChatViewModelMapper> chatViewModelMapperMembersInjector;

  private final Provider<MessageViewModelMapper> messageViewModelMapperProvider;

  private final Provider<ChatTitleFormatter> chatTitleFormatterProvider;

  public ChatViewModelMapper_Factory(
      MembersInjector<ChatViewModelMapper> chatViewModelMapperMembersInjector,
      Provider<MessageViewModelMapper> messageViewModelMapperProvider,
      Provider<ChatTitleFormatter> chatTitleFormatterProvider) {
    // These asserts check nothing unless assertions are enabled, so a null provider may surface
    // only at get().
    assert chatViewModelMapperMembersInjector != null;
    this.chatViewModelMapperMembersInjector = chatViewModelMapperMembersInjector;
    assert messageViewModelMapperProvider != null;
    this.messageViewModelMapperProvider = messageViewModelMapperProvider;
    assert chatTitleFormatterProvider != null;
    this.chatTitleFormatterProvider = chatTitleFormatterProvider;
  }

  @Override
  public ChatViewModelMapper get() {
    // Dependencies are requested on every get(), so whether they are shared depends on each
    // provider's scope.
    return MembersInjectors.injectMembers(
        chatViewModelMapperMembersInjector,
        new ChatViewModelMapper(
            messageViewModelMapperProvider.get(), chatTitleFormatterProvider.get()));
  }

  /**
   * Does the same as the constructor, with no caching.
   */
  public static Factory<ChatViewModelMapper> create(
      MembersInjector<ChatViewModelMapper> chatViewModelMapperMembersInjector,
      Provider<MessageViewModelMapper> messageViewModelMapperProvider,
      Provider<ChatTitleFormatter> chatTitleFormatterProvider) {
    return new ChatViewModelMapper_Factory(
        chatViewModelMapperMembersInjector,
        messageViewModelMapperProvider,
        chatTitleFormatterProvider);
  }
}
