/*
 * Provides RegAddressRecentAutoFillEntityMapper to Dagger through the Factory interface. get()
 * delegates to newInstance(), which constructs a separate mapper per call, while getInstance()
 * serves one factory object to all callers.
 */
package ru.welreza.android.data.mapper.entity.blanks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegAddressRecentAutoFillEntityMapper_Factory implements Factory<RegAddressRecentAutoFillEntityMapper> {
  @Override
  public RegAddressRecentAutoFillEntityMapper get() {
    return newInstance();
  }

  public static RegAddressRecentAutoFillEntityMapper_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static RegAddressRecentAutoFillEntityMapper newInstance() {
    return new RegAddressRecentAutoFillEntityMapper();
  }

  /**
   * This static holder creates INSTANCE lazily, on the first getInstance() call, and only once.
   */
  private static final class InstanceHolder {
    static final RegAddressRecentAutoFillEntityMapper_Factory INSTANCE = new RegAddressRecentAutoFillEntityMapper_Factory();
  }
}
