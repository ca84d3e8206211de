/*
 * Provides InvoiceInfoViewModelMapper to the dependency graph. create only stores the three
 * providers in a new factory. Each later get() reads the activity, resources and currency
 * formatter from them and passes the three values to newInstance, which calls the mapper's
 * constructor. Two get() calls therefore give two separate mappers, each holding whatever its
 * providers returned at that moment.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.invoice;

import android.content.res.Resources;
import androidx.fragment.app.FragmentActivity;

import com.norroria.welreza.client.android.ui.shared.viewmodel.CurrencyFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for InvoiceInfoViewModelMapper, in the shape Dagger gives (DaggerTrackingComponent calls create).
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InvoiceInfoViewModelMapper_Factory implements Factory<InvoiceInfoViewModelMapper> {
  /**
   * The providers are kept unresolved, so nothing is fetched until get() runs, and a failing
   * provider reports its error there.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  public InvoiceInfoViewModelMapper_Factory(Provider<FragmentActivity> activityProvider, Provider<Resources> resourcesProvider, Provider<CurrencyFormatter> currencyFormatterProvider) {
    this.activityProvider = activityProvider;
    this.resourcesProvider = resourcesProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  @Override
  public InvoiceInfoViewModelMapper get() {
    return newInstance(activityProvider.get(), resourcesProvider.get(), currencyFormatterProvider.get());
  }

  public static InvoiceInfoViewModelMapper_Factory create(Provider<FragmentActivity> activityProvider, Provider<Resources> resourcesProvider, Provider<CurrencyFormatter> currencyFormatterProvider) {
    return new InvoiceInfoViewModelMapper_Factory(activityProvider, resourcesProvider, currencyFormatterProvider);
  }

  /**
   * Builds a mapper from ready values without any provider; the argument order follows the
   * mapper's constructor.
   */
  public static InvoiceInfoViewModelMapper newInstance(FragmentActivity activity, Resources resources, CurrencyFormatter currencyFormatter) {
    return new InvoiceInfoViewModelMapper(activity, resources, currencyFormatter);
  }
}
