/*
 * Dagger factory for DeliveryEvaluationOfferedGcmMessageProcessor. Each get call constructs a
 * fresh processor from the provided Context and runs the members injector on it before returning
 * it. Sharing of one instance must therefore come from whatever wraps this factory.
 */
package com.norroria.welreza.client.android.base.gcm.processing.impl;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeliveryEvaluationOfferedGcmMessageProcessor_Factory
    implements Factory<DeliveryEvaluationOfferedGcmMessageProcessor> {
  private final MembersInjector<DeliveryEvaluationOfferedGcmMessageProcessor>
      deliveryEvaluationOfferedGcmMessageProcessorMembersInjector;

  private final Provider<Context> contextProvider;

  public DeliveryEvaluationOfferedGcmMessageProcessor_Factory(
      MembersInjector<DeliveryEvaluationOfferedGcmMessageProcessor>
          deliveryEvaluationOfferedGcmMessageProcessorMembersInjector,
      Provider<Context> contextProvider) {
    // Checked only when assertions are enabled; otherwise a null argument is stored and fails on
    // the first get call.
    assert deliveryEvaluationOfferedGcmMessageProcessorMembersInjector != null;
    this.deliveryEvaluationOfferedGcmMessageProcessorMembersInjector =
        deliveryEvaluationOfferedGcmMessageProcessorMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeliveryEvaluationOfferedGcmMessageProcessor get() {
    // The context provider is queried once per call; member injection runs on the constructed
    // object, and that same object is returned.
    return MembersInjectors.injectMembers(
        deliveryEvaluationOfferedGcmMessageProcessorMembersInjector,
        new DeliveryEvaluationOfferedGcmMessageProcessor(contextProvider.get()));
  }

  public static Factory<DeliveryEvaluationOfferedGcmMessageProcessor> create(
      MembersInjector<DeliveryEvaluationOfferedGcmMessageProcessor>
          deliveryEvaluationOfferedGcmMessageProcessorMembersInjector,
      Provider<Context> contextProvider) {
    return new DeliveryEvaluationOfferedGcmMessageProcessor_Factory(
        deliveryEvaluationOfferedGcmMessageProcessorMembersInjector, contextProvider);
  }
}
