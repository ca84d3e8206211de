/*
 * Dagger factory for the mapper, which has no dependencies. create returns one shared factory kept
 * in a nested holder class, so that factory is built lazily on first use. get and newInstance
 * still build a new mapper on every call.
 */
package com.norroria.welreza.client.android.ui.pc.viewmodel;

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
public final class PostalCodeViewModelMapper_Factory implements Factory<PostalCodeViewModelMapper> {
  @Override
  public PostalCodeViewModelMapper get() {
    return newInstance();
  }

  public static PostalCodeViewModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostalCodeViewModelMapper newInstance() {
    return new PostalCodeViewModelMapper();
  }

  private static final class InstanceHolder {
    static final PostalCodeViewModelMapper_Factory INSTANCE = new PostalCodeViewModelMapper_Factory();
  }
}
