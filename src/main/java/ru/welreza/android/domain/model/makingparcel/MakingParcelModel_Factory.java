/*
 * Dagger factory pairing a MakingParcelRepository provider with a BlanksRepository provider to
 * build MakingParcelModel instances. create only stores the two providers; nothing is resolved
 * until get, which asks each provider and hands both results to newInstance.
 */
package ru.welreza.android.domain.model.makingparcel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.api.MakingParcelRepository;
import ru.welreza.android.domain.repository.BlanksRepository;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class MakingParcelModel_Factory implements Factory<MakingParcelModel> {
  private Provider<MakingParcelRepository> makingParcelRepositoryProvider;

  private Provider<BlanksRepository> blanksRepositoryProvider;

  public MakingParcelModel_Factory(Provider<MakingParcelRepository> makingParcelRepositoryProvider,
      Provider<BlanksRepository> blanksRepositoryProvider) {
    this.makingParcelRepositoryProvider = makingParcelRepositoryProvider;
    this.blanksRepositoryProvider = blanksRepositoryProvider;
  }

  public static MakingParcelModel_Factory create(
      Provider<MakingParcelRepository> makingParcelRepositoryProvider,
      Provider<BlanksRepository> blanksRepositoryProvider) {
    return new MakingParcelModel_Factory(makingParcelRepositoryProvider, blanksRepositoryProvider);
  }

  @Override
  public MakingParcelModel get() {
    // Java evaluates arguments left to right, so the MakingParcelRepository provider is resolved
    // before the BlanksRepository one; each call constructs a fresh model.
    return newInstance(makingParcelRepositoryProvider.get(), blanksRepositoryProvider.get());
  }

  /**
   * Static entry that constructs directly from ready repositories, bypassing the providers.
   */
  public static MakingParcelModel newInstance(MakingParcelRepository makingParcelRepository, BlanksRepository blanksRepository) {
    return new MakingParcelModel(makingParcelRepository, blanksRepository);
  }
}
