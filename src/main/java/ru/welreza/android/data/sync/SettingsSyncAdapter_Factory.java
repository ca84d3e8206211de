/*
 * Dagger-generated factory that builds a SettingsSyncAdapter from a Context and two
 * SynchronizationUnit values. The two unit providers have the same type, so only their position
 * tells them apart. The constructor, create and newInstance all take primary before secondary.
 * Swapping the arguments would still compile but would wire the units the other way round.
 */
package ru.welreza.android.data.sync;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.SynchronizationUnit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsSyncAdapter_Factory implements Factory<SettingsSyncAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<SynchronizationUnit> primaryUnitProvider;

  private final Provider<SynchronizationUnit> secondaryUnitProvider;

  public SettingsSyncAdapter_Factory(Provider<Context> contextProvider,
      Provider<SynchronizationUnit> primaryUnitProvider,
      Provider<SynchronizationUnit> secondaryUnitProvider) {
    this.contextProvider = contextProvider;
    this.primaryUnitProvider = primaryUnitProvider;
    this.secondaryUnitProvider = secondaryUnitProvider;
  }

  @Override
  public SettingsSyncAdapter get() {
    // All three providers are resolved on each call, so every get() builds a new adapter.
    return newInstance(contextProvider.get(), primaryUnitProvider.get(), secondaryUnitProvider.get());
  }

  public static SettingsSyncAdapter_Factory create(Provider<Context> contextProvider,
      Provider<SynchronizationUnit> primaryUnitProvider,
      Provider<SynchronizationUnit> secondaryUnitProvider) {
    return new SettingsSyncAdapter_Factory(contextProvider, primaryUnitProvider, secondaryUnitProvider);
  }

  /**
   * Position matters: primaryUnit becomes the adapter's second constructor argument and
   * secondaryUnit its third.
   */
  public static SettingsSyncAdapter newInstance(Context context, SynchronizationUnit primaryUnit,
      SynchronizationUnit secondaryUnit) {
    return new SettingsSyncAdapter(context, primaryUnit, secondaryUnit);
  }
}
