/*
 * Builds the FilesDownloader binding from an OkHttpClient, a NetworkStateManager and a FileHelper,
 * each pulled from its own provider and passed to PresentationModule.provideFilesDownloader. get()
 * gathers the three inputs in argument order and delegates to the static
 * provideBlanksFilesDownloader, which throws NullPointerException if the module returns null.
 * create builds the factory from the same four values the constructor takes.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PresentationModule_ProvideBlanksFilesDownloader$presentation_flavorProdHmsReleaseFactory implements Factory<FilesDownloader> {
    private final PresentationModule module;

    /**
     * Supplies the HTTP client handed to the downloader; which OkHttpClient arrives depends on how
     * the graph wires this provider.
     */
    private final Provider<OkHttpClient> clientProvider;

    /**
     * Supplies the network state manager passed through to the module unchanged.
     */
    private final Provider<NetworkStateManager> networkStateManagerProvider;

    /**
     * Supplies the file helper passed through to the module unchanged.
     */
    private final Provider<FileHelper> fileHelperProvider;

    public PresentationModule_ProvideBlanksFilesDownloader$presentation_flavorProdHmsReleaseFactory(
            PresentationModule module, Provider<OkHttpClient> clientProvider,
            Provider<NetworkStateManager> networkStateManagerProvider,
            Provider<FileHelper> fileHelperProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.networkStateManagerProvider = networkStateManagerProvider;
        this.fileHelperProvider = fileHelperProvider;
    }

    @Override
    public FilesDownloader get() {
        // Providers are called in order: client, then network state manager, then file helper.
        // Each get() obtains a new downloader from the module.
        return provideBlanksFilesDownloader(module, clientProvider.get(), networkStateManagerProvider.get(), fileHelperProvider.get());
    }

    public static PresentationModule_ProvideBlanksFilesDownloader$presentation_flavorProdHmsReleaseFactory create(
            PresentationModule module, Provider<OkHttpClient> clientProvider,
            Provider<NetworkStateManager> networkStateManagerProvider,
            Provider<FileHelper> fileHelperProvider) {
        return new PresentationModule_ProvideBlanksFilesDownloader$presentation_flavorProdHmsReleaseFactory(module, clientProvider, networkStateManagerProvider, fileHelperProvider);
    }

    public static FilesDownloader provideBlanksFilesDownloader(PresentationModule instance,
            OkHttpClient client, NetworkStateManager networkStateManager, FileHelper fileHelper) {
        return Preconditions.checkNotNullFromProvides(instance.provideFilesDownloader(client, networkStateManager, fileHelper));
    }
}
