/*
 * Dagger factory for GetAllChats. Each get call constructs a new instance from the four providers,
 * then hands it to the members injector. That way any field or method injection declared on the
 * class or its superclasses happens after construction.
 */
package ru.welreza.android.domain.usecase.chat;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.welreza.android.domain.provider.api.ChatApi;
import ru.welreza.android.domain.provider.cache.ChatCache;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;

public final class GetAllChats_Factory implements Factory<GetAllChats> {
  private final MembersInjector<GetAllChats> getAllChatsMembersInjector;

  private final Provider<ChatCache> chatCacheProvider;

  private final Provider<ChatApi> chatApiProvider;

  private final Provider<ChatComparator> chatComparatorProvider;

  private final Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

  public GetAllChats_Factory(MembersInjector<GetAllChats> getAllChatsMembersInjector,
      Provider<ChatCache> chatCacheProvider,
      Provider<ChatApi> chatApiProvider,
      Provider<ChatComparator> chatComparatorProvider,
      Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {  
    // These null checks run only when JVM assertions are enabled; otherwise a null provider fails
    // later, inside get.
    assert getAllChatsMembersInjector != null;
    this.getAllChatsMembersInjector = getAllChatsMembersInjector;
    assert chatCacheProvider != null;
    this.chatCacheProvider = chatCacheProvider;
    assert chatApiProvider != null;
    this.chatApiProvider = chatApiProvider;
    assert chatComparatorProvider != null;
    this.chatComparatorProvider = chatComparatorProvider;
    assert baseRxUseCaseDepsProvider != null;
    this.baseRxUseCaseDepsProvider = baseRxUseCaseDepsProvider;
  }

  @Override
  public GetAllChats get() {  
    // Providers are resolved on every call. Each instance gets whatever they return at that
    // moment, for example a shared ChatComparator if its provider caches one, or a new one if it
    // does not.
    GetAllChats instance = new GetAllChats(chatCacheProvider.get(), chatApiProvider.get(), chatComparatorProvider.get(), baseRxUseCaseDepsProvider.get());
    // Injection follows construction, so injected members are not yet set while the constructor
    // runs.
    getAllChatsMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same injector and
   * providers.
   */
  public static Factory<GetAllChats> create(
      MembersInjector<GetAllChats> getAllChatsMembersInjector,
      Provider<ChatCache> chatCacheProvider,
      Provider<ChatApi> chatApiProvider,
      Provider<ChatComparator> chatComparatorProvider,
      Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {  
    return new GetAllChats_Factory(getAllChatsMembersInjector, chatCacheProvider, chatApiProvider, chatComparatorProvider, baseRxUseCaseDepsProvider);
  }
}
