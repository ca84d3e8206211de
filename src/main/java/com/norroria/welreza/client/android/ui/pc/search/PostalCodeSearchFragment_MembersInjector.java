/*
 * Fills the injected fields of a PostalCodeSearchFragment. injectMembers first sets the event bus
 * through the base search fragment's injector, then sets mAdapter from its provider. Each call
 * asks both providers again, so whether the fragment gets a shared or a new adapter depends on how
 * the providers are bound.
 */
package com.norroria.welreza.client.android.ui.pc.search;

import com.norroria.welreza.client.android.ui.shared.search.BaseSearchFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PostalCodeSearchFragment_MembersInjector implements
    MembersInjector<PostalCodeSearchFragment> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<PostalCodeSearchAdapter> mAdapterProvider;

  public PostalCodeSearchFragment_MembersInjector(Provider<EventBus> mEventBusProvider,
      Provider<PostalCodeSearchAdapter> mAdapterProvider) {
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<PostalCodeSearchFragment> create(
      Provider<EventBus> mEventBusProvider, Provider<PostalCodeSearchAdapter> mAdapterProvider) {
    return new PostalCodeSearchFragment_MembersInjector(mEventBusProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(PostalCodeSearchFragment instance) {
    if (instance == null) {
      // Rejects null up front, before any provider is asked for a value.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseSearchFragment_MembersInjector.injectMEventBus(instance, mEventBusProvider);
    instance.mAdapter = mAdapterProvider.get();
  }

  /**
   * Sets only mAdapter and leaves the event bus untouched, for callers that inject this single
   * field.
   */
  public static void injectMAdapter(PostalCodeSearchFragment instance,
      Provider<PostalCodeSearchAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }
}
