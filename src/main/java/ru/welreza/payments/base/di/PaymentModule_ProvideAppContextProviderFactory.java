/*
 * Produces AppContextProvider for Dagger by calling PaymentModule.provideAppContextProvider on the
 * module held since construction. It takes no other dependencies, so get() and the static
 * provideAppContextProvider give the same result for the same module, and create() is just a named
 * constructor.
 */
package ru.welreza.payments.base.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.payments.entities.AppContextProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentModule_ProvideAppContextProviderFactory implements Factory<AppContextProvider> {
  private final PaymentModule module;

  public PaymentModule_ProvideAppContextProviderFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public AppContextProvider get() {
    // No caching happens here: every get() calls the module method again and returns whatever it
    // yields, rejecting null.
    return provideAppContextProvider(module);
  }

  public static PaymentModule_ProvideAppContextProviderFactory create(PaymentModule module) {
    return new PaymentModule_ProvideAppContextProviderFactory(module);
  }

  // This static form works with a bare module instance. The result of provideAppContextProvider() is
  // passed through Preconditions.e before it is returned.
  public static AppContextProvider provideAppContextProvider(PaymentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppContextProvider());
  }
}
