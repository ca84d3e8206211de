/*
 * Dagger factory that builds an InvoiceInfoSectionPm from an Observable provider and a
 * StringProvider provider, resolving both on each get and passing the values through newInstance
 * to the Pm constructor.
 */
package com.norroria.welreza.client.android.ui.tracking.details.invoice_info;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Observable;

import ru.welreza.android.domain.provider.StringProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InvoiceInfoSectionPm_Factory implements Factory<InvoiceInfoSectionPm> {
  // The Observable is raw, with no element type, so the compiler does not check what it emits; the
  // class suppresses rawtypes warnings.
  private Provider<Observable> observableProvider;

  private Provider<StringProvider> stringProviderProvider;

  // No static create is declared here, so the factory is built through this public constructor.
  public InvoiceInfoSectionPm_Factory(Provider<Observable> observableProvider,
      Provider<StringProvider> stringProviderProvider) {
    this.observableProvider = observableProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  @Override
  public InvoiceInfoSectionPm get() {
    return newInstance(observableProvider.get(), stringProviderProvider.get());
  }

  public static InvoiceInfoSectionPm newInstance(Observable observable,
      StringProvider stringProvider) {
    return new InvoiceInfoSectionPm(observable, stringProvider);
  }
}
