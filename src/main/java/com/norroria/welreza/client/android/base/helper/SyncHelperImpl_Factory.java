/*
 * Builds SyncHelperImpl objects for Dagger from two providers, one for the
 * OfflineRequestExecutorContainer and one for the ChatRepository. create wraps both providers in a
 * new factory; get() takes one value from each at call time and passes them to newInstance in the
 * constructor's order, container first, so each call returns a new helper. newInstance also builds
 * one directly from objects already in hand.
 */
package com.norroria.welreza.client.android.base.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.http.OfflineRequestExecutorContainer;
import ru.welreza.android.domain.repository.ChatRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyncHelperImpl_Factory implements Factory<SyncHelperImpl> {
  private final Provider<OfflineRequestExecutorContainer> containerProvider;

  private final Provider<ChatRepository> repositoryProvider;

  public SyncHelperImpl_Factory(Provider<OfflineRequestExecutorContainer> containerProvider,
      Provider<ChatRepository> repositoryProvider) {
    this.containerProvider = containerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SyncHelperImpl get() {
    return newInstance(containerProvider.get(), repositoryProvider.get());
  }

  public static SyncHelperImpl_Factory create(Provider<OfflineRequestExecutorContainer> containerProvider,
      Provider<ChatRepository> repositoryProvider) {
    return new SyncHelperImpl_Factory(containerProvider, repositoryProvider);
  }

  public static SyncHelperImpl newInstance(OfflineRequestExecutorContainer container,
      ChatRepository repository) {
    return new SyncHelperImpl(container, repository);
  }
}
