/*
 * Dagger factory for PushDeviceAttestationControllerImpl, whose only dependency is a
 * NotificationEventsSourceContainer. CloudMessageController receives the same type by field
 * injection. create() keeps the container provider, and get() resolves it and calls newInstance().
 */
package com.norroria.welreza.client.android.base.gcm;

import com.norroria.welreza.client.android.base.helper.NotificationEventsSourceContainer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushDeviceAttestationControllerImpl_Factory implements Factory<PushDeviceAttestationControllerImpl> {
  private final Provider<NotificationEventsSourceContainer> containerProvider;

  public PushDeviceAttestationControllerImpl_Factory(
      Provider<NotificationEventsSourceContainer> containerProvider) {
    this.containerProvider = containerProvider;
  }

  @Override
  public PushDeviceAttestationControllerImpl get() {
    // Every call asks the provider again. Whether callers share one container therefore depends on
    // what that provider returns, not on this factory.
    return newInstance(containerProvider.get());
  }

  public static PushDeviceAttestationControllerImpl_Factory create(
      Provider<NotificationEventsSourceContainer> containerProvider) {
    return new PushDeviceAttestationControllerImpl_Factory(containerProvider);
  }

  public static PushDeviceAttestationControllerImpl newInstance(
      NotificationEventsSourceContainer container) {
    return new PushDeviceAttestationControllerImpl(container);
  }
}
