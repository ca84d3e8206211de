/*
 * Builds TechbreakRepositoryImpl objects from the techbreak API, AppSchedulers and a TimeProvider.
 * create stores the three providers. get resolves them each time it is called, and newInstance
 * calls the constructor with them in the order api, schedulers, time.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.provider.api.TechbreakApi;
import ru.welreza.android.domain.time.TimeProvider;
import ru.welreza.core.rx.scheduler.AppSchedulers;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TechbreakRepositoryImpl_Factory implements Factory<TechbreakRepositoryImpl> {
  private final Provider<TechbreakApi> apiProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  /**
   * As in the tariff factory, this field holds a Provider wrapper despite its name, and calling
   * get on it yields the TimeProvider.
   */
  private final Provider<TimeProvider> timeProvider;

  public TechbreakRepositoryImpl_Factory(Provider<TechbreakApi> apiProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<TimeProvider> timeProvider) {
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public TechbreakRepositoryImpl get() {
    // Resolution follows field order, so the schedulers are fetched before the time provider, and
    // every call produces a new repository.
    return newInstance(apiProvider.get(), schedulersProvider.get(), timeProvider.get());
  }

  public static TechbreakRepositoryImpl_Factory create(Provider<TechbreakApi> apiProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<TimeProvider> timeProvider) {
    return new TechbreakRepositoryImpl_Factory(apiProvider, schedulersProvider, timeProvider);
  }

  /**
   * Passing the schedulers and the time provider in swapped positions would not compile, because
   * their types differ.
   */
  public static TechbreakRepositoryImpl newInstance(TechbreakApi api, AppSchedulers schedulers,
      TimeProvider timeProvider) {
    return new TechbreakRepositoryImpl(api, schedulers, timeProvider);
  }
}
