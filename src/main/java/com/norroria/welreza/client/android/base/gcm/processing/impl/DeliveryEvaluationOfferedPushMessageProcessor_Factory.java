/*
 * Dagger factory for DeliveryEvaluationOfferedPushMessageProcessor, which depends on an Android
 * Context and the GetRecentTrackedItem use case. create() stores both providers. get() resolves
 * them and passes them to newInstance(), the single place the constructor is called.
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
public final class DeliveryEvaluationOfferedPushMessageProcessor_Factory implements Factory<DeliveryEvaluationOfferedPushMessageProcessor> {
  private final Provider<Context> contextProvider;

  private final Provider<GetRecentTrackedItem> getRecentTrackedItemProvider;

  public DeliveryEvaluationOfferedPushMessageProcessor_Factory(Provider<Context> contextProvider,
      Provider<GetRecentTrackedItem> getRecentTrackedItemProvider) {
    this.contextProvider = contextProvider;
    this.getRecentTrackedItemProvider = getRecentTrackedItemProvider;
  }

  @Override
  public DeliveryEvaluationOfferedPushMessageProcessor get() {
    return newInstance(contextProvider.get(), getRecentTrackedItemProvider.get());
  }

  public static DeliveryEvaluationOfferedPushMessageProcessor_Factory create(
      Provider<Context> contextProvider,
      Provider<GetRecentTrackedItem> getRecentTrackedItemProvider) {
    return new DeliveryEvaluationOfferedPushMessageProcessor_Factory(contextProvider, getRecentTrackedItemProvider);
  }

  /**
   * Argument order is Context, then use case. Swapping them would not compile, since the types
   * differ.
   */
  public static DeliveryEvaluationOfferedPushMessageProcessor newInstance(Context context,
      GetRecentTrackedItem getRecentTrackedItem) {
    return new DeliveryEvaluationOfferedPushMessageProcessor(context, getRecentTrackedItem);
  }
}
