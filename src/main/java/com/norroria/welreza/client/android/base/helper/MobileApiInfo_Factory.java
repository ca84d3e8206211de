/*
 * Hands out MobileApiInfo objects for Dagger through one shared factory. create returns the
 * instance held in InstanceHolder, which the JVM builds on first access, while get() and
 * newInstance build a new MobileApiInfo on every call.
 */
package com.norroria.welreza.client.android.base.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MobileApiInfo_Factory implements Factory<MobileApiInfo> {
  @Override
  public MobileApiInfo get() {
    return newInstance();
  }

  public static MobileApiInfo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MobileApiInfo newInstance() {
    return new MobileApiInfo();
  }

  private static final class InstanceHolder {
    private static final MobileApiInfo_Factory INSTANCE = new MobileApiInfo_Factory();
  }
}
