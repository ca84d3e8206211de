/*
 * Dagger factory that builds ChatHelperImpl from four providers, one for each constructor
 * argument. The providers are stored at construction and queried only inside get(). Each get()
 * call therefore takes values from them and returns a new ChatHelperImpl. create is a static
 * shortcut for the constructor.
 */
package com.norroria.welreza.client.android.base.helper;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.helper.BarcodeHelper;
import ru.welreza.android.domain.helper.LocaleHelper;
import ru.welreza.android.domain.helper.StringHelper;

public final class ChatHelperImpl_Factory implements Factory<ChatHelperImpl> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<BarcodeHelper> barcodeHelperProvider;
  private final Provider<StringHelper> stringHelperProvider;
  private final Provider<LocaleHelper> localeHelperProvider;

  public ChatHelperImpl_Factory(
      Provider<Resources> resourcesProvider,
      Provider<BarcodeHelper> barcodeHelperProvider,
      Provider<StringHelper> stringHelperProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled;
    // otherwise a null provider fails later, inside get().
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert barcodeHelperProvider != null;
    this.barcodeHelperProvider = barcodeHelperProvider;
    assert stringHelperProvider != null;
    this.stringHelperProvider = stringHelperProvider;
    assert localeHelperProvider != null;
    this.localeHelperProvider = localeHelperProvider;
  }

  @Override
  public ChatHelperImpl get() {
    // Argument order matches the ChatHelperImpl constructor: resources, barcode helper, string
    // helper, locale helper.
    return new ChatHelperImpl(
        resourcesProvider.get(),
        barcodeHelperProvider.get(),
        stringHelperProvider.get(),
        localeHelperProvider.get());
  }

  public static Factory<ChatHelperImpl> create(
      Provider<Resources> resourcesProvider,
      Provider<BarcodeHelper> barcodeHelperProvider,
      Provider<StringHelper> stringHelperProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    return new ChatHelperImpl_Factory(
        resourcesProvider, barcodeHelperProvider, stringHelperProvider, localeHelperProvider);
  }
}
