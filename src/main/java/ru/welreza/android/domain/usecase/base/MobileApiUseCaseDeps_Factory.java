/*
 * Dagger factory that builds MobileApiUseCaseDeps from two Scheduler providers and an AccessFlags
 * provider. get() resolves the subscribe scheduler, the observe scheduler and the access flags, in
 * that order, then calls newInstance, which passes them straight to the constructor. The factory
 * itself keeps no instance, so any single-instance behaviour depends on how the component uses it.
 */
package ru.welreza.android.domain.usecase.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.preferences.AccessFlags;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MobileApiUseCaseDeps_Factory implements Factory<MobileApiUseCaseDeps> {
  private final Provider<Scheduler> subscribeSchedulerProvider;

  /**
   * Both scheduler providers share the type Scheduler, so only argument position tells subscribe
   * from observe; swapping them at a call site still compiles.
   */
  private final Provider<Scheduler> observeSchedulerProvider;

  private final Provider<AccessFlags> accessFlagsProvider;

  public MobileApiUseCaseDeps_Factory(Provider<Scheduler> subscribeSchedulerProvider,
      Provider<Scheduler> observeSchedulerProvider, Provider<AccessFlags> accessFlagsProvider) {
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
    this.accessFlagsProvider = accessFlagsProvider;
  }

  @Override
  public MobileApiUseCaseDeps get() {
    // Each call resolves all three providers anew and builds a separate deps object.
    return newInstance(subscribeSchedulerProvider.get(), observeSchedulerProvider.get(), accessFlagsProvider.get());
  }

  public static MobileApiUseCaseDeps_Factory create(Provider<Scheduler> subscribeSchedulerProvider,
      Provider<Scheduler> observeSchedulerProvider, Provider<AccessFlags> accessFlagsProvider) {
    return new MobileApiUseCaseDeps_Factory(subscribeSchedulerProvider, observeSchedulerProvider, accessFlagsProvider);
  }

  public static MobileApiUseCaseDeps newInstance(Scheduler subscribeScheduler, Scheduler observeScheduler,
      AccessFlags accessFlags) {
    return new MobileApiUseCaseDeps(subscribeScheduler, observeScheduler, accessFlags);
  }
}
