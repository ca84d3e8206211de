/*
 * Dagger factory for the status-change notification processor. get() builds the processor through
 * its constructor with a context taken from the provider, then runs the members injector on the
 * result before returning it. create is the static way to obtain the factory. The factory holds
 * only the two collaborators and no instance, so each get() yields a fresh object.
 */
package com.norroria.welreza.client.android.base.gcm.processing.impl;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TrackingItemStatusChangedGcmMessageProcessor_Factory implements Factory<TrackingItemStatusChangedGcmMessageProcessor> {
  private final MembersInjector<TrackingItemStatusChangedGcmMessageProcessor> trackingItemStatusChangedGcmMessageProcessorMembersInjector;
  private final Provider<Context> contextProvider;

  public TrackingItemStatusChangedGcmMessageProcessor_Factory(MembersInjector<TrackingItemStatusChangedGcmMessageProcessor> trackingItemStatusChangedGcmMessageProcessorMembersInjector, Provider<Context> contextProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null collaborator
    // surfaces later, at get().
    assert trackingItemStatusChangedGcmMessageProcessorMembersInjector != null;
    this.trackingItemStatusChangedGcmMessageProcessorMembersInjector = trackingItemStatusChangedGcmMessageProcessorMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackingItemStatusChangedGcmMessageProcessor get() {  
    // Construction comes before members injection, so injected fields are set on an object whose
    // constructor has already finished; injectMembers hands back that same instance.
    return MembersInjectors.injectMembers(
        trackingItemStatusChangedGcmMessageProcessorMembersInjector, new TrackingItemStatusChangedGcmMessageProcessor(contextProvider.get()));  
  }

  public static Factory<TrackingItemStatusChangedGcmMessageProcessor> create(MembersInjector<TrackingItemStatusChangedGcmMessageProcessor> trackingItemStatusChangedGcmMessageProcessorMembersInjector, Provider<Context> contextProvider) {  
    return new TrackingItemStatusChangedGcmMessageProcessor_Factory(trackingItemStatusChangedGcmMessageProcessorMembersInjector, contextProvider);  
  }
}
