/*
 * Provides MakingParcelViewModelMapper to the dependency graph in two steps. create wraps
 * providers of the activity, resources and currency formatter, and get() later pulls one value
 * from each and hands them to newInstance. No mapper is cached, so every get() returns a newly
 * constructed one built from the providers' current values.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.makingparcel;

import android.content.res.Resources;
import androidx.fragment.app.FragmentActivity;

import com.norroria.welreza.client.android.ui.shared.viewmodel.CurrencyFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for MakingParcelViewModelMapper, in the shape Dagger gives (DaggerTrackingComponent calls create).
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MakingParcelViewModelMapper_Factory implements Factory<MakingParcelViewModelMapper> {
  /**
   * Stored as providers rather than values, so the activity and resources are first requested when
   * get() is called, not when the factory is made.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  public MakingParcelViewModelMapper_Factory(Provider<FragmentActivity> activityProvider, Provider<Resources> resourcesProvider, Provider<CurrencyFormatter> currencyFormatterProvider) {
    this.activityProvider = activityProvider;
    this.resourcesProvider = resourcesProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  @Override
  public MakingParcelViewModelMapper get() {
    return newInstance(activityProvider.get(), resourcesProvider.get(), currencyFormatterProvider.get());
  }

  public static MakingParcelViewModelMapper_Factory create(Provider<FragmentActivity> activityProvider, Provider<Resources> resourcesProvider, Provider<CurrencyFormatter> currencyFormatterProvider) {
    return new MakingParcelViewModelMapper_Factory(activityProvider, resourcesProvider, currencyFormatterProvider);
  }

  /**
   * Usable on its own to build the mapper from plain values; get() goes through it as well, so
   * both paths construct the mapper the same way.
   */
  public static MakingParcelViewModelMapper newInstance(FragmentActivity activity, Resources resources, CurrencyFormatter currencyFormatter) {
    return new MakingParcelViewModelMapper(activity, resources, currencyFormatter);
  }
}
