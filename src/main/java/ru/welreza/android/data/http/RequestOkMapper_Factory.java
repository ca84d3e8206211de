/*
 * Dagger factory for RequestOkMapper, which needs no dependencies: get and newInstance build a new
 * mapper on each call, while create returns one shared factory from InstanceHolder, which the JVM
 * initialises on first access.
 */
package ru.welreza.android.data.http;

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
public final class RequestOkMapper_Factory implements Factory<RequestOkMapper> {
  @Override
  public RequestOkMapper get() {
    return newInstance();
  }

  public static RequestOkMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestOkMapper newInstance() {
    return new RequestOkMapper();
  }

  private static final class InstanceHolder {
    static final RequestOkMapper_Factory INSTANCE = new RequestOkMapper_Factory();
  }
}
