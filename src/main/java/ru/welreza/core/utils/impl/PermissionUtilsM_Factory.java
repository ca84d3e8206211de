/*
 * Supplies PermissionUtilsM objects for Dagger injection. create wraps a Context provider, and
 * each get pulls a Context from it and hands it to newInstance, which builds the object. Nothing
 * is cached here, so every get call returns a new PermissionUtilsM.
 */
package ru.welreza.core.utils.impl;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PermissionUtilsM_Factory implements Factory<PermissionUtilsM> {
  private final Provider<Context> contextProvider;

  private PermissionUtilsM_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionUtilsM get() {
    return newInstance(contextProvider.get());
  }

  public static PermissionUtilsM_Factory create(Provider<Context> contextProvider) {
    return new PermissionUtilsM_Factory(contextProvider);
  }

  public static PermissionUtilsM newInstance(Context context) {
    return new PermissionUtilsM(context);
  }
}
