package com.norroria.welreza.client.android.base.helper;

import dagger.internal.Factory;

/**
 * Stateless enum singleton; get() builds a new MellelorInfoImpl on every call.
 */
public enum MellelorInfoImpl_Factory implements Factory<MellelorInfoImpl> {
  INSTANCE;

  @Override
  public MellelorInfoImpl get() {
    return new MellelorInfoImpl();
  }

  public static Factory<MellelorInfoImpl> create() {
    return INSTANCE;
  }
}
