/*
 * Dagger factory for DeliveryOrderingOfferedGcmMessageProcessor. Each get call builds a new
 * processor from the provided Context and applies the members injector to it before returning it.
 * The static create method is the entry point for obtaining the factory.
 */
package com.norroria.welreza.client.android.base.gcm.processing.impl;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeliveryOrderingOfferedGcmMessageProcessor_Factory
    implements Factory<DeliveryOrderingOfferedGcmMessageProcessor> {
  private final MembersInjector<DeliveryOrderingOfferedGcmMessageProcessor>
      deliveryOrderingOfferedGcmMessageProcessorMembersInjector;

  private final Provider<Context> contextProvider;

  public DeliveryOrderingOfferedGcmMessageProcessor_Factory(
      MembersInjector<DeliveryOrderingOfferedGcmMessageProcessor>
          deliveryOrderingOfferedGcmMessageProcessorMembersInjector,
      Provider<Context> contextProvider) {
    // Active only with assertions enabled; otherwise null arguments are kept and fail when get
    // first runs.
    assert deliveryOrderingOfferedGcmMessageProcessorMembersInjector != null;
    this.deliveryOrderingOfferedGcmMessageProcessorMembersInjector =
        deliveryOrderingOfferedGcmMessageProcessorMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeliveryOrderingOfferedGcmMessageProcessor get() {
    // Each call queries the context provider once; member injection then runs on the new
    // processor, and that same instance is returned.
    return MembersInjectors.injectMembers(
        deliveryOrderingOfferedGcmMessageProcessorMembersInjector,
        new DeliveryOrderingOfferedGcmMessageProcessor(contextProvider.get()));
  }

  public static Factory<DeliveryOrderingOfferedGcmMessageProcessor> create(
      MembersInjector<DeliveryOrderingOfferedGcmMessageProcessor>
          deliveryOrderingOfferedGcmMessageProcessorMembersInjector,
      Provider<Context> contextProvider) {
    return new DeliveryOrderingOfferedGcmMessageProcessor_Factory(
        deliveryOrderingOfferedGcmMessageProcessorMembersInjector, contextProvider);
  }
}
