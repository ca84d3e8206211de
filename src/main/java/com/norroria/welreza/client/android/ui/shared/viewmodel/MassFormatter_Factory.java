/*
 * Dagger factory that creates a MassFormatter from a Resources provider and a DecimalFormatSymbols
 * provider. get() pulls one value from each provider and passes them, resources first, to
 * newInstance, which calls the constructor. create only wraps the two providers, and each get()
 * constructs a new MassFormatter.
 */
package com.norroria.welreza.client.android.ui.shared.viewmodel;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.text.DecimalFormatSymbols;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MassFormatter_Factory implements Factory<MassFormatter> {
  /**
   * Held as providers, not values, so each dependency is fetched only when get() runs.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<DecimalFormatSymbols> symbolsProvider;

  public MassFormatter_Factory(Provider<Resources> resourcesProvider,
      Provider<DecimalFormatSymbols> symbolsProvider) {
    this.resourcesProvider = resourcesProvider;
    this.symbolsProvider = symbolsProvider;
  }

  @Override
  public MassFormatter get() {
    return newInstance(resourcesProvider.get(), symbolsProvider.get());
  }

  public static MassFormatter_Factory create(Provider<Resources> resourcesProvider,
      Provider<DecimalFormatSymbols> symbolsProvider) {
    return new MassFormatter_Factory(resourcesProvider, symbolsProvider);
  }

  public static MassFormatter newInstance(Resources resources, DecimalFormatSymbols symbols) {
    return new MassFormatter(resources, symbols);
  }
}
