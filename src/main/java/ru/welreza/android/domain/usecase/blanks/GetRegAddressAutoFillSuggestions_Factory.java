/*
 * Dagger factory that builds GetRegAddressAutoFillSuggestions from a provider of the base use-case
 * dependencies and a provider of BlanksRepository. get() asks both providers again on every call
 * and constructs a new use case. newInstance builds one directly from ready values, without any
 * provider.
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
public final class GetRegAddressAutoFillSuggestions_Factory implements Factory<GetRegAddressAutoFillSuggestions> {
    private Provider<BaseRxUseCaseDeps> depsProvider;

    private Provider<BlanksRepository> repositoryProvider;

    public GetRegAddressAutoFillSuggestions_Factory(Provider<BaseRxUseCaseDeps> depsProvider,
                                                    Provider<BlanksRepository> repositoryProvider) {
        this.depsProvider = depsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetRegAddressAutoFillSuggestions get() {
        // Whether the providers hand back the same deps or repository each time is up to them; the
        // use case returned here is always a new object.
        return newInstance(depsProvider.get(), repositoryProvider.get());
    }

    public static GetRegAddressAutoFillSuggestions newInstance(BaseRxUseCaseDeps baseRxUseCaseDeps,
                                                               BlanksRepository blanksRepository) {
        return new GetRegAddressAutoFillSuggestions(baseRxUseCaseDeps, blanksRepository);
    }
}
