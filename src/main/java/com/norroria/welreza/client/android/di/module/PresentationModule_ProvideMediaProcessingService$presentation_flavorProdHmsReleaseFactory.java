/*
 * Creates a MediaProcessingService for Dagger from a SendEzpRepository and a
 * MediaProcessingServiceHelper, both pulled from providers at each get() and handed to
 * PresentationModule.provideMediaProcessingService. The factory keeps only the module and the two
 * providers, never resolved values, and the static proxy null-checks the module's result.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.MediaProcessingServiceHelper;
import ru.welreza.android.domain.provider.MediaProcessingService;
import ru.welreza.android.repository.SendEzpRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PresentationModule_ProvideMediaProcessingService$presentation_flavorProdHmsReleaseFactory implements Factory<MediaProcessingService> {
    private final PresentationModule module;
    /**
     * Resolved fresh on every get(); whether the same repository comes back depends on how that
     * provider is bound.
     */
    private final Provider<SendEzpRepository> repositoryProvider;
    private final Provider<MediaProcessingServiceHelper> helperProvider;

    public PresentationModule_ProvideMediaProcessingService$presentation_flavorProdHmsReleaseFactory(
            final PresentationModule module, Provider<SendEzpRepository> repositoryProvider,
            Provider<MediaProcessingServiceHelper> helperProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.helperProvider = helperProvider;
    }

    /**
     * Java evaluates arguments left to right, so the repository is obtained before the helper; if
     * either provider throws, the module method is not called.
     */
    @Override
    public MediaProcessingService get() {
        return proxyProvideMediaProcessingService(module, repositoryProvider.get(), helperProvider.get());
    }

    public static PresentationModule_ProvideMediaProcessingService$presentation_flavorProdHmsReleaseFactory create(
            final PresentationModule module, Provider<SendEzpRepository> repositoryProvider,
            Provider<MediaProcessingServiceHelper> helperProvider) {
        return new PresentationModule_ProvideMediaProcessingService$presentation_flavorProdHmsReleaseFactory(module, repositoryProvider, helperProvider);
    }

    /**
     * Parameter order must stay repository then helper to match provideMediaProcessingService.
     */
    public static MediaProcessingService proxyProvideMediaProcessingService(final PresentationModule instance,
            final SendEzpRepository sendEzpRepository, final MediaProcessingServiceHelper helper) {
        return Preconditions.checkNotNullFromProvides(instance.provideMediaProcessingService(sendEzpRepository, helper));
    }
}
