/*
 * Dagger factory for TrackedItemListPresenter. It holds one provider per constructor dependency,
 * plus a members injector. Each get() asks every provider for an instance, constructs a new
 * presenter from them, then injects its members and returns it. Whether two presenters share a
 * dependency instance depends on how each provider is bound, not on this class. create() is a
 * static alternative to the constructor and takes the same arguments.
 */
package com.norroria.welreza.client.android.ui.tracking;

import com.norroria.welreza.client.android.ui.tracking.viewmodel.ShortTrackedItemViewModelMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.domain.usecase.auth.GetAndClearUserChangedFlag;
import ru.welreza.android.domain.usecase.fb.SetAppEvaluated;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ti.DeleteTrackedItems;
import ru.welreza.android.domain.usecase.ti.GetTrackedItems;
import ru.welreza.android.domain.usecase.ti.SetAutoAddWasShown;
import ru.welreza.android.domain.usecase.ti.SetEmailSubscriptionDialogShown;

public final class TrackedItemListPresenter_Factory implements Factory<TrackedItemListPresenter> {
  /**
   * Applies member injection to the presenter after construction, so injected members are set only
   * once get() has built the object.
   */
  private final MembersInjector<TrackedItemListPresenter> trackedItemListPresenterMembersInjector;

  /**
   * Each of the nine providers below feeds one presenter constructor argument, in the order they
   * are passed in get().
   */
  private final Provider<DeleteTrackedItems> deleteTrackedItemsUseCaseProvider;

  private final Provider<GetTrackedItems> getTrackedItemsProvider;

  private final Provider<GetAndClearUserChangedFlag> getAndClearUserChangedFlagProvider;

  private final Provider<SetAutoAddWasShown> setAutoAddWasShownProvider;

  private final Provider<SetAppEvaluated> setAppEvaluatedProvider;

  private final Provider<ShortTrackedItemViewModelMapper> viewModelMapperProvider;

  private final Provider<EventBus> gcmEventBusProvider;

  private final Provider<CheckApiVersion> checkApiVersionProvider;

  private final Provider<SetEmailSubscriptionDialogShown> setEmailSubscriptionDialogShownProvider;

  public TrackedItemListPresenter_Factory(
      MembersInjector<TrackedItemListPresenter> trackedItemListPresenterMembersInjector,
      Provider<DeleteTrackedItems> deleteTrackedItemsUseCaseProvider,
      Provider<GetTrackedItems> getTrackedItemsProvider,
      Provider<GetAndClearUserChangedFlag> getAndClearUserChangedFlagProvider,
      Provider<SetAutoAddWasShown> setAutoAddWasShownProvider,
      Provider<SetAppEvaluated> setAppEvaluatedProvider,
      Provider<ShortTrackedItemViewModelMapper> viewModelMapperProvider,
      Provider<EventBus> gcmEventBusProvider,
      Provider<CheckApiVersion> checkApiVersionProvider,
      Provider<SetEmailSubscriptionDialogShown> setEmailSubscriptionDialogShownProvider) {
    // Each assert runs only with assertions enabled. Without them, a null provider is stored and
    // surfaces as a NullPointerException on the first get().
    assert trackedItemListPresenterMembersInjector != null;
    this.trackedItemListPresenterMembersInjector = trackedItemListPresenterMembersInjector;
    assert deleteTrackedItemsUseCaseProvider != null;
    this.deleteTrackedItemsUseCaseProvider = deleteTrackedItemsUseCaseProvider;
    assert getTrackedItemsProvider != null;
    this.getTrackedItemsProvider = getTrackedItemsProvider;
    assert getAndClearUserChangedFlagProvider != null;
    this.getAndClearUserChangedFlagProvider = getAndClearUserChangedFlagProvider;
    assert setAutoAddWasShownProvider != null;
    this.setAutoAddWasShownProvider = setAutoAddWasShownProvider;
    assert setAppEvaluatedProvider != null;
    this.setAppEvaluatedProvider = setAppEvaluatedProvider;
    assert viewModelMapperProvider != null;
    this.viewModelMapperProvider = viewModelMapperProvider;
    assert gcmEventBusProvider != null;
    this.gcmEventBusProvider = gcmEventBusProvider;
    assert checkApiVersionProvider != null;
    this.checkApiVersionProvider = checkApiVersionProvider;
    assert setEmailSubscriptionDialogShownProvider != null;
    this.setEmailSubscriptionDialogShownProvider = setEmailSubscriptionDialogShownProvider;
  }

  @Override
  public TrackedItemListPresenter get() {
    // Java evaluates the provider calls left to right, once each per get(), so every call builds a
    // fresh presenter and asks all nine providers again before member injection runs.
    return MembersInjectors.injectMembers(
        trackedItemListPresenterMembersInjector,
        new TrackedItemListPresenter(
            deleteTrackedItemsUseCaseProvider.get(),
            getTrackedItemsProvider.get(),
            getAndClearUserChangedFlagProvider.get(),
            setAutoAddWasShownProvider.get(),
            setAppEvaluatedProvider.get(),
            viewModelMapperProvider.get(),
            gcmEventBusProvider.get(),
            checkApiVersionProvider.get(),
            setEmailSubscriptionDialogShownProvider.get()));
  }

  /**
   * Takes the same ten arguments as the constructor and returns the new factory typed as Factory,
   * so callers depend only on that interface.
   */
  public static Factory<TrackedItemListPresenter> create(
      MembersInjector<TrackedItemListPresenter> trackedItemListPresenterMembersInjector,
      Provider<DeleteTrackedItems> deleteTrackedItemsUseCaseProvider,
      Provider<GetTrackedItems> getTrackedItemsProvider,
      Provider<GetAndClearUserChangedFlag> getAndClearUserChangedFlagProvider,
      Provider<SetAutoAddWasShown> setAutoAddWasShownProvider,
      Provider<SetAppEvaluated> setAppEvaluatedProvider,
      Provider<ShortTrackedItemViewModelMapper> viewModelMapperProvider,
      Provider<EventBus> gcmEventBusProvider,
      Provider<CheckApiVersion> checkApiVersionProvider,
      Provider<SetEmailSubscriptionDialogShown> setEmailSubscriptionDialogShownProvider) {
    return new TrackedItemListPresenter_Factory(
        trackedItemListPresenterMembersInjector,
        deleteTrackedItemsUseCaseProvider,
        getTrackedItemsProvider,
        getAndClearUserChangedFlagProvider,
        setAutoAddWasShownProvider,
        setAppEvaluatedProvider,
        viewModelMapperProvider,
        gcmEventBusProvider,
        checkApiVersionProvider,
        setEmailSubscriptionDialogShownProvider);
  }
}
