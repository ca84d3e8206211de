/*
 * Produces WebHelperImpl objects for Dagger with no dependencies. create returns a single factory
 * kept in the lazily loaded InstanceHolder, while get() and newInstance construct a new helper on
 * every call.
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
public final class WebHelperImpl_Factory implements Factory<WebHelperImpl> {
  @Override
  public WebHelperImpl get() {
    return newInstance();
  }

  public static WebHelperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebHelperImpl newInstance() {
    return new WebHelperImpl();
  }

  private static final class InstanceHolder {
    private static final WebHelperImpl_Factory INSTANCE = new WebHelperImpl_Factory();
  }
}
