/*
 * Dagger factory for DeliveredTrackedItemHelper, whose only dependency is a
 * DeliveredTrackedItemComparator. create wraps the comparator provider, and each get reads it and
 * passes the comparator to newInstance, which builds a new helper.
 */
package ru.welreza.android.domain.usecase.fb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeliveredTrackedItemHelper_Factory implements Factory<DeliveredTrackedItemHelper> {
  private final Provider<DeliveredTrackedItemComparator> comparatorProvider;

  public DeliveredTrackedItemHelper_Factory(
      Provider<DeliveredTrackedItemComparator> comparatorProvider) {
    this.comparatorProvider = comparatorProvider;
  }

  @Override
  public DeliveredTrackedItemHelper get() {
    return newInstance(comparatorProvider.get());
  }

  public static DeliveredTrackedItemHelper_Factory create(
      Provider<DeliveredTrackedItemComparator> comparatorProvider) {
    return new DeliveredTrackedItemHelper_Factory(comparatorProvider);
  }

  /**
   * Builds the helper from a comparator the caller already holds, without going through the
   * provider.
   */
  public static DeliveredTrackedItemHelper newInstance(
      DeliveredTrackedItemComparator comparator) {
    return new DeliveredTrackedItemHelper(comparator);
  }
}
