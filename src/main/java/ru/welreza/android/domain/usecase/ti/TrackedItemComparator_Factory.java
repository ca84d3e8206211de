/*
 * Dagger factory that builds a new TrackedItemComparator on every get() call, taking the
 * TimeHelper from the stored provider each time. The static create wraps a provider in a factory,
 * while newInstance skips the provider and builds a comparator from a TimeHelper passed in
 * directly.
 */
package ru.welreza.android.domain.usecase.ti;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.TimeHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackedItemComparator_Factory implements Factory<TrackedItemComparator> {
  /**
   * Supplies the TimeHelper passed to each new comparator; set by the constructor.
   */
  private Provider<TimeHelper> timeHelperProvider;

  public TrackedItemComparator_Factory(Provider<TimeHelper> timeHelperProvider) {
    this.timeHelperProvider = timeHelperProvider;
  }

  public static TrackedItemComparator_Factory create(Provider<TimeHelper> timeHelperProvider) {
    return new TrackedItemComparator_Factory(timeHelperProvider);
  }

  public static TrackedItemComparator newInstance(TimeHelper timeHelper) {
    return new TrackedItemComparator(timeHelper);
  }

  @Override
  public TrackedItemComparator get() {
    // The provider is queried per call, so each comparator gets whatever TimeHelper the provider
    // returns at that moment.
    return newInstance(timeHelperProvider.get());
  }
}
