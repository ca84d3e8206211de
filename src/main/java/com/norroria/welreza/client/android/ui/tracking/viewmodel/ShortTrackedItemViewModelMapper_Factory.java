/*
 * Builds ShortTrackedItemViewModelMapper instances for Dagger. Each get() call takes a
 * TrackedItemFormatter from the provider, constructs a new mapper with it, applies member
 * injection and returns that same object. The static create method only wraps the constructor.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShortTrackedItemViewModelMapper_Factory implements Factory<ShortTrackedItemViewModelMapper> {
  private final MembersInjector<ShortTrackedItemViewModelMapper>
      shortTrackedItemViewModelMapperMembersInjector;

  private final Provider<TrackedItemFormatter> trackedItemFormatterProvider;

  public ShortTrackedItemViewModelMapper_Factory(
      MembersInjector<ShortTrackedItemViewModelMapper>
          shortTrackedItemViewModelMapperMembersInjector,
      Provider<TrackedItemFormatter> trackedItemFormatterProvider) {
    // The null checks run only when assertions are enabled.
    assert shortTrackedItemViewModelMapperMembersInjector != null;
    this.shortTrackedItemViewModelMapperMembersInjector =
        shortTrackedItemViewModelMapperMembersInjector;
    assert trackedItemFormatterProvider != null;
    this.trackedItemFormatterProvider = trackedItemFormatterProvider;
  }

  @Override
  public ShortTrackedItemViewModelMapper get() {
    // This factory caches nothing, so every call returns a new mapper.
    return MembersInjectors.injectMembers(
        shortTrackedItemViewModelMapperMembersInjector,
        new ShortTrackedItemViewModelMapper(trackedItemFormatterProvider.get()));
  }

  public static Factory<ShortTrackedItemViewModelMapper> create(
      MembersInjector<ShortTrackedItemViewModelMapper>
          shortTrackedItemViewModelMapperMembersInjector,
      Provider<TrackedItemFormatter> trackedItemFormatterProvider) {
    return new ShortTrackedItemViewModelMapper_Factory(
        shortTrackedItemViewModelMapperMembersInjector, trackedItemFormatterProvider);
  }
}
