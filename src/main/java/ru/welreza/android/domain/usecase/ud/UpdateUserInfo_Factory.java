/*
 * Dagger factory for UpdateUserInfo that holds one provider for each of its four constructor
 * arguments: profile repository, use case deps, SMS retriever observable and mapper. create and
 * the constructor take them in that order, which matches UpdateUserInfo's constructor. get
 * resolves all four on every call and passes them to newInstance, so each call returns a new use
 * case with its own Args field.
 */
package ru.welreza.android.domain.usecase.ud;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.observables.SmsRetrieverObservable;
import ru.welreza.android.repository.ProfileRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdateUserInfo_Factory implements Factory<UpdateUserInfo> {
  /**
   * Fields are listed in a different order from the constructor parameters, and only the
   * constructor order has to match UpdateUserInfo.
   */
  private Provider<MobileApiUseCaseDeps> depsProvider;

  private Provider<Mapper> mapperProvider;

  private Provider<SmsRetrieverObservable> observableProvider;

  private Provider<ProfileRepository> repositoryProvider;

  public UpdateUserInfo_Factory(Provider<ProfileRepository> repositoryProvider,
      Provider<MobileApiUseCaseDeps> depsProvider,
      Provider<SmsRetrieverObservable> observableProvider, Provider<Mapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.depsProvider = depsProvider;
    this.observableProvider = observableProvider;
    this.mapperProvider = mapperProvider;
  }

  public static UpdateUserInfo_Factory create(Provider<ProfileRepository> repositoryProvider,
      Provider<MobileApiUseCaseDeps> depsProvider,
      Provider<SmsRetrieverObservable> observableProvider, Provider<Mapper> mapperProvider) {
    return new UpdateUserInfo_Factory(repositoryProvider, depsProvider, observableProvider, mapperProvider);
  }

  @Override
  public UpdateUserInfo get() {
    // All four argument types differ, so passing them in the wrong order would fail to compile
    // rather than silently swap dependencies.
    return newInstance(repositoryProvider.get(), depsProvider.get(), observableProvider.get(), mapperProvider.get());
  }

  public static UpdateUserInfo newInstance(ProfileRepository repository,
      MobileApiUseCaseDeps deps, SmsRetrieverObservable smsRetrieverObservable, Mapper mapper) {
    return new UpdateUserInfo(repository, deps, smsRetrieverObservable, mapper);
  }
}
