/*
 * Supplies SecureDataRepositoryImpl objects built from a device cache, a Gson instance, an RxJava
 * Scheduler, an Android Context and a crash-reporting manager. create wraps the five providers.
 * get resolves them on each call and passes them to newInstance, which invokes the constructor.
 */
package ru.welreza.android.data.repository;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.provider.cache.UserDeviceCache;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SecureDataRepositoryImpl_Factory implements Factory<SecureDataRepositoryImpl> {
  private final Provider<UserDeviceCache> userDeviceCacheProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * This is the plain io.reactivex Scheduler rather than the AppSchedulers wrapper that the
   * neighbouring factories take, and with no qualifier present it binds to the unqualified
   * Scheduler.
   */
  private final Provider<Scheduler> schedulerProvider;

  /**
   * The Context is resolved again on every get, and which Context is bound is decided outside this
   * class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  public SecureDataRepositoryImpl_Factory(Provider<UserDeviceCache> userDeviceCacheProvider,
      Provider<Gson> gsonProvider, Provider<Scheduler> schedulerProvider,
      Provider<Context> contextProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider) {
    this.userDeviceCacheProvider = userDeviceCacheProvider;
    this.gsonProvider = gsonProvider;
    this.schedulerProvider = schedulerProvider;
    this.contextProvider = contextProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
  }

  @Override
  public SecureDataRepositoryImpl get() {
    // Each call resolves all five providers in constructor order and builds a new
    // SecureDataRepositoryImpl, with nothing cached between calls.
    return newInstance(userDeviceCacheProvider.get(), gsonProvider.get(), schedulerProvider.get(), contextProvider.get(), crashlyticsManagerProvider.get());
  }

  public static SecureDataRepositoryImpl_Factory create(
      Provider<UserDeviceCache> userDeviceCacheProvider, Provider<Gson> gsonProvider,
      Provider<Scheduler> schedulerProvider, Provider<Context> contextProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider) {
    return new SecureDataRepositoryImpl_Factory(userDeviceCacheProvider, gsonProvider, schedulerProvider, contextProvider, crashlyticsManagerProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build the repository without providers, and
   * the argument order mirrors the constructor.
   */
  public static SecureDataRepositoryImpl newInstance(UserDeviceCache userDeviceCache, Gson gson,
      Scheduler scheduler, Context context, CrashlyticsManager crashlyticsManager) {
    return new SecureDataRepositoryImpl(userDeviceCache, gson, scheduler, context, crashlyticsManager);
  }
}
