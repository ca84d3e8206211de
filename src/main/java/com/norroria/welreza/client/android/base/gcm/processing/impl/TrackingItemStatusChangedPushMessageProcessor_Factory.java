/*
 * Builds TrackingItemStatusChangedPushMessageProcessor instances for Dagger. The graph either
 * calls create with three Providers and then get, or calls newInstance directly when it already
 * holds the dependencies. Both routes end in the same constructor call. A change to the
 * processor's constructor must therefore be mirrored in newInstance, get and the field list.
 */
package com.norroria.welreza.client.android.base.gcm.processing.impl;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.push.ConfirmPushService;
import ru.welreza.android.domain.usecase.ti.GetRecentTrackedItem;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackingItemStatusChangedPushMessageProcessor_Factory implements Factory<TrackingItemStatusChangedPushMessageProcessor> {
  private final Provider<Context> contextProvider;

  private final Provider<GetRecentTrackedItem> itemProvider;

  private final Provider<ConfirmPushService> serviceProvider;

  public TrackingItemStatusChangedPushMessageProcessor_Factory(Provider<Context> contextProvider,
      Provider<GetRecentTrackedItem> itemProvider, Provider<ConfirmPushService> serviceProvider) {
    this.contextProvider = contextProvider;
    this.itemProvider = itemProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TrackingItemStatusChangedPushMessageProcessor get() {
    return newInstance(contextProvider.get(), itemProvider.get(), serviceProvider.get());
  }

  public static TrackingItemStatusChangedPushMessageProcessor_Factory create(
      Provider<Context> contextProvider, Provider<GetRecentTrackedItem> itemProvider,
      Provider<ConfirmPushService> serviceProvider) {
    return new TrackingItemStatusChangedPushMessageProcessor_Factory(contextProvider, itemProvider, serviceProvider);
  }

  /**
   * Static path that skips the Providers and constructs the processor directly; get also ends
   * here.
   */
  public static TrackingItemStatusChangedPushMessageProcessor newInstance(Context context,
      GetRecentTrackedItem item, ConfirmPushService service) {
    return new TrackingItemStatusChangedPushMessageProcessor(context, item, service);
  }
}
