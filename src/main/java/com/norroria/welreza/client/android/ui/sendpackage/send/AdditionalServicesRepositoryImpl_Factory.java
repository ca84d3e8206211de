/*
 * Builds AdditionalServicesRepositoryImpl objects, which need no dependencies. create() always
 * returns one shared factory held in a nested holder class, while get() and newInstance create a
 * new repository on every call.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send;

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
public final class AdditionalServicesRepositoryImpl_Factory implements Factory<AdditionalServicesRepositoryImpl> {
  @Override
  public AdditionalServicesRepositoryImpl get() {
    return newInstance();
  }

  public static AdditionalServicesRepositoryImpl_Factory create() {
    // The holder class is loaded, and INSTANCE is created, on the first call here; later calls
    // return that same factory.
    return InstanceHolder.INSTANCE;
  }

  public static AdditionalServicesRepositoryImpl newInstance() {
    return new AdditionalServicesRepositoryImpl();
  }

  private static final class InstanceHolder {
    static final AdditionalServicesRepositoryImpl_Factory INSTANCE = new AdditionalServicesRepositoryImpl_Factory();
  }
}
