/*
 * Dagger factory that builds SBPSubscriptionManagerImpl from the subscription API client and an
 * RxJava Scheduler. create() stores both providers. get() reads them in constructor order and
 * passes the values to newInstance(). No manager is cached, so every get() constructs a new one.
 */
package ru.welreza.android.data.sbp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.data.provider.api.SBPSubscriptionApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SBPSubscriptionManagerImpl_Factory implements Factory<SBPSubscriptionManagerImpl> {
  private final Provider<SBPSubscriptionApi> sbpSubscriptionApiProvider;

  /**
   * The scheduler is whatever the binding behind this provider supplies; the factory itself picks
   * no thread.
   */
  private final Provider<Scheduler> schedulerProvider;

  public SBPSubscriptionManagerImpl_Factory(
      Provider<SBPSubscriptionApi> sbpSubscriptionApiProvider,
      Provider<Scheduler> schedulerProvider) {
    this.sbpSubscriptionApiProvider = sbpSubscriptionApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SBPSubscriptionManagerImpl get() {
    return newInstance(sbpSubscriptionApiProvider.get(), schedulerProvider.get());
  }

  public static SBPSubscriptionManagerImpl_Factory create(
      Provider<SBPSubscriptionApi> sbpSubscriptionApiProvider,
      Provider<Scheduler> schedulerProvider) {
    return new SBPSubscriptionManagerImpl_Factory(sbpSubscriptionApiProvider, schedulerProvider);
  }

  public static SBPSubscriptionManagerImpl newInstance(SBPSubscriptionApi sbpSubscriptionApi,
      Scheduler scheduler) {
    return new SBPSubscriptionManagerImpl(sbpSubscriptionApi, scheduler);
  }
}
