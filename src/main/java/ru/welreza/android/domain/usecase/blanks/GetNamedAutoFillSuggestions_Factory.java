/*
 * Dagger factory for GetNamedAutoFillSuggestions that stores providers for the rx deps and the
 * blanks repository. get() resolves both on each call and passes them to newInstance, so every
 * call returns a new use case. create builds the factory from the providers without resolving
 * them.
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
public final class GetNamedAutoFillSuggestions_Factory implements Factory<GetNamedAutoFillSuggestions> {
    private Provider<BaseRxUseCaseDeps> depsProvider;

    private Provider<BlanksRepository> repositoryProvider;

    public GetNamedAutoFillSuggestions_Factory(Provider<BaseRxUseCaseDeps> depsProvider,
            Provider<BlanksRepository> repositoryProvider) {
        this.depsProvider = depsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetNamedAutoFillSuggestions get() {
        return newInstance(depsProvider.get(), repositoryProvider.get());
    }

    public static GetNamedAutoFillSuggestions_Factory create(
            Provider<BaseRxUseCaseDeps> depsProvider,
            Provider<BlanksRepository> repositoryProvider) {
        return new GetNamedAutoFillSuggestions_Factory(depsProvider, repositoryProvider);
    }

    /**
     * Static path for building the use case from values already in hand, bypassing the providers.
     */
    public static GetNamedAutoFillSuggestions newInstance(BaseRxUseCaseDeps deps,
            BlanksRepository repository) {
        return new GetNamedAutoFillSuggestions(deps, repository);
    }
}
