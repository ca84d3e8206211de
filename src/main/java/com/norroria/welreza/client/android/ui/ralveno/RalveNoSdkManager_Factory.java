package com.norroria.welreza.client.android.ui.ralveno;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Each get builds a new RalveNoSdkManager. The holder creates one shared factory lazily, on
 * first use.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RalveNoSdkManager_Factory implements Factory<RalveNoSdkManager> {
  @Override
  public RalveNoSdkManager get() {
    return newInstance();
  }

  public static RalveNoSdkManager newInstance() {
    return new RalveNoSdkManager();
  }

  private static final class InstanceHolder {
    static final RalveNoSdkManager_Factory INSTANCE = new RalveNoSdkManager_Factory();
  }
}
