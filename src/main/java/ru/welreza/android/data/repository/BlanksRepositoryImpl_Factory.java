/*
 * Builds a BlanksRepositoryImpl as a Dagger Factory from eleven dependencies. These are six
 * auto-fill entity mappers, an in-memory cache and a disk storage for auto-fill data, a mobile
 * API, a files downloader and a request factory. create wraps the providers; each get asks every
 * provider for a value once and passes the results, in constructor order, through newInstance. The
 * factory keeps no instance and declares no scope, so repeated get calls produce separate
 * repository objects. Whether those objects share a memory cache depends on what
 * memoryCacheProvider returns.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import ru.welreza.android.data.http.request.factory.BlankGeneratorRequestFactory;
import ru.welreza.android.data.mapper.entity.blanks.DocAutoFillEntityMapper;
import ru.welreza.android.data.mapper.entity.blanks.DocRecentAutoFillEntityMapper;
import ru.welreza.android.data.mapper.entity.blanks.NameAutoFillEntityMapper;
import ru.welreza.android.data.mapper.entity.blanks.NameRecentAutoFillEntityMapper;
import ru.welreza.android.data.mapper.entity.blanks.RegAddressAutoFillEntityMapper;
import ru.welreza.android.data.mapper.entity.blanks.RegAddressRecentAutoFillEntityMapper;
import ru.welreza.android.data.provider.api.AutoFillMobileApi;
import ru.welreza.android.data.storage.impl.AutoFillDiskStorage;
import ru.welreza.android.data.storage.impl.AutoFillMemoryCache;
import ru.welreza.android.domain.provider.FilesDownloader;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlanksRepositoryImpl_Factory implements Factory<BlanksRepositoryImpl> {
  /**
   * The six mapper providers form two groups of three, plain and recent, each covering doc, name
   * and registration address. Every one has its own type, so the compiler rejects a swap between
   * them.
   */
  private final Provider<DocAutoFillEntityMapper> docAutoFillMapperProvider;
  private final Provider<NameAutoFillEntityMapper> nameAutoFillMapperProvider;
  private final Provider<RegAddressAutoFillEntityMapper> regAddressAutoFillMapperProvider;
  private final Provider<DocRecentAutoFillEntityMapper> docRecentAutoFillMapperProvider;
  private final Provider<NameRecentAutoFillEntityMapper> nameRecentAutoFillMapperProvider;
  private final Provider<RegAddressRecentAutoFillEntityMapper> regAddressRecentAutoFillMapperProvider;
  /**
   * If this provider returns one shared object, every repository built by get sees the same
   * in-memory auto-fill data. If it returns a fresh object per call, each repository gets its own.
   */
  private final Provider<AutoFillMemoryCache> memoryCacheProvider;
  private final Provider<AutoFillDiskStorage> diskStorageProvider;
  private final Provider<AutoFillMobileApi> mobileApiProvider;
  private final Provider<FilesDownloader> filesDownloaderProvider;
  /**
   * This is the last parameter in all four parameter lists. A new dependency has to be added at
   * the same position in the constructor, create and newInstance, and resolved in that position in
   * get.
   */
  private final Provider<BlankGeneratorRequestFactory> blankGeneratorRequestFactoryProvider;

  /**
   * Stores the eleven providers without calling any of them, so creating the factory never touches
   * storage or network.
   */
  public BlanksRepositoryImpl_Factory(Provider<DocAutoFillEntityMapper> docAutoFillMapperProvider, Provider<NameAutoFillEntityMapper> nameAutoFillMapperProvider, Provider<RegAddressAutoFillEntityMapper> regAddressAutoFillMapperProvider, Provider<DocRecentAutoFillEntityMapper> docRecentAutoFillMapperProvider, Provider<NameRecentAutoFillEntityMapper> nameRecentAutoFillMapperProvider, Provider<RegAddressRecentAutoFillEntityMapper> regAddressRecentAutoFillMapperProvider, Provider<AutoFillMemoryCache> memoryCacheProvider, Provider<AutoFillDiskStorage> diskStorageProvider, Provider<AutoFillMobileApi> mobileApiProvider, Provider<FilesDownloader> filesDownloaderProvider, Provider<BlankGeneratorRequestFactory> blankGeneratorRequestFactoryProvider) {
    this.docAutoFillMapperProvider = docAutoFillMapperProvider;
    this.nameAutoFillMapperProvider = nameAutoFillMapperProvider;
    this.regAddressAutoFillMapperProvider = regAddressAutoFillMapperProvider;
    this.docRecentAutoFillMapperProvider = docRecentAutoFillMapperProvider;
    this.nameRecentAutoFillMapperProvider = nameRecentAutoFillMapperProvider;
    this.regAddressRecentAutoFillMapperProvider = regAddressRecentAutoFillMapperProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.diskStorageProvider = diskStorageProvider;
    this.mobileApiProvider = mobileApiProvider;
    this.filesDownloaderProvider = filesDownloaderProvider;
    this.blankGeneratorRequestFactoryProvider = blankGeneratorRequestFactoryProvider;
  }

  @Override
  public BlanksRepositoryImpl get() {
    // Each provider is called exactly once per get, left to right. An exception from any of them
    // aborts the build before the constructor runs.
    return newInstance(docAutoFillMapperProvider.get(), nameAutoFillMapperProvider.get(), regAddressAutoFillMapperProvider.get(), docRecentAutoFillMapperProvider.get(), nameRecentAutoFillMapperProvider.get(), regAddressRecentAutoFillMapperProvider.get(), memoryCacheProvider.get(), diskStorageProvider.get(), mobileApiProvider.get(), filesDownloaderProvider.get(), blankGeneratorRequestFactoryProvider.get());
  }

  /**
   * Static entry point for the component, with the same argument order as the constructor.
   */
  public static BlanksRepositoryImpl_Factory create(Provider<DocAutoFillEntityMapper> docAutoFillMapperProvider, Provider<NameAutoFillEntityMapper> nameAutoFillMapperProvider, Provider<RegAddressAutoFillEntityMapper> regAddressAutoFillMapperProvider, Provider<DocRecentAutoFillEntityMapper> docRecentAutoFillMapperProvider, Provider<NameRecentAutoFillEntityMapper> nameRecentAutoFillMapperProvider, Provider<RegAddressRecentAutoFillEntityMapper> regAddressRecentAutoFillMapperProvider, Provider<AutoFillMemoryCache> memoryCacheProvider, Provider<AutoFillDiskStorage> diskStorageProvider, Provider<AutoFillMobileApi> mobileApiProvider, Provider<FilesDownloader> filesDownloaderProvider, Provider<BlankGeneratorRequestFactory> blankGeneratorRequestFactoryProvider) {
    return new BlanksRepositoryImpl_Factory(docAutoFillMapperProvider, nameAutoFillMapperProvider, regAddressAutoFillMapperProvider, docRecentAutoFillMapperProvider, nameRecentAutoFillMapperProvider, regAddressRecentAutoFillMapperProvider, memoryCacheProvider, diskStorageProvider, mobileApiProvider, filesDownloaderProvider, blankGeneratorRequestFactoryProvider);
  }

  /**
   * Direct construction for callers that already hold all eleven values, for example a test
   * passing its own cache and storage objects.
   */
  public static BlanksRepositoryImpl newInstance(DocAutoFillEntityMapper docAutoFillMapper, NameAutoFillEntityMapper nameAutoFillMapper, RegAddressAutoFillEntityMapper regAddressAutoFillMapper, DocRecentAutoFillEntityMapper docRecentAutoFillMapper, NameRecentAutoFillEntityMapper nameRecentAutoFillMapper, RegAddressRecentAutoFillEntityMapper regAddressRecentAutoFillMapper, AutoFillMemoryCache memoryCache, AutoFillDiskStorage diskStorage, AutoFillMobileApi mobileApi, FilesDownloader filesDownloader, BlankGeneratorRequestFactory blankGeneratorRequestFactory) {
    return new BlanksRepositoryImpl(docAutoFillMapper, nameAutoFillMapper, regAddressAutoFillMapper, docRecentAutoFillMapper, nameRecentAutoFillMapper, regAddressRecentAutoFillMapper, memoryCache, diskStorage, mobileApi, filesDownloader, blankGeneratorRequestFactory);
  }
}
