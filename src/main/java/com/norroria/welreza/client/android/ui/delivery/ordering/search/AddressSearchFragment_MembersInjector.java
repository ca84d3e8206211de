/*
 * Fills the fragment's two injected fields, the UI event bus and the suggestions adapter, from
 * providers. injectMembers sets both fields, while each static helper sets one field from the
 * provider it is given.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AddressSearchFragment_MembersInjector implements MembersInjector<AddressSearchFragment> {
  private final Provider<EventBus> mEventBusProvider;
  private final Provider<SuggestionsAdapter> mAdapterProvider;

  public AddressSearchFragment_MembersInjector(Provider<EventBus> mEventBusProvider, Provider<SuggestionsAdapter> mAdapterProvider) {  
    // These checks only run when assertions are enabled; otherwise a null provider fails later, at
    // injection.
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<AddressSearchFragment> create(Provider<EventBus> mEventBusProvider, Provider<SuggestionsAdapter> mAdapterProvider) {  
      return new AddressSearchFragment_MembersInjector(mEventBusProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(AddressSearchFragment instance) {  
    // A null fragment is rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls the providers' get again, so whether the bus or adapter is shared with
    // other objects depends on the providers.
    instance.mEventBus = mEventBusProvider.get();
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectMEventBus(AddressSearchFragment instance, Provider<EventBus> mEventBusProvider) {  
    instance.mEventBus = mEventBusProvider.get();
  }

  public static void injectMAdapter(AddressSearchFragment instance, Provider<SuggestionsAdapter> mAdapterProvider) {  
    instance.mAdapter = mAdapterProvider.get();
  }
}
