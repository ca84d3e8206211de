/*
 * Dagger factory that supplies BarcodeObservable instances built around a BarcodeHelper. create
 * and the constructor only keep the provider, while newInstance builds directly from a ready
 * helper.
 */
package ru.welreza.android.domain.usecase.observables;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.android.domain.helper.BarcodeHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BarcodeObservable_Factory implements Factory<BarcodeObservable> {
    private final Provider<BarcodeHelper> helperProvider;

    public BarcodeObservable_Factory(Provider<BarcodeHelper> barcodeHelperProvider) {
        this.helperProvider = barcodeHelperProvider;
    }

    public static BarcodeObservable_Factory create(Provider<BarcodeHelper> barcodeHelperProvider) {
        return new BarcodeObservable_Factory(barcodeHelperProvider);
    }

    public static BarcodeObservable newInstance(BarcodeHelper barcodeHelper) {
        return new BarcodeObservable(barcodeHelper);
    }

    /**
     * Queries the provider on every call, so each get returns a new BarcodeObservable holding
     * whatever helper the provider hands out.
     */
    @Override // javax.inject.Provider
    public BarcodeObservable get() {
        return newInstance(this.helperProvider.get());
    }
}
