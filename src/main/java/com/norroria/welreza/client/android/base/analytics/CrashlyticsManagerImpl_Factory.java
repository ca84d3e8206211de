package com.norroria.welreza.client.android.base.analytics;

import dagger.internal.Factory;

/**
 * Stateless enum singleton; get() builds a new CrashlyticsManagerImpl on every call.
 */
public enum CrashlyticsManagerImpl_Factory implements Factory<CrashlyticsManagerImpl> {
  INSTANCE;

  @Override
  public CrashlyticsManagerImpl get() {
    return new CrashlyticsManagerImpl();
  }

  public static Factory<CrashlyticsManagerImpl> create() {
    return INSTANCE;
  }
}
