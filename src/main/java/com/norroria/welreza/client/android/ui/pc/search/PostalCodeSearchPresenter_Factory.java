/*
 * Supplies PostalCodeSearchPresenter instances for Dagger. Four providers give the event bus, the
 * FindAddressSuggestions and FindPostalCodeForAddress use cases and the
 * AddressSuggestionViewModelMapper. get takes one value from each, passes them to the presenter
 * constructor and then runs the members injector over the new presenter. The class keeps no state
 * beyond the five references it receives.
 */
package com.norroria.welreza.client.android.ui.pc.search;

import com.norroria.welreza.client.android.ui.shared.search.viewmodel.AddressSuggestionViewModelMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.domain.usecase.pc.FindPostalCodeForAddress;
import ru.welreza.android.domain.usecase.search.FindAddressSuggestions;

public final class PostalCodeSearchPresenter_Factory implements Factory<PostalCodeSearchPresenter> {
  private final MembersInjector<PostalCodeSearchPresenter> postalCodeSearchPresenterMembersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FindAddressSuggestions> findAddressSuggestionsProvider;

  private final Provider<FindPostalCodeForAddress> findPostalCodeForAddressProvider;

  private final Provider<AddressSuggestionViewModelMapper> addressSuggestionViewModelMapperProvider;

  public PostalCodeSearchPresenter_Factory(
      MembersInjector<PostalCodeSearchPresenter> postalCodeSearchPresenterMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<FindAddressSuggestions> findAddressSuggestionsProvider,
      Provider<FindPostalCodeForAddress> findPostalCodeForAddressProvider,
      Provider<AddressSuggestionViewModelMapper> addressSuggestionViewModelMapperProvider) {
    // Each check runs only with Java assertions enabled; without them a null provider is kept and
    // fails with a NullPointerException on the first get.
    assert postalCodeSearchPresenterMembersInjector != null;
    this.postalCodeSearchPresenterMembersInjector = postalCodeSearchPresenterMembersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert findAddressSuggestionsProvider != null;
    this.findAddressSuggestionsProvider = findAddressSuggestionsProvider;
    assert findPostalCodeForAddressProvider != null;
    this.findPostalCodeForAddressProvider = findPostalCodeForAddressProvider;
    assert addressSuggestionViewModelMapperProvider != null;
    this.addressSuggestionViewModelMapperProvider = addressSuggestionViewModelMapperProvider;
  }

  @Override
  public PostalCodeSearchPresenter get() {
    // Providers are called left to right in constructor argument order before the constructor
    // runs. Field injection comes only after construction, so members set by the injector are not
    // yet available inside the presenter's constructor.
    return MembersInjectors.injectMembers(
        postalCodeSearchPresenterMembersInjector,
        new PostalCodeSearchPresenter(
            eventBusProvider.get(),
            findAddressSuggestionsProvider.get(),
            findPostalCodeForAddressProvider.get(),
            addressSuggestionViewModelMapperProvider.get()));
  }

  /**
   * Passes its arguments through unchanged and returns the result typed as the Factory interface.
   */
  public static Factory<PostalCodeSearchPresenter> create(
      MembersInjector<PostalCodeSearchPresenter> postalCodeSearchPresenterMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<FindAddressSuggestions> findAddressSuggestionsProvider,
      Provider<FindPostalCodeForAddress> findPostalCodeForAddressProvider,
      Provider<AddressSuggestionViewModelMapper> addressSuggestionViewModelMapperProvider) {
    return new PostalCodeSearchPresenter_Factory(
        postalCodeSearchPresenterMembersInjector,
        eventBusProvider,
        findAddressSuggestionsProvider,
        findPostalCodeForAddressProvider,
        addressSuggestionViewModelMapperProvider);
  }
}
