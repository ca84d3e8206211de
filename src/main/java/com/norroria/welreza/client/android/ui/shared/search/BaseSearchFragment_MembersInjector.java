/*
 * Fills the mEventBus field of a BaseSearchFragment from an EventBus Provider. create wraps the
 * provider in an injector, and injectMembers calls get() once per injection and assigns the
 * result. The static injectMEventBus does the same assignment with a provider the caller passes
 * in. The type parameters only carry the fragment's generic shape, so one injector class fits any
 * search fragment.
 */
package com.norroria.welreza.client.android.ui.shared.search;

import android.os.Parcelable;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BaseSearchFragment_MembersInjector<Suggestion extends Parcelable, SearchView extends BaseSearchView<Suggestion>, SearchPresenter extends BaseSearchPresenter<Suggestion, SearchView>> implements MembersInjector<BaseSearchFragment<Suggestion, SearchView, SearchPresenter>> {
  private final Provider<EventBus> mEventBusProvider;

  public BaseSearchFragment_MembersInjector(Provider<EventBus> mEventBusProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails at the
    // first get().
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static <Suggestion extends Parcelable, SearchView extends BaseSearchView<Suggestion>, SearchPresenter extends BaseSearchPresenter<Suggestion, SearchView>> MembersInjector<BaseSearchFragment<Suggestion, SearchView, SearchPresenter>> create(Provider<EventBus> mEventBusProvider) {
    return new BaseSearchFragment_MembersInjector<Suggestion, SearchView, SearchPresenter>(mEventBusProvider);
  }

  @Override
  public void injectMembers(BaseSearchFragment<Suggestion, SearchView, SearchPresenter> instance) {
    // Rejects a null target before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mEventBus = mEventBusProvider.get();
  }

  /**
   * Skips the null check, so a null fragment fails at the field write instead.
   */
  public static <Suggestion extends Parcelable, SearchView extends BaseSearchView<Suggestion>, SearchPresenter extends BaseSearchPresenter<Suggestion, SearchView>> void injectMEventBus(BaseSearchFragment<Suggestion, SearchView, SearchPresenter> instance, Provider<EventBus> mEventBusProvider) {
    instance.mEventBus = mEventBusProvider.get();
  }
}
