/*
 * Supplies FileHelperImpl to Dagger from Providers of a Context, a Gson and a CrashlyticsManager.
 * create stores the three Providers, and get resolves them in that order on every call and passes
 * them to newInstance. newInstance is the only place that calls the FileHelperImpl constructor, so
 * a constructor change has to be matched there and in get.
 */
package com.norroria.welreza.client.android.base.helper;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FileHelperImpl_Factory implements Factory<FileHelperImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  public FileHelperImpl_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
  }

  @Override
  public FileHelperImpl get() {
    // No caching here: each call yields a new FileHelperImpl built from freshly resolved
    // dependencies.
    return newInstance(contextProvider.get(), gsonProvider.get(), crashlyticsManagerProvider.get());
  }

  public static FileHelperImpl_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<CrashlyticsManager> crashlyticsManagerProvider) {
    return new FileHelperImpl_Factory(contextProvider, gsonProvider, crashlyticsManagerProvider);
  }

  public static FileHelperImpl newInstance(Context context, Gson gson,
      CrashlyticsManager crashlyticsManager) {
    return new FileHelperImpl(context, gson, crashlyticsManager);
  }
}
