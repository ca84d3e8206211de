/*
 * Dagger factory for DownloadPdfBlank that holds providers for the mobile-API deps and the blanks
 * repository. get() resolves both providers on every call and hands them to newInstance, so each
 * call yields a new DownloadPdfBlank. The static create and newInstance methods let generated code
 * build the factory, or the use case itself, directly.
 */
package ru.welreza.android.domain.usecase.blanks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.repository.BlanksRepository;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadPdfBlank_Factory implements Factory<DownloadPdfBlank> {

    private Provider<MobileApiUseCaseDeps> depsProvider;

    private Provider<BlanksRepository> repositoryProvider;

    public DownloadPdfBlank_Factory(Provider<MobileApiUseCaseDeps> depsProvider,
            Provider<BlanksRepository> repositoryProvider) {
        this.depsProvider = depsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static DownloadPdfBlank_Factory create(Provider<MobileApiUseCaseDeps> depsProvider,
            Provider<BlanksRepository> repositoryProvider) {
        return new DownloadPdfBlank_Factory(depsProvider, repositoryProvider);
    }

    @Override
    public DownloadPdfBlank get() {
        return newInstance(depsProvider.get(), repositoryProvider.get());
    }

    public static DownloadPdfBlank newInstance(MobileApiUseCaseDeps deps,
            BlanksRepository repository) {
        return new DownloadPdfBlank(deps, repository);
    }
}
