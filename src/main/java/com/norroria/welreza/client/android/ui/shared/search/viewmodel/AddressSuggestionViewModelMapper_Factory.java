/*
 * Supplies AddressSuggestionViewModelMapper instances for dependency injection: create hands back
 * one shared factory, while get and newInstance build a new mapper on every call.
 */
package com.norroria.welreza.client.android.ui.shared.search.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddressSuggestionViewModelMapper_Factory implements Factory<AddressSuggestionViewModelMapper> {
  @Override
  public AddressSuggestionViewModelMapper get() {
    return newInstance();
  }

  public static AddressSuggestionViewModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddressSuggestionViewModelMapper newInstance() {
    return new AddressSuggestionViewModelMapper();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE only when create first touches this class, so the
   * shared factory is made lazily and only once.
   */
  private static final class InstanceHolder {
    static final AddressSuggestionViewModelMapper_Factory INSTANCE = new AddressSuggestionViewModelMapper_Factory();
  }
}
