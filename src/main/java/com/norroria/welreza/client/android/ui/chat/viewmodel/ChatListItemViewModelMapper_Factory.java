/*
 * Creates ChatListItemViewModelMapper instances for the injection graph. It keeps a members
 * injector and four providers. Each get() asks every provider for a value and passes them to the
 * mapper's constructor in this order: title formatter, day-and-month formatter, HH:mm formatter,
 * resources. It then runs the members injector on the new mapper before returning it. create is a
 * static shortcut for the constructor.
 */
package com.norroria.welreza.client.android.ui.chat.viewmodel;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.welreza.android.domain.date.DateFormatter;

public final class ChatListItemViewModelMapper_Factory
    implements Factory<ChatListItemViewModelMapper> {
  /**
   * Applied to each new mapper after construction, for injection points beyond the constructor.
   */
  private final MembersInjector<ChatListItemViewModelMapper>
      chatListItemViewModelMapperMembersInjector;

  private final Provider<ChatTitleFormatter> chatTitleFormatterProvider;

  /**
   * Both DateFormatter providers share a type, so only their position in the constructor call
   * tells them apart; swapping them would swap the formats the mapper uses.
   */
  private final Provider<DateFormatter> dU00a0MmmmDateFormatterProvider;

  private final Provider<DateFormatter> hhMmDateFormatterProvider;

  private final Provider<Resources> resourcesProvider;

  public ChatListItemViewModelMapper_Factory(
      MembersInjector<ChatListItemViewModelMapper> chatListItemViewModelMapperMembersInjector,
      Provider<ChatTitleFormatter> chatTitleFormatterProvider,
      Provider<DateFormatter> dU00a0MmmmDateFormatterProvider,
      Provider<DateFormatter> hhMmDateFormatterProvider,
      Provider<Resources> resourcesProvider) {
    // Asserts check nothing unless assertions are enabled; without them a null argument is stored
    // and shows up as NullPointerException on the first get().
    assert chatListItemViewModelMapperMembersInjector != null;
    this.chatListItemViewModelMapperMembersInjector =
        chatListItemViewModelMapperMembersInjector;
    assert chatTitleFormatterProvider != null;
    this.chatTitleFormatterProvider = chatTitleFormatterProvider;
    assert dU00a0MmmmDateFormatterProvider != null;
    this.dU00a0MmmmDateFormatterProvider = dU00a0MmmmDateFormatterProvider;
    assert hhMmDateFormatterProvider != null;
    this.hhMmDateFormatterProvider = hhMmDateFormatterProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ChatListItemViewModelMapper get() {
    // Providers are asked for values on every get(), so whether each mapper gets new or shared
    // dependencies depends on the providers' scopes.
    return MembersInjectors.injectMembers(
        chatListItemViewModelMapperMembersInjector,
        new ChatListItemViewModelMapper(
            chatTitleFormatterProvider.get(),
            dU00a0MmmmDateFormatterProvider.get(),
            hhMmDateFormatterProvider.get(),
            resourcesProvider.get()));
  }

  /**
   * Does the same as the constructor, with no caching.
   */
  public static Factory<ChatListItemViewModelMapper> create(
      MembersInjector<ChatListItemViewModelMapper> chatListItemViewModelMapperMembersInjector,
      Provider<ChatTitleFormatter> chatTitleFormatterProvider,
      Provider<DateFormatter> dU00a0MmmmDateFormatterProvider,
      Provider<DateFormatter> hhMmDateFormatterProvider,
      Provider<Resources> resourcesProvider) {
    return new ChatListItemViewModelMapper_Factory(
        chatListItemViewModelMapperMembersInjector,
        chatTitleFormatterProvider,
        dU00a0MmmmDateFormatterProvider,
        hhMmDateFormatterProvider,
        resourcesProvider);
  }
}
