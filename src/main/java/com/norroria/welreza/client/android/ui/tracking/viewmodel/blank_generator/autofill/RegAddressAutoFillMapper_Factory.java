/*
 * Dagger Factory for RegAddressAutoFillMapper. get delegates to newInstance, which calls the
 * no-argument constructor, so each request receives a separate mapper instance.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegAddressAutoFillMapper_Factory implements Factory<RegAddressAutoFillMapper> {
  @Override
  public RegAddressAutoFillMapper get() {
    return newInstance();
  }

  public static RegAddressAutoFillMapper newInstance() {
    return new RegAddressAutoFillMapper();
  }

  private static final class InstanceHolder {
    static final RegAddressAutoFillMapper_Factory INSTANCE = new RegAddressAutoFillMapper_Factory();
  }
}
