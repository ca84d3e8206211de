/*
 * Builds SystemAccountManager instances for Dagger. It holds one Provider per constructor
 * argument, and on each get() it asks every provider for a value and passes the values in
 * constructor order through newInstance. create is the static way to make the factory, and
 * newInstance can be called directly when the arguments are already at hand.
 */
package ru.welreza.android.data.manager.impl;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.manager.AccountRemovingManager;
import ru.welreza.android.data.mapper.json.JsonMapperKotlin;
import ru.welreza.android.domain.manager.AccountManagerHelper;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;

/**
 * get() builds a new instance on every call, so sharing a single instance has to come from the
 * component that wraps this factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SystemAccountManager_Factory implements Factory<SystemAccountManager> {
  /**
   * Providers are kept unresolved, so no dependency is created until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AccountRemovingManager> accountRemovingManagerProvider;

  private final Provider<AccountManagerHelper> accountManagerHelperProvider;

  private final Provider<JsonMapperKotlin> jsonMapperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  public SystemAccountManager_Factory(Provider<Context> contextProvider,
      Provider<AccountRemovingManager> accountRemovingManagerProvider,
      Provider<AccountManagerHelper> accountManagerHelperProvider,
      Provider<JsonMapperKotlin> jsonMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Gson> gsonProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.accountRemovingManagerProvider = accountRemovingManagerProvider;
    this.accountManagerHelperProvider = accountManagerHelperProvider;
    this.jsonMapperProvider = jsonMapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.gsonProvider = gsonProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
  }

  @Override
  public SystemAccountManager get() {
    // Each call resolves all seven providers in order and builds a new manager, which runs its
    // account lookup in the constructor.
    return newInstance(contextProvider.get(), accountRemovingManagerProvider.get(), accountManagerHelperProvider.get(), jsonMapperProvider.get(), analyticsManagerProvider.get(), gsonProvider.get(), crashlyticsManagerProvider.get());
  }

  public static SystemAccountManager_Factory create(Provider<Context> contextProvider,
      Provider<AccountRemovingManager> accountRemovingManagerProvider,
      Provider<AccountManagerHelper> accountManagerHelperProvider,
      Provider<JsonMapperKotlin> jsonMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Gson> gsonProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider) {
    // Only wraps the providers; nothing is resolved here.
    return new SystemAccountManager_Factory(contextProvider, accountRemovingManagerProvider, accountManagerHelperProvider, jsonMapperProvider, analyticsManagerProvider, gsonProvider, crashlyticsManagerProvider);
  }

  public static SystemAccountManager newInstance(Context context,
      AccountRemovingManager accountRemovingManager, AccountManagerHelper accountManagerHelper,
      JsonMapperKotlin jsonMapper, AnalyticsManager analyticsManager, Gson gson,
      CrashlyticsManager crashlyticsManager) {
    // Forwards the arguments unchanged in the constructor's order, so a change to that constructor
    // has to be mirrored here, in get() and in the fields.
    return new SystemAccountManager(context, accountRemovingManager, accountManagerHelper, jsonMapper, analyticsManager, gson, crashlyticsManager);
  }
}
