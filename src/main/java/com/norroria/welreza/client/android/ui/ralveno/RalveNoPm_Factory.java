package com.norroria.welreza.client.android.ui.ralveno;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Each get builds a new RalveNoPm. The holder creates one shared factory lazily, on first use.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RalveNoPm_Factory implements Factory<RalveNoPm> {
  @Override
  public RalveNoPm get() {
    return newInstance();
  }

  public static RalveNoPm newInstance() {
    return new RalveNoPm();
  }

  private static final class InstanceHolder {
    static final RalveNoPm_Factory INSTANCE = new RalveNoPm_Factory();
  }
}
