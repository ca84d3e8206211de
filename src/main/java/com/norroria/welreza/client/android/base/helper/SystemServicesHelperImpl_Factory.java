/*
 * Provides SystemServicesHelperImpl objects for Dagger; the helper's constructor takes nothing.
 * create returns the one factory kept in InstanceHolder, initialized when first touched, and get()
 * passes through to newInstance, building a new helper each time.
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
public final class SystemServicesHelperImpl_Factory implements Factory<SystemServicesHelperImpl> {
  @Override
  public SystemServicesHelperImpl get() {
    return newInstance();
  }

  public static SystemServicesHelperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SystemServicesHelperImpl newInstance() {
    return new SystemServicesHelperImpl();
  }

  private static final class InstanceHolder {
    private static final SystemServicesHelperImpl_Factory INSTANCE = new SystemServicesHelperImpl_Factory();
  }
}
