/*
 * Dagger factory for ConfirmPushServiceImpl, which needs a TimeProvider and an androidx
 * WorkManager. create() stores both providers. get() resolves them and passes them to
 * newInstance(), the only call site of the constructor.
 */
package com.norroria.welreza.client.android.base.gcm;

import androidx.work.WorkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.time.TimeProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfirmPushServiceImpl_Factory implements Factory<ConfirmPushServiceImpl> {
  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<WorkManager> workManagerProvider;

  public ConfirmPushServiceImpl_Factory(Provider<TimeProvider> timeProviderProvider,
      Provider<WorkManager> workManagerProvider) {
    this.timeProviderProvider = timeProviderProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public ConfirmPushServiceImpl get() {
    // Builds a new service on every call. The time provider is resolved before the WorkManager,
    // matching the constructor's argument order.
    return newInstance(timeProviderProvider.get(), workManagerProvider.get());
  }

  public static ConfirmPushServiceImpl_Factory create(
      Provider<TimeProvider> timeProviderProvider, Provider<WorkManager> workManagerProvider) {
    return new ConfirmPushServiceImpl_Factory(timeProviderProvider, workManagerProvider);
  }

  public static ConfirmPushServiceImpl newInstance(TimeProvider timeProvider,
      WorkManager workManager) {
    return new ConfirmPushServiceImpl(timeProvider, workManager);
  }
}
