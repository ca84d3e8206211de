/*
 * Builds AddressSearchPresenter instances for dependency injection. get takes a use case and a
 * mapper from their providers, calls the constructor, then applies the members injector to the new
 * object; create is a static shortcut to the constructor.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering.search;

import com.norroria.welreza.client.android.ui.shared.search.viewmodel.AddressSuggestionViewModelMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.welreza.android.domain.usecase.search.GetAddressSuggestions;

public final class AddressSearchPresenter_Factory implements Factory<AddressSearchPresenter> {
  /**
   * Applied after construction, for any field or method injection the presenter or its
   * superclasses declare.
   */
  private final MembersInjector<AddressSearchPresenter> addressSearchPresenterMembersInjector;

  private final Provider<GetAddressSuggestions> getAddressSuggestionsProvider;

  private final Provider<AddressSuggestionViewModelMapper>
      addressSuggestionViewModelMapperProvider;

  public AddressSearchPresenter_Factory(
      MembersInjector<AddressSearchPresenter> addressSearchPresenterMembersInjector,
      Provider<GetAddressSuggestions> getAddressSuggestionsProvider,
      Provider<AddressSuggestionViewModelMapper> addressSuggestionViewModelMapperProvider) {
    // These checks only run when assertions are enabled, so a null argument may surface later, in
    // get.
    assert addressSearchPresenterMembersInjector != null;
    this.addressSearchPresenterMembersInjector = addressSearchPresenterMembersInjector;
    assert getAddressSuggestionsProvider != null;
    this.getAddressSuggestionsProvider = getAddressSuggestionsProvider;
    assert addressSuggestionViewModelMapperProvider != null;
    this.addressSuggestionViewModelMapperProvider = addressSuggestionViewModelMapperProvider;
  }

  @Override
  public AddressSearchPresenter get() {
    // Each call builds a new presenter and queries both providers again.
    return MembersInjectors.injectMembers(
        addressSearchPresenterMembersInjector,
        new AddressSearchPresenter(
            getAddressSuggestionsProvider.get(), addressSuggestionViewModelMapperProvider.get()));
  }

  /**
   * Takes the same three dependencies as the constructor and only forwards them to it.
   */
  public static Factory<AddressSearchPresenter> create(
      MembersInjector<AddressSearchPresenter> addressSearchPresenterMembersInjector,
      Provider<GetAddressSuggestions> getAddressSuggestionsProvider,
      Provider<AddressSuggestionViewModelMapper> addressSuggestionViewModelMapperProvider) {
    return new AddressSearchPresenter_Factory(
        addressSearchPresenterMembersInjector,
        getAddressSuggestionsProvider,
        addressSuggestionViewModelMapperProvider);
  }
}
