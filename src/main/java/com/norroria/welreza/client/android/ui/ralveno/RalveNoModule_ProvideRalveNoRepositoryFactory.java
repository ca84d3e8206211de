/*
 * Dagger factory that returns RalveNoRepository by calling provideRalveNoRepository on the held
 * module at every get, with no caching. The static method can be called directly and throws when
 * the module returns null.
 */
package com.norroria.welreza.client.android.ui.ralveno;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RalveNoModule_ProvideRalveNoRepositoryFactory implements Factory<RalveNoRepository> {
  private final RalveNoModule module;

  public RalveNoModule_ProvideRalveNoRepositoryFactory(RalveNoModule module) {
    this.module = module;
  }

  @Override
  public RalveNoRepository get() {
    return provideRalveNoRepository(module);
  }

  public static RalveNoModule_ProvideRalveNoRepositoryFactory create(RalveNoModule module) {
    return new RalveNoModule_ProvideRalveNoRepositoryFactory(module);
  }

  public static RalveNoRepository provideRalveNoRepository(RalveNoModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRalveNoRepository());
  }
}
