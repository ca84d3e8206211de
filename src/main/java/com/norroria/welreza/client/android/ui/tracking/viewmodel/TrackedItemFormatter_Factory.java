/*
 * Dagger factory that builds a TrackedItemFormatter from providers of Android Resources, a
 * StorageTimeHelper, a MassFormatter and a SettingsRepository. Each get() resolves all four
 * providers and passes the results to newInstance, which calls the formatter's constructor. The
 * factory holds no instance of its own, so each call returns a new formatter.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel;

import android.content.res.Resources;

import com.norroria.welreza.client.android.ui.shared.viewmodel.MassFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.StorageTimeHelper;
import ru.welreza.android.repository.SettingsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackedItemFormatter_Factory implements Factory<TrackedItemFormatter> {
  /**
   * The four providers are kept unresolved until get(), so building the factory does not create
   * any dependency.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<StorageTimeHelper> storageTimeHelperProvider;

  private final Provider<MassFormatter> massFormatterProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public TrackedItemFormatter_Factory(Provider<Resources> resourcesProvider,
      Provider<StorageTimeHelper> storageTimeHelperProvider,
      Provider<MassFormatter> massFormatterProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.storageTimeHelperProvider = storageTimeHelperProvider;
    this.massFormatterProvider = massFormatterProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public TrackedItemFormatter get() {
    // The arguments follow the order of the TrackedItemFormatter constructor; each provider is
    // queried once per call.
    return newInstance(resourcesProvider.get(), storageTimeHelperProvider.get(), massFormatterProvider.get(), settingsRepositoryProvider.get());
  }

  /**
   * Static entry point that simply wraps the constructor with the same four providers.
   */
  public static TrackedItemFormatter_Factory create(Provider<Resources> resourcesProvider,
      Provider<StorageTimeHelper> storageTimeHelperProvider,
      Provider<MassFormatter> massFormatterProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new TrackedItemFormatter_Factory(resourcesProvider, storageTimeHelperProvider, massFormatterProvider, settingsRepositoryProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build a formatter without going through
   * providers.
   */
  public static TrackedItemFormatter newInstance(Resources resources,
      StorageTimeHelper storageTimeHelper, MassFormatter massFormatter,
      SettingsRepository settingsRepository) {
    return new TrackedItemFormatter(resources, storageTimeHelper, massFormatter, settingsRepository);
  }
}
