/*
 * Dagger factory for GetDocAutoFillSuggestions. On each call, get() resolves the rx deps and
 * blanks repository providers and passes them to newInstance, which builds a fresh use case.
 * newInstance can also be called directly with values already in hand.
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
public final class GetDocAutoFillSuggestions_Factory implements Factory<GetDocAutoFillSuggestions> {

    private Provider<BaseRxUseCaseDeps> depsProvider;

    private Provider<BlanksRepository> repositoryProvider;

    public GetDocAutoFillSuggestions_Factory(Provider<BaseRxUseCaseDeps> depsProvider,
            Provider<BlanksRepository> repositoryProvider) {
        this.depsProvider = depsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetDocAutoFillSuggestions get() {
        return newInstance(depsProvider.get(), repositoryProvider.get());
    }

    public static GetDocAutoFillSuggestions newInstance(BaseRxUseCaseDeps deps,
            BlanksRepository repository) {
        return new GetDocAutoFillSuggestions(deps, repository);
    }
}
