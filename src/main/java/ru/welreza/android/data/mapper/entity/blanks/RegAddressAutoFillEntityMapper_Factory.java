/*
 * Supplies RegAddressAutoFillEntityMapper through Dagger's Factory interface. get() calls
 * newInstance(), which builds a new mapper on every call, and getInstance() returns a single
 * shared factory.
 */
package ru.welreza.android.data.mapper.entity.blanks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegAddressAutoFillEntityMapper_Factory implements Factory<RegAddressAutoFillEntityMapper> {
  @Override
  public RegAddressAutoFillEntityMapper get() {
    return newInstance();
  }

  public static RegAddressAutoFillEntityMapper_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static RegAddressAutoFillEntityMapper newInstance() {
    return new RegAddressAutoFillEntityMapper();
  }

  /**
   * The nested holder defers creating INSTANCE until getInstance() first reads it, and the JVM
   * makes sure it is created only once.
   */
  private static final class InstanceHolder {
    static final RegAddressAutoFillEntityMapper_Factory INSTANCE = new RegAddressAutoFillEntityMapper_Factory();
  }
}
