/*
 * Lets Dagger build ServerAccessServiceImpl from six providers: create or the constructor stores
 * them, and get resolves each one and passes the values to newInstance, which calls the service
 * constructor. Two of the providers have the same SynchronizationUnit type, so only their position
 * tells them apart. The first is passed as settingsSyncUnit and the second as
 * firebaseConfigSyncUnit.
 */
package ru.welreza.android.data.access;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.preferences.AccessFlags;
import ru.welreza.android.domain.provider.SynchronizationUnit;
import ru.welreza.android.domain.provider.api.DeviceMobileApi;
import ru.welreza.android.domain.usecase.ns.SendPushToken;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ServerAccessServiceImpl_Factory implements Factory<ServerAccessServiceImpl> {
  private final Provider<AccessFlags> flagsProvider;

  private final Provider<SendPushToken> tokenProvider;

  private final Provider<DeviceMobileApi> apiProvider;

  private final Provider<Scheduler> schedulerProvider;

  // Its value is passed as settingsSyncUnit.
  private final Provider<SynchronizationUnit> unitProvider;

  // Its value is passed as firebaseConfigSyncUnit; because both units share one type, swapping
  // these two providers would still compile and silently exchange the units.
  private final Provider<SynchronizationUnit> unitProvider1;

  public ServerAccessServiceImpl_Factory(Provider<AccessFlags> flagsProvider,
      Provider<SendPushToken> tokenProvider, Provider<DeviceMobileApi> apiProvider,
      Provider<Scheduler> schedulerProvider, Provider<SynchronizationUnit> unitProvider,
      Provider<SynchronizationUnit> unitProvider1) {
    this.flagsProvider = flagsProvider;
    this.tokenProvider = tokenProvider;
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
    this.unitProvider = unitProvider;
    this.unitProvider1 = unitProvider1;
  }

  @Override
  public ServerAccessServiceImpl get() {
    // The position of each argument decides which constructor parameter it fills, and this matters
    // most for the two SynchronizationUnit values.
    return newInstance(flagsProvider.get(), tokenProvider.get(), apiProvider.get(), schedulerProvider.get(), unitProvider.get(), unitProvider1.get());
  }

  public static ServerAccessServiceImpl_Factory create(Provider<AccessFlags> flagsProvider,
      Provider<SendPushToken> tokenProvider, Provider<DeviceMobileApi> apiProvider,
      Provider<Scheduler> schedulerProvider, Provider<SynchronizationUnit> unitProvider,
      Provider<SynchronizationUnit> unitProvider1) {
    return new ServerAccessServiceImpl_Factory(flagsProvider, tokenProvider, apiProvider, schedulerProvider, unitProvider, unitProvider1);
  }

  public static ServerAccessServiceImpl newInstance(AccessFlags flags, SendPushToken token,
      DeviceMobileApi api, Scheduler scheduler, SynchronizationUnit settingsSyncUnit,
      SynchronizationUnit firebaseConfigSyncUnit) {
    // Builds the service straight from resolved instances; the same-typed sync units must be given
    // in settings-then-firebase order.
    return new ServerAccessServiceImpl(flags, token, api, scheduler, settingsSyncUnit, firebaseConfigSyncUnit);
  }
}
