/*
 * Dagger factory for GetTrackedItemObservable, which takes no dependencies. create hands out one
 * shared factory, and each get or newInstance call builds a new GetTrackedItemObservable.
 */
package ru.welreza.android.domain.usecase.observables;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetTrackedItemObservable_Factory implements Factory<GetTrackedItemObservable> {

    @Override // javax.inject.Provider
    public GetTrackedItemObservable get() {
        return newInstance();
    }

    public static GetTrackedItemObservable_Factory create() {
        return InstanceHolder.get();
    }

    /**
     * The JVM initializes the nested holder class only on first access through create, so the
     * shared factory is created lazily and once, without explicit locking.
     */
    private static final class InstanceHolder {
        private static final GetTrackedItemObservable_Factory INSTANCE = new GetTrackedItemObservable_Factory();

        static GetTrackedItemObservable_Factory get() {
            return INSTANCE;
        }
    }

    public static GetTrackedItemObservable newInstance() {
        return new GetTrackedItemObservable();
    }
}
