/*
 * Builds a FilesDownloader from an OkHttpClient, a NetworkStateManager and a FileHelper, each
 * fetched from its own provider at get() time and passed in that order to the module through the
 * static proxy. The factory stores only the module and the three providers; resolved values live
 * only for one call, and the proxy turns a null result into a NullPointerException.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import ru.welreza.android.data.NetworkStateManager;
import ru.welreza.android.domain.helper.FileHelper;
import ru.welreza.android.domain.provider.FilesDownloader;

/**
 * Supplies the FilesDownloader bound under the ThirdPartyHostDownloader name; the module method is
 * provideAdditionalFilesDownloader, so a rename on either side must be matched in the proxy.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PresentationModule_ProvideThirdPartyHostDownloader$presentation_flavorProdHmsReleaseFactory implements Factory<FilesDownloader> {
    private final PresentationModule module;
    /**
     * Whatever OkHttpClient binding Dagger supplies is passed on as is; this factory adds no
     * configuration.
     */
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<NetworkStateManager> networkStateManagerProvider;
    private final Provider<FileHelper> fileHelperProvider;

    public PresentationModule_ProvideThirdPartyHostDownloader$presentation_flavorProdHmsReleaseFactory(
            final PresentationModule module, Provider<OkHttpClient> clientProvider,
            Provider<NetworkStateManager> networkStateManagerProvider, Provider<FileHelper> fileHelperProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.networkStateManagerProvider = networkStateManagerProvider;
        this.fileHelperProvider = fileHelperProvider;
    }

    /**
     * Arguments resolve left to right, client, then network state manager, then file helper; a
     * failure in any stops the rest and the module is not called.
     */
    @Override
    public FilesDownloader get() {
        return proxyProvideThirdPartyHostDownloader(module, clientProvider.get(),
                networkStateManagerProvider.get(), fileHelperProvider.get());
    }

    public static PresentationModule_ProvideThirdPartyHostDownloader$presentation_flavorProdHmsReleaseFactory create(
            final PresentationModule module, Provider<OkHttpClient> clientProvider,
            Provider<NetworkStateManager> networkStateManagerProvider, Provider<FileHelper> fileHelperProvider) {
        return new PresentationModule_ProvideThirdPartyHostDownloader$presentation_flavorProdHmsReleaseFactory(module,
                clientProvider, networkStateManagerProvider, fileHelperProvider);
    }

    /**
     * Parameter order must follow provideAdditionalFilesDownloader, which takes the client, the
     * network state manager and the file helper in that order.
     */
    public static FilesDownloader proxyProvideThirdPartyHostDownloader(final PresentationModule instance,
            final OkHttpClient client, final NetworkStateManager networkStateManager,
            final FileHelper fileHelper) {
        return Preconditions.checkNotNullFromProvides(instance.provideAdditionalFilesDownloader(client, networkStateManager, fileHelper));
    }
}
