/*
 * Dagger factory that returns a new PostalCodeAdapter from both get() and newInstance(), because
 * the adapter has no constructor arguments or scope.
 */
package com.norroria.welreza.client.android.ui.pc;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostalCodeAdapter_Factory implements Factory<PostalCodeAdapter> {
  @Override
  public PostalCodeAdapter get() {
    return newInstance();
  }

  public static PostalCodeAdapter newInstance() {
    return new PostalCodeAdapter();
  }

  /**
   * Holds one shared factory, created only when this holder class is first used.
   */
  private static final class InstanceHolder {
    static final PostalCodeAdapter_Factory INSTANCE = new PostalCodeAdapter_Factory();
  }
}
