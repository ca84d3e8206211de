/*
 * Dagger factory whose get() delegates to newInstance(), so every call builds a new
 * PepActivationInfoViewModelMapper with its no-argument constructor and nothing is cached.
 */
package com.norroria.welreza.client.android.ui.auth.pep.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PepActivationInfoViewModelMapper_Factory implements Factory<PepActivationInfoViewModelMapper> {
  @Override
  public PepActivationInfoViewModelMapper get() {
    return newInstance();
  }

  public static PepActivationInfoViewModelMapper newInstance() {
    return new PepActivationInfoViewModelMapper();
  }

  /**
   * The holder class is initialized only on first access, so the JVM creates the shared factory
   * instance lazily and exactly once.
   */
  private static final class InstanceHolder {
    static final PepActivationInfoViewModelMapper_Factory INSTANCE = new PepActivationInfoViewModelMapper_Factory();
  }
}
