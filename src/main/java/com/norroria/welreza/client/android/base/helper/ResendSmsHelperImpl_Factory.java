/*
 * Builds ResendSmsHelperImpl objects for Dagger with no dependencies. A single factory instance
 * lives in InstanceHolder and create returns it; get() delegates to newInstance, so each request
 * gets a newly constructed helper.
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
public final class ResendSmsHelperImpl_Factory implements Factory<ResendSmsHelperImpl> {
  @Override
  public ResendSmsHelperImpl get() {
    return newInstance();
  }

  public static ResendSmsHelperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResendSmsHelperImpl newInstance() {
    return new ResendSmsHelperImpl();
  }

  private static final class InstanceHolder {
    private static final ResendSmsHelperImpl_Factory INSTANCE = new ResendSmsHelperImpl_Factory();
  }
}
