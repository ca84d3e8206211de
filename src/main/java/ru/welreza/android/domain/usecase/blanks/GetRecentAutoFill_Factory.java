/*
 * Dagger factory for GetRecentAutoFill, holding providers for the rx deps, the blanks repository
 * and StringHelper. On each call, get() resolves all three in that order and passes them to
 * newInstance, which constructs a new use case. newInstance also serves callers that already hold
 * the values.
 */
package ru.welreza.android.domain.usecase.blanks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.repository.BlanksRepository;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRecentAutoFill_Factory implements Factory<GetRecentAutoFill> {
    private Provider<BaseRxUseCaseDeps> depsProvider;

    private Provider<BlanksRepository> repositoryProvider;

    /**
     * Supplies the StringHelper that each Result uses for its isValid checks.
     */
    private Provider<StringHelper> helperProvider;

    public GetRecentAutoFill_Factory(Provider<BaseRxUseCaseDeps> depsProvider,
            Provider<BlanksRepository> repositoryProvider, Provider<StringHelper> helperProvider) {
        this.depsProvider = depsProvider;
        this.repositoryProvider = repositoryProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public GetRecentAutoFill get() {
        return newInstance(depsProvider.get(), repositoryProvider.get(), helperProvider.get());
    }

    public static GetRecentAutoFill newInstance(BaseRxUseCaseDeps deps,
            BlanksRepository repository, StringHelper stringHelper) {
        return new GetRecentAutoFill(deps, repository, stringHelper);
    }
}
