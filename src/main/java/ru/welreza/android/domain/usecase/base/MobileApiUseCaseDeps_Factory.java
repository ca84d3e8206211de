package ru.welreza.android.domain.usecase.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.preferences.AccessFlags;

/**
 * Each get() builds a new deps object; this factory caches nothing.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MobileApiUseCaseDeps_Factory implements Factory<MobileApiUseCaseDeps> {
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Scheduler> scheduler1Provider;

  private final Provider<AccessFlags> accessFlagsProvider;

  public MobileApiUseCaseDeps_Factory(Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> scheduler1Provider, Provider<AccessFlags> accessFlagsProvider) {
    this.schedulerProvider = schedulerProvider;
    this.scheduler1Provider = scheduler1Provider;
    this.accessFlagsProvider = accessFlagsProvider;
  }

  @Override
  public MobileApiUseCaseDeps get() {
    // The two schedulers share one type, so their order here is the only thing that tells them
    // apart; swapping the providers compiles and silently swaps their roles.
    return newInstance(schedulerProvider.get(), scheduler1Provider.get(), accessFlagsProvider.get());
  }

  public static MobileApiUseCaseDeps_Factory create(Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> scheduler1Provider, Provider<AccessFlags> accessFlagsProvider) {
    return new MobileApiUseCaseDeps_Factory(schedulerProvider, scheduler1Provider, accessFlagsProvider);
  }

  /**
   * Direct builder; the scheduler order must match the constructor.
   */
  public static MobileApiUseCaseDeps newInstance(Scheduler scheduler, Scheduler scheduler1,
      AccessFlags accessFlags) {
    return new MobileApiUseCaseDeps(scheduler, scheduler1, accessFlags);
  }
}
