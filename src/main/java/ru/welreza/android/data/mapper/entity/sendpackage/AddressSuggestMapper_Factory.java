/*
 * Dagger factory for AddressSuggestMapper, whose only dependency is an
 * AddressSuggestionSendPackageMapper. create wraps the provider, get pulls one mapper from it, and
 * newInstance passes that mapper to the constructor, so each get yields a new
 * AddressSuggestMapper.
 */
package ru.welreza.android.data.mapper.entity.sendpackage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddressSuggestMapper_Factory implements Factory<AddressSuggestMapper> {
  private final Provider<AddressSuggestionSendPackageMapper> suggestionMapperProvider;

  public AddressSuggestMapper_Factory(
      Provider<AddressSuggestionSendPackageMapper> suggestionMapperProvider) {
    this.suggestionMapperProvider = suggestionMapperProvider;
  }

  @Override
  public AddressSuggestMapper get() {
    // The provider is read on each get rather than in the constructor, so the inner mapper is
    // resolved only when an AddressSuggestMapper is requested.
    return newInstance(suggestionMapperProvider.get());
  }

  public static AddressSuggestMapper_Factory create(
      Provider<AddressSuggestionSendPackageMapper> suggestionMapperProvider) {
    return new AddressSuggestMapper_Factory(suggestionMapperProvider);
  }

  public static AddressSuggestMapper newInstance(
      AddressSuggestionSendPackageMapper suggestionMapper) {
    return new AddressSuggestMapper(suggestionMapper);
  }
}
