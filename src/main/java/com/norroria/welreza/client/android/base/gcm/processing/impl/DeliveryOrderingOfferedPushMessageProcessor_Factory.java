/*
 * Dagger factory for DeliveryOrderingOfferedPushMessageProcessor, which takes an Android Context
 * and the GetRecentTrackedItem use case. It has the same dependency pair as the delivery
 * evaluation processor factory. create() holds the providers, and get() resolves them in order and
 * calls newInstance().
 */
package com.norroria.welreza.client.android.base.gcm.processing.impl;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.usecase.ti.GetRecentTrackedItem;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeliveryOrderingOfferedPushMessageProcessor_Factory implements Factory<DeliveryOrderingOfferedPushMessageProcessor> {
  private final Provider<Context> contextProvider;

  private final Provider<GetRecentTrackedItem> getRecentTrackedItemProvider;

  public DeliveryOrderingOfferedPushMessageProcessor_Factory(Provider<Context> contextProvider,
      Provider<GetRecentTrackedItem> getRecentTrackedItemProvider) {
    this.contextProvider = contextProvider;
    this.getRecentTrackedItemProvider = getRecentTrackedItemProvider;
  }

  @Override
  public DeliveryOrderingOfferedPushMessageProcessor get() {
    return newInstance(contextProvider.get(), getRecentTrackedItemProvider.get());
  }

  public static DeliveryOrderingOfferedPushMessageProcessor_Factory create(
      Provider<Context> contextProvider,
      Provider<GetRecentTrackedItem> getRecentTrackedItemProvider) {
    return new DeliveryOrderingOfferedPushMessageProcessor_Factory(contextProvider, getRecentTrackedItemProvider);
  }

  /**
   * Direct constructor path, with Context first and use case second, bypassing providers.
   */
  public static DeliveryOrderingOfferedPushMessageProcessor newInstance(Context context,
      GetRecentTrackedItem getRecentTrackedItem) {
    return new DeliveryOrderingOfferedPushMessageProcessor(context, getRecentTrackedItem);
  }
}
