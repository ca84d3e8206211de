/*
 * Dependency-free Dagger factory for OmsPickerServiceImpl: create hands out a single shared
 * factory, and each get or newInstance call constructs a new picker service.
 */
package ru.welreza.android.domain.picker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class OmsPickerServiceImpl_Factory implements Factory<OmsPickerServiceImpl> {
  @Override
  public OmsPickerServiceImpl get() {
    return newInstance();
  }

  public static OmsPickerServiceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OmsPickerServiceImpl newInstance() {
    return new OmsPickerServiceImpl();
  }

  /**
   * Loaded only when create first runs, so the factory is built on demand exactly once.
   */
  private static final class InstanceHolder {
    static final OmsPickerServiceImpl_Factory INSTANCE = new OmsPickerServiceImpl_Factory();
  }
}
