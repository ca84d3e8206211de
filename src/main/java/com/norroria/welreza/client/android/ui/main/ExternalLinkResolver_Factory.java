/*
 * Dagger factory that builds an ExternalLinkResolver from a BarcodeHelper and a
 * DeepLinkIntentFactory, both taken from providers when get() runs.
 */
package com.norroria.welreza.client.android.ui.main;

import com.norroria.welreza.client.android.base.deeplink.DeepLinkIntentFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.BarcodeHelper;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ExternalLinkResolver_Factory implements Factory<ExternalLinkResolver> {
  /**
   * Final fields set once by the constructor; the factory holds no resolver of its own.
   */
  private final Provider<BarcodeHelper> barcodeHelperProvider;

  private final Provider<DeepLinkIntentFactory> deepLinkIntentFactoryProvider;

  public ExternalLinkResolver_Factory(Provider<BarcodeHelper> barcodeHelperProvider,
      Provider<DeepLinkIntentFactory> deepLinkIntentFactoryProvider) {
    this.barcodeHelperProvider = barcodeHelperProvider;
    this.deepLinkIntentFactoryProvider = deepLinkIntentFactoryProvider;
  }

  @Override
  public ExternalLinkResolver get() {
    return newInstance(barcodeHelperProvider.get(), deepLinkIntentFactoryProvider.get());
  }

  /**
   * Static entry point that wraps the two providers without resolving either one.
   */
  public static ExternalLinkResolver_Factory create(
      Provider<BarcodeHelper> barcodeHelperProvider,
      Provider<DeepLinkIntentFactory> deepLinkIntentFactoryProvider) {
    return new ExternalLinkResolver_Factory(barcodeHelperProvider, deepLinkIntentFactoryProvider);
  }

  /**
   * Builds directly from resolved objects; get() calls it after fetching both providers in
   * parameter order, so each get() returns a new resolver.
   */
  public static ExternalLinkResolver newInstance(BarcodeHelper barcodeHelper,
      DeepLinkIntentFactory deepLinkIntentFactory) {
    return new ExternalLinkResolver(barcodeHelper, deepLinkIntentFactory);
  }
}
