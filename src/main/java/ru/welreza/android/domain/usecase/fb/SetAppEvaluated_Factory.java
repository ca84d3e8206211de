/*
 * Dagger factory for SetAppEvaluated, which needs only AppPreferences. get takes a value from the
 * provider and builds a new SetAppEvaluated on each call. newInstance builds one from a ready
 * value and can reach the package-private constructor because it is in the same package.
 */
package ru.welreza.android.domain.usecase.fb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.AppPreferences;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SetAppEvaluated_Factory implements Factory<SetAppEvaluated> {
    private final Provider<AppPreferences> preferencesProvider;

    public SetAppEvaluated_Factory(Provider<AppPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static SetAppEvaluated_Factory create(Provider<AppPreferences> preferencesProvider) {
        return new SetAppEvaluated_Factory(preferencesProvider);
    }

    public static SetAppEvaluated newInstance(AppPreferences preferences) {
        return new SetAppEvaluated(preferences);
    }

    @Override
    public SetAppEvaluated get() {
        return newInstance(preferencesProvider.get());
    }
}
