/*
 * Creates a new SetAutoAddWasShown on each get() from the tracking preferences and base use case
 * dependencies supplied by its two providers. The providers are only stored until then.
 */
package ru.welreza.android.domain.usecase.ti;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.preferences.TrackingPreferences;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;

public final class SetAutoAddWasShown_Factory implements Factory<SetAutoAddWasShown> {

    private final Provider<TrackingPreferences> trackingPreferencesProvider;

    private final Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

    public SetAutoAddWasShown_Factory(Provider<TrackingPreferences> trackingPreferencesProvider, Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {
        // These assertions are checked only when enabled in the JVM, so a null provider otherwise
        // surfaces later, inside get().
        assert trackingPreferencesProvider != null;
        this.trackingPreferencesProvider = trackingPreferencesProvider;
        assert baseRxUseCaseDepsProvider != null;
        this.baseRxUseCaseDepsProvider = baseRxUseCaseDepsProvider;
    }

    @Override
    public SetAutoAddWasShown get() {
        return new SetAutoAddWasShown(
                trackingPreferencesProvider.get(), baseRxUseCaseDepsProvider.get());
    }

    public static Factory<SetAutoAddWasShown> create(Provider<TrackingPreferences> trackingPreferencesProvider, Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {
        return new SetAutoAddWasShown_Factory(trackingPreferencesProvider, baseRxUseCaseDepsProvider);
    }
}
