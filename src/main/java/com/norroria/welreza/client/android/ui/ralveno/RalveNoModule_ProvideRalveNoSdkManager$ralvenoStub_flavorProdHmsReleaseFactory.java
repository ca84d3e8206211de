/*
 * Dagger factory that returns RalveNoSdkManager by asking the held RalveNoModule on every get,
 * with no caching. create wraps a module in a new factory. The static provide method can be called
 * on its own and throws when the module method returns null.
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
public final class RalveNoModule_ProvideRalveNoSdkManager$ralvenoStub_flavorProdHmsReleaseFactory implements Factory<RalveNoSdkManager> {
  private final RalveNoModule module;

  public RalveNoModule_ProvideRalveNoSdkManager$ralvenoStub_flavorProdHmsReleaseFactory(
      RalveNoModule module) {
    this.module = module;
  }

  @Override
  public RalveNoSdkManager get() {
    return provideRalveNoSdkManager(module);
  }

  public static RalveNoModule_ProvideRalveNoSdkManager$ralvenoStub_flavorProdHmsReleaseFactory create(
      RalveNoModule module) {
    return new RalveNoModule_ProvideRalveNoSdkManager$ralvenoStub_flavorProdHmsReleaseFactory(module);
  }

  public static RalveNoSdkManager provideRalveNoSdkManager(RalveNoModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRalveNoSdkManager());
  }
}
