/*
 * Dagger factory that creates a new UserTrackedItemsFilters on every get() call, taking the
 * FiltersRepository from the stored provider each time. The static create wraps a provider in a
 * factory, while newInstance skips the provider and builds the filters from a repository passed in
 * directly.
 */
package ru.welreza.android.domain.usecase.ti;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.repository.FiltersRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserTrackedItemsFilters_Factory implements Factory<UserTrackedItemsFilters> {
  private final Provider<FiltersRepository> repositoryProvider;

  public UserTrackedItemsFilters_Factory(Provider<FiltersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserTrackedItemsFilters get() {
    return newInstance(repositoryProvider.get());
  }

  public static UserTrackedItemsFilters_Factory create(
      Provider<FiltersRepository> repositoryProvider) {
    return new UserTrackedItemsFilters_Factory(repositoryProvider);
  }

  public static UserTrackedItemsFilters newInstance(FiltersRepository repository) {
    return new UserTrackedItemsFilters(repository);
  }
}
