/*
 * Supplies SearchChats instances for Dagger injection. Each get() asks the three providers for
 * their current values and passes them to the constructor, so every call yields a new SearchChats.
 */
package ru.welreza.android.domain.usecase.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.provider.cache.ChatCache;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;

public final class SearchChats_Factory implements Factory<SearchChats> {
  private final Provider<ChatCache> chatCacheProvider;

  private final Provider<ChatComparator> chatComparatorProvider;

  private final Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

  public SearchChats_Factory(
      Provider<ChatCache> chatCacheProvider,
      Provider<ChatComparator> chatComparatorProvider,
      Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails only when get() calls it.
    assert chatCacheProvider != null;
    this.chatCacheProvider = chatCacheProvider;
    assert chatComparatorProvider != null;
    this.chatComparatorProvider = chatComparatorProvider;
    assert baseRxUseCaseDepsProvider != null;
    this.baseRxUseCaseDepsProvider = baseRxUseCaseDepsProvider;
  }

  @Override
  public SearchChats get() {
    return new SearchChats(
        chatCacheProvider.get(), chatComparatorProvider.get(), baseRxUseCaseDepsProvider.get());
  }

  /**
   * Static entry point that returns a new factory holding nothing but the given providers.
   */
  public static Factory<SearchChats> create(
      Provider<ChatCache> chatCacheProvider,
      Provider<ChatComparator> chatComparatorProvider,
      Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {
    return new SearchChats_Factory(
        chatCacheProvider, chatComparatorProvider, baseRxUseCaseDepsProvider);
  }
}
