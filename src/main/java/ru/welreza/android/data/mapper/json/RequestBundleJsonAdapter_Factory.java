/*
 * Dagger factory for RequestBundleJsonAdapter, which needs no dependencies; get builds a new
 * adapter on every call.
 */
package ru.welreza.android.data.mapper.json;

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
public final class RequestBundleJsonAdapter_Factory implements Factory<RequestBundleJsonAdapter> {
  @Override
  public RequestBundleJsonAdapter get() {
    return newInstance();
  }

  public static RequestBundleJsonAdapter_Factory create() {
    // Returns one shared factory, held in a nested class so it is built only on first use.
    return InstanceHolder.INSTANCE;
  }

  public static RequestBundleJsonAdapter newInstance() {
    return new RequestBundleJsonAdapter();
  }

  private static final class InstanceHolder {
    static final RequestBundleJsonAdapter_Factory INSTANCE = new RequestBundleJsonAdapter_Factory();
  }
}
