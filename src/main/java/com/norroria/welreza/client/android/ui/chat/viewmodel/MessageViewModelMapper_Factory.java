/*
 * Builds message view-model mappers for the dependency graph from a string provider. create wraps
 * a provider of that dependency in a new factory, and get() then resolves the dependency anew and
 * hands it to newInstance, which calls the mapper's constructor. Nothing is cached here, so each
 * get() returns a fresh mapper.
 */
package com.norroria.welreza.client.android.ui.chat.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.StringProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessageViewModelMapper_Factory implements Factory<MessageViewModelMapper> {
  private Provider<StringProvider> stringProvider;

  public MessageViewModelMapper_Factory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  public static MessageViewModelMapper_Factory create(Provider<StringProvider> stringProvider) {
    return new MessageViewModelMapper_Factory(stringProvider);
  }

  public static MessageViewModelMapper newInstance(StringProvider stringProvider) {
    return new MessageViewModelMapper(stringProvider);
  }

  @Override
  public MessageViewModelMapper get() {
    return newInstance((StringProvider) stringProvider.get());
  }
}
