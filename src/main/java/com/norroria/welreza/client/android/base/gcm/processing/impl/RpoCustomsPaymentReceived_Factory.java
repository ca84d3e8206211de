/*
 * Dagger factory for RpoCustomsPaymentReceived, built from an Android Context and the
 * GetRecentTrackedItem use case. create() stores both providers. get() resolves the Context, then
 * the use case, and passes them to newInstance(), the only place the constructor runs.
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
public final class RpoCustomsPaymentReceived_Factory implements Factory<RpoCustomsPaymentReceived> {
  private final Provider<Context> contextProvider;

  private final Provider<GetRecentTrackedItem> getRecentTrackedItemProvider;

  public RpoCustomsPaymentReceived_Factory(Provider<Context> contextProvider,
      Provider<GetRecentTrackedItem> getRecentTrackedItemProvider) {
    this.contextProvider = contextProvider;
    this.getRecentTrackedItemProvider = getRecentTrackedItemProvider;
  }

  @Override
  public RpoCustomsPaymentReceived get() {
    return newInstance(contextProvider.get(), getRecentTrackedItemProvider.get());
  }

  public static RpoCustomsPaymentReceived_Factory create(Provider<Context> contextProvider,
      Provider<GetRecentTrackedItem> getRecentTrackedItemProvider) {
    return new RpoCustomsPaymentReceived_Factory(contextProvider, getRecentTrackedItemProvider);
  }

  /**
   * Context comes first and the use case second, matching the constructor.
   */
  public static RpoCustomsPaymentReceived newInstance(Context context,
      GetRecentTrackedItem getRecentTrackedItem) {
    return new RpoCustomsPaymentReceived(context, getRecentTrackedItem);
  }
}
