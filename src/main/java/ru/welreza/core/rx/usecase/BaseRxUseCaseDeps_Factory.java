/*
 * Dagger factory for BaseRxUseCaseDeps. create keeps two scheduler providers. Each get takes one
 * scheduler from each provider and builds a new deps object. newInstance builds directly from
 * schedulers that are already resolved.
 */
package ru.welreza.core.rx.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseRxUseCaseDeps_Factory implements Factory<BaseRxUseCaseDeps> {
  private final Provider<Scheduler> subscribeSchedulerProvider;

  private final Provider<Scheduler> observeSchedulerProvider;

  public BaseRxUseCaseDeps_Factory(Provider<Scheduler> subscribeSchedulerProvider,
      Provider<Scheduler> observeSchedulerProvider) {
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
  }

  @Override
  public BaseRxUseCaseDeps get() {
    // Both providers are queried on every call, subscribe first. Argument order must match the
    // constructor, or the two schedulers would swap roles.
    return newInstance(subscribeSchedulerProvider.get(), observeSchedulerProvider.get());
  }

  public static BaseRxUseCaseDeps_Factory create(
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<Scheduler> observeSchedulerProvider) {
    // Returns a new factory on every call, because each one holds its own providers, unlike the
    // no-argument factories.
    return new BaseRxUseCaseDeps_Factory(subscribeSchedulerProvider, observeSchedulerProvider);
  }

  public static BaseRxUseCaseDeps newInstance(Scheduler subscribeScheduler,
      Scheduler observeScheduler) {
    return new BaseRxUseCaseDeps(subscribeScheduler, observeScheduler);
  }
}
