/*
 * Dagger factory for AddressSuggestionMapper, which needs no dependencies; get() delegates to
 * newInstance(), so every call yields a fresh mapper rather than a shared one.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddressSuggestionMapper_Factory implements Factory<AddressSuggestionMapper> {
  public static AddressSuggestionMapper newInstance() {
    return new AddressSuggestionMapper();
  }

  @Override
  public AddressSuggestionMapper get() {
    return newInstance();
  }

  /**
   * Holds one factory instance, created when this nested class is first loaded.
   */
  private static final class InstanceHolder {
    static final AddressSuggestionMapper_Factory INSTANCE =
        new AddressSuggestionMapper_Factory();
  }
}
