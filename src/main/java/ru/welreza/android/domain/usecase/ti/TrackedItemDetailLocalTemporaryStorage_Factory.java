/*
 * Dagger factory producing TrackedItemDetailLocalTemporaryStorage instances from a repository
 * provider and a Scheduler provider. get() asks both providers for a value on each call and passes
 * them, repository first, to newInstance, which calls the constructor. create is the static entry
 * point that wraps the two providers in a factory.
 */
package ru.welreza.android.domain.usecase.ti;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.repository.TrackedItemDetailLocalTemporaryRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackedItemDetailLocalTemporaryStorage_Factory implements Factory<TrackedItemDetailLocalTemporaryStorage> {
  /**
   * Queried once per get() call for the repository handed to the new storage.
   */
  private Provider<TrackedItemDetailLocalTemporaryRepository> repositoryProvider;

  /**
   * Supplies the RxJava Scheduler given to each new storage instance.
   */
  private Provider<Scheduler> schedulerProvider;

  public TrackedItemDetailLocalTemporaryStorage_Factory(
      Provider<TrackedItemDetailLocalTemporaryRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static TrackedItemDetailLocalTemporaryStorage_Factory create(
      Provider<TrackedItemDetailLocalTemporaryRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new TrackedItemDetailLocalTemporaryStorage_Factory(repositoryProvider, schedulerProvider);
  }

  public static TrackedItemDetailLocalTemporaryStorage newInstance(
      TrackedItemDetailLocalTemporaryRepository repository, Scheduler scheduler) {
    return new TrackedItemDetailLocalTemporaryStorage(repository, scheduler);
  }

  @Override
  public TrackedItemDetailLocalTemporaryStorage get() {
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }
}
