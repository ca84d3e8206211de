/*
 * Dagger factory that builds GcmMessageProcessorFactory from four providers, one per processor
 * type. The static create method wraps the providers. Each get call asks every provider for its
 * processor and passes the results to the constructor in a fixed order: chat, delivery evaluation,
 * delivery ordering, tracking status. Whether repeated get calls share processors depends on the
 * providers supplied, not on this class.
 */
package com.norroria.welreza.client.android.base.gcm.processing;

import com.norroria.welreza.client.android.base.gcm.processing.impl.ChatMessageReceivedGcmMessageProcessor;
import com.norroria.welreza.client.android.base.gcm.processing.impl.DeliveryEvaluationOfferedGcmMessageProcessor;
import com.norroria.welreza.client.android.base.gcm.processing.impl.DeliveryOrderingOfferedGcmMessageProcessor;
import com.norroria.welreza.client.android.base.gcm.processing.impl.TrackingItemStatusChangedGcmMessageProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no built instance itself; any caching of the resulting factory is left to whatever wraps
 * this Factory.
 */
public final class GcmMessageProcessorFactory_Factory implements Factory<GcmMessageProcessorFactory> {
  /**
   * One provider per constructor parameter, stored unqueried; they are only asked for a value when
   * get runs.
   */
  private final Provider<ChatMessageReceivedGcmMessageProcessor>
      chatMessageReceivedGcmMessageProcessorProvider;

  private final Provider<DeliveryEvaluationOfferedGcmMessageProcessor>
      deliveryEvaluationOfferedGcmMessageProcessorProvider;

  private final Provider<DeliveryOrderingOfferedGcmMessageProcessor>
      deliveryOrderingOfferedGcmMessageProcessorProvider;

  private final Provider<TrackingItemStatusChangedGcmMessageProcessor>
      trackingItemStatusChangedGcmMessageProcessorProvider;

  public GcmMessageProcessorFactory_Factory(
      Provider<ChatMessageReceivedGcmMessageProcessor>
          chatMessageReceivedGcmMessageProcessorProvider,
      Provider<DeliveryEvaluationOfferedGcmMessageProcessor>
          deliveryEvaluationOfferedGcmMessageProcessorProvider,
      Provider<DeliveryOrderingOfferedGcmMessageProcessor>
          deliveryOrderingOfferedGcmMessageProcessorProvider,
      Provider<TrackingItemStatusChangedGcmMessageProcessor>
          trackingItemStatusChangedGcmMessageProcessorProvider) {
    // These checks take effect only when the runtime has assertions enabled; without them, a null
    // provider surfaces as a NullPointerException on the first get call.
    assert chatMessageReceivedGcmMessageProcessorProvider != null;
    this.chatMessageReceivedGcmMessageProcessorProvider =
        chatMessageReceivedGcmMessageProcessorProvider;
    assert deliveryEvaluationOfferedGcmMessageProcessorProvider != null;
    this.deliveryEvaluationOfferedGcmMessageProcessorProvider =
        deliveryEvaluationOfferedGcmMessageProcessorProvider;
    assert deliveryOrderingOfferedGcmMessageProcessorProvider != null;
    this.deliveryOrderingOfferedGcmMessageProcessorProvider =
        deliveryOrderingOfferedGcmMessageProcessorProvider;
    assert trackingItemStatusChangedGcmMessageProcessorProvider != null;
    this.trackingItemStatusChangedGcmMessageProcessorProvider =
        trackingItemStatusChangedGcmMessageProcessorProvider;
  }

  @Override
  public GcmMessageProcessorFactory get() {
    // Each provider is queried once per get call. The argument order must follow the constructor,
    // and because all four parameter types differ, a swapped argument fails to compile.
    return new GcmMessageProcessorFactory(
        chatMessageReceivedGcmMessageProcessorProvider.get(),
        deliveryEvaluationOfferedGcmMessageProcessorProvider.get(),
        deliveryOrderingOfferedGcmMessageProcessorProvider.get(),
        trackingItemStatusChangedGcmMessageProcessorProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same four providers; it
   * returns the Factory interface rather than the concrete class.
   */
  public static Factory<GcmMessageProcessorFactory> create(
      Provider<ChatMessageReceivedGcmMessageProcessor>
          chatMessageReceivedGcmMessageProcessorProvider,
      Provider<DeliveryEvaluationOfferedGcmMessageProcessor>
          deliveryEvaluationOfferedGcmMessageProcessorProvider,
      Provider<DeliveryOrderingOfferedGcmMessageProcessor>
          deliveryOrderingOfferedGcmMessageProcessorProvider,
      Provider<TrackingItemStatusChangedGcmMessageProcessor>
          trackingItemStatusChangedGcmMessageProcessorProvider) {
    return new GcmMessageProcessorFactory_Factory(
        chatMessageReceivedGcmMessageProcessorProvider,
        deliveryEvaluationOfferedGcmMessageProcessorProvider,
        deliveryOrderingOfferedGcmMessageProcessorProvider,
        trackingItemStatusChangedGcmMessageProcessorProvider);
  }
}
