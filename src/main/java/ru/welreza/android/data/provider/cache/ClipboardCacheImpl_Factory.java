/*
 * Builds a ClipboardCacheImpl as a Dagger Factory. create stores five providers, and each get
 * pulls one value from every provider and passes them through newInstance to the constructor. No
 * instance is cached here, so each get yields a new object; the empty scope metadata declares no
 * scope.
 */
package ru.welreza.android.data.provider.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import ru.welreza.android.data.storage.impl.TrackedItemAccountHelper;
import ru.welreza.android.domain.helper.ClipboardHelper;
import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.preferences.BarcodePreferences;
import ru.welreza.storage.TrackedItemDataStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClipboardCacheImpl_Factory implements Factory<ClipboardCacheImpl> {
  private final Provider<ClipboardHelper> clipboardHelperProvider;
  private final Provider<BarcodePreferences> barcodePreferencesProvider;
  private final Provider<TrackedItemDataStorage> trackedItemDataStorageProvider;
  private final Provider<TrackedItemAccountHelper> trackedItemAccountHelperProvider;
  private final Provider<StringHelper> stringHelperProvider;

  /**
   * Only stores the providers. Nothing is resolved until get, so a provider that cannot yet supply
   * its value does not fail here.
   */
  public ClipboardCacheImpl_Factory(Provider<ClipboardHelper> clipboardHelperProvider, Provider<BarcodePreferences> barcodePreferencesProvider, Provider<TrackedItemDataStorage> trackedItemDataStorageProvider, Provider<TrackedItemAccountHelper> trackedItemAccountHelperProvider, Provider<StringHelper> stringHelperProvider) {
    this.clipboardHelperProvider = clipboardHelperProvider;
    this.barcodePreferencesProvider = barcodePreferencesProvider;
    this.trackedItemDataStorageProvider = trackedItemDataStorageProvider;
    this.trackedItemAccountHelperProvider = trackedItemAccountHelperProvider;
    this.stringHelperProvider = stringHelperProvider;
  }

  @Override
  public ClipboardCacheImpl get() {
    // Each provider is queried once, in the constructor's parameter order. All five types differ,
    // so a reordering here would not compile.
    return newInstance(clipboardHelperProvider.get(), barcodePreferencesProvider.get(), trackedItemDataStorageProvider.get(), trackedItemAccountHelperProvider.get(), stringHelperProvider.get());
  }

  /**
   * Static entry point used by the component; it is equivalent to calling the constructor.
   */
  public static ClipboardCacheImpl_Factory create(Provider<ClipboardHelper> clipboardHelperProvider, Provider<BarcodePreferences> barcodePreferencesProvider, Provider<TrackedItemDataStorage> trackedItemDataStorageProvider, Provider<TrackedItemAccountHelper> trackedItemAccountHelperProvider, Provider<StringHelper> stringHelperProvider) {
    return new ClipboardCacheImpl_Factory(clipboardHelperProvider, barcodePreferencesProvider, trackedItemDataStorageProvider, trackedItemAccountHelperProvider, stringHelperProvider);
  }

  /**
   * Lets a caller that already holds the five values build the cache directly, skipping the
   * providers.
   */
  public static ClipboardCacheImpl newInstance(ClipboardHelper clipboardHelper, BarcodePreferences barcodePreferences, TrackedItemDataStorage trackedItemDataStorage, TrackedItemAccountHelper trackedItemAccountHelper, StringHelper stringHelper) {
    return new ClipboardCacheImpl(clipboardHelper, barcodePreferences, trackedItemDataStorage, trackedItemAccountHelper, stringHelper);
  }
}
