/*
 * Dagger factory that builds ClearAllAutoFill from two providers. Each get() call pulls the
 * use-case deps and the blanks repository from their providers at that moment. It then constructs
 * a new ClearAllAutoFill through newInstance, which is also the static path for building one from
 * values already in hand.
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
public final class ClearAllAutoFill_Factory implements Factory<ClearAllAutoFill> {
    private final Provider<BaseRxUseCaseDeps> depsProvider;

    private final Provider<BlanksRepository> repositoryProvider;

    public ClearAllAutoFill_Factory(Provider<BaseRxUseCaseDeps> depsProvider,
            Provider<BlanksRepository> repositoryProvider) {
        this.depsProvider = depsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ClearAllAutoFill get() {
        return newInstance(depsProvider.get(), repositoryProvider.get());
    }

    /**
     * Only wraps the providers; nothing is resolved until get() is called.
     */
    public static ClearAllAutoFill_Factory create(Provider<BaseRxUseCaseDeps> depsProvider,
            Provider<BlanksRepository> repositoryProvider) {
        return new ClearAllAutoFill_Factory(depsProvider, repositoryProvider);
    }

    public static ClearAllAutoFill newInstance(BaseRxUseCaseDeps deps,
            BlanksRepository repository) {
        return new ClearAllAutoFill(deps, repository);
    }
}
