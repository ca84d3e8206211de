/*
 * Dagger factory that builds SaveRecentAutoFill from a provider of the base use-case dependencies
 * and a provider of BlanksRepository. create wraps the two providers into a factory. get() asks
 * both providers again on every call and passes their values to newInstance, which constructs a
 * new SaveRecentAutoFill. newInstance can also be called directly with ready values when no
 * providers are at hand.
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
public final class SaveRecentAutoFill_Factory implements Factory<SaveRecentAutoFill> {
    private Provider<BaseRxUseCaseDeps> depsProvider;

    private Provider<BlanksRepository> repositoryProvider;

    public SaveRecentAutoFill_Factory(Provider<BaseRxUseCaseDeps> depsProvider,
                                      Provider<BlanksRepository> repositoryProvider) {
        this.depsProvider = depsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static SaveRecentAutoFill_Factory create(Provider<BaseRxUseCaseDeps> depsProvider,
                                                    Provider<BlanksRepository> repositoryProvider) {
        return new SaveRecentAutoFill_Factory(depsProvider, repositoryProvider);
    }

    @Override
    public SaveRecentAutoFill get() {
        // Each call yields a distinct use case, which matters because SaveRecentAutoFill keeps its
        // args in mutable instance state.
        return newInstance(depsProvider.get(), repositoryProvider.get());
    }

    public static SaveRecentAutoFill newInstance(BaseRxUseCaseDeps baseRxUseCaseDeps,
                                                 BlanksRepository blanksRepository) {
        return new SaveRecentAutoFill(baseRxUseCaseDeps, blanksRepository);
    }
}
