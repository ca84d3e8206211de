/*
 * Dagger factory that builds LoadAutoFill from a provider of the base use-case dependencies and a
 * provider of BlanksRepository. Each get() asks both providers again and creates a new
 * LoadAutoFill, so this factory never reuses an instance. create wraps the two providers into a
 * factory. newInstance builds a use case directly from ready values, without providers.
 */
package ru.welreza.android.domain.usecase.blanks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.repository.BlanksRepository;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadAutoFill_Factory implements Factory<LoadAutoFill> {
    private Provider<BaseRxUseCaseDeps> depsProvider;

    private Provider<BlanksRepository> repositoryProvider;

    public LoadAutoFill_Factory(Provider<BaseRxUseCaseDeps> depsProvider,
                                Provider<BlanksRepository> repositoryProvider) {
        this.depsProvider = depsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static LoadAutoFill_Factory create(Provider<BaseRxUseCaseDeps> depsProvider,
                                              Provider<BlanksRepository> repositoryProvider) {
        return new LoadAutoFill_Factory(depsProvider, repositoryProvider);
    }

    @Override
    public LoadAutoFill get() {
        // The providers are queried on every call, so any scoping of deps or repository is decided
        // by the providers, not here.
        return newInstance(depsProvider.get(), repositoryProvider.get());
    }

    public static LoadAutoFill newInstance(BaseRxUseCaseDeps baseRxUseCaseDeps,
                                           BlanksRepository blanksRepository) {
        return new LoadAutoFill(baseRxUseCaseDeps, blanksRepository);
    }
}
