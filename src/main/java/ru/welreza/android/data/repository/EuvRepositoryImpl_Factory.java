/*
 * Creates EuvRepositoryImpl for Dagger from providers of the EUV API and the file helper. get()
 * resolves both and delegates to newInstance, which callers may also use with ready instances.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.provider.api.EuvApi;
import ru.welreza.android.domain.helper.FileHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EuvRepositoryImpl_Factory implements Factory<EuvRepositoryImpl> {
  private final Provider<EuvApi> euvApiProvider;

  private final Provider<FileHelper> fileHelperProvider;

  public EuvRepositoryImpl_Factory(Provider<EuvApi> euvApiProvider,
      Provider<FileHelper> fileHelperProvider) {
    this.euvApiProvider = euvApiProvider;
    this.fileHelperProvider = fileHelperProvider;
  }

  @Override
  public EuvRepositoryImpl get() {
    // The API provider is queried before the file helper provider, following Java's left-to-right
    // argument evaluation, and a new repository is returned every time.
    return newInstance(euvApiProvider.get(), fileHelperProvider.get());
  }

  public static EuvRepositoryImpl_Factory create(Provider<EuvApi> euvApiProvider,
      Provider<FileHelper> fileHelperProvider) {
    return new EuvRepositoryImpl_Factory(euvApiProvider, fileHelperProvider);
  }

  public static EuvRepositoryImpl newInstance(EuvApi euvApi, FileHelper fileHelper) {
    return new EuvRepositoryImpl(euvApi, fileHelper);
  }
}
