/*
 * Dagger factory that builds a new MarkChatsAsRead on each get call. It resolves the chat API,
 * comparator and use case deps providers at that moment.
 */
package ru.welreza.android.domain.usecase.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.provider.api.ChatApi;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;

public final class MarkChatsAsRead_Factory implements Factory<MarkChatsAsRead> {
  private final Provider<ChatApi> chatApiProvider;

  private final Provider<ChatComparator> chatComparatorProvider;

  private final Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

  public MarkChatsAsRead_Factory(Provider<ChatApi> chatApiProvider,
      Provider<ChatComparator> chatComparatorProvider,
      Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {  
    // These checks run only when JVM assertions are enabled. Otherwise a null provider fails
    // later, with a NullPointerException inside get.
    assert chatApiProvider != null;
    this.chatApiProvider = chatApiProvider;
    assert chatComparatorProvider != null;
    this.chatComparatorProvider = chatComparatorProvider;
    assert baseRxUseCaseDepsProvider != null;
    this.baseRxUseCaseDepsProvider = baseRxUseCaseDepsProvider;
  }

  @Override
  public MarkChatsAsRead get() {  
    // Construction alone completes the instance; no members injector is involved here, unlike
    // GetAllChats_Factory.
    return new MarkChatsAsRead(
        chatApiProvider.get(), chatComparatorProvider.get(), baseRxUseCaseDepsProvider.get());
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same providers.
   */
  public static Factory<MarkChatsAsRead> create(Provider<ChatApi> chatApiProvider,
      Provider<ChatComparator> chatComparatorProvider,
      Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {  
    return new MarkChatsAsRead_Factory(chatApiProvider, chatComparatorProvider, baseRxUseCaseDepsProvider);
  }
}
