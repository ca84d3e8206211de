/*
 * Dagger factory that produces DecimalFormatSymbols by calling
 * ViewModelFormatterModule.createDecimalFormatSymbols, with no other dependencies. The module
 * method creates a new object on every call, so each get() returns a separate instance and a
 * caller that changes its copy does not affect other callers.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.text.DecimalFormatSymbols;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewModelFormatterModule_ProvideDecimalFormatSymbolsFactory implements Factory<DecimalFormatSymbols> {
  private final ViewModelFormatterModule module;

  public ViewModelFormatterModule_ProvideDecimalFormatSymbolsFactory(ViewModelFormatterModule module) {
    this.module = module;
  }

  @Override
  public DecimalFormatSymbols get() {
    // Delegates to the static helper so that generated components can call the same logic without
    // a factory instance.
    return provideDecimalFormatSymbols(module);
  }

  public static ViewModelFormatterModule_ProvideDecimalFormatSymbolsFactory create(
      ViewModelFormatterModule module) {
    return new ViewModelFormatterModule_ProvideDecimalFormatSymbolsFactory(module);
  }

  public static DecimalFormatSymbols provideDecimalFormatSymbols(ViewModelFormatterModule instance) {
    // Throws a NullPointerException if the module returns null; the module method shown always
    // returns a new object.
    return Preconditions.checkNotNullFromProvides(instance.createDecimalFormatSymbols());
  }
}
