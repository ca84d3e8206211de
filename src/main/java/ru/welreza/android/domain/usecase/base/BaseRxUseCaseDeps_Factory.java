/*
 * Creates BaseRxUseCaseDeps for Dagger from three providers. Each get() reads every provider once
 * and returns a new instance, and create is a static shorthand for the constructor. The
 * constructor's null checks are assertions, so they are skipped unless the JVM runs with
 * assertions enabled.
 */
package ru.welreza.android.domain.usecase.base;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.helper.Logger;

import rx.Scheduler;

public final class BaseRxUseCaseDeps_Factory implements Factory<BaseRxUseCaseDeps> {
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<Logger> loggerProvider;

  public BaseRxUseCaseDeps_Factory(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Logger> loggerProvider) {
    assert backgroundSchedulerProvider != null;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    assert mainThreadSchedulerProvider != null;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public BaseRxUseCaseDeps get() {
    // The argument order must match the constructor, with the background scheduler first and the
    // main-thread scheduler second; both are Scheduler, so swapping them would still compile.
    return new BaseRxUseCaseDeps(
        backgroundSchedulerProvider.get(),
        mainThreadSchedulerProvider.get(),
        loggerProvider.get());
  }

  public static Factory<BaseRxUseCaseDeps> create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Logger> loggerProvider) {
    return new BaseRxUseCaseDeps_Factory(
        backgroundSchedulerProvider, mainThreadSchedulerProvider, loggerProvider);
  }
}
