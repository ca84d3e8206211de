/*
 * Dagger factory for MixedSearchPresenter. It holds one provider per dependency, and on each get()
 * it builds a new presenter through newInstance and then fills the three base-presenter fields.
 * Construction and field injection are split because the presenter's constructor takes only the
 * use case, mapper and repository. Sign-out, crash reporting and the scheduler are set afterwards
 * through BasePresenterImpl_MembersInjector.
 */
package com.norroria.welreza.client.android.ui.po.search;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.AddressSuggestionViewModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.repository.AddressRepository;
import ru.welreza.android.domain.usecase.po.GetPostOffice;
import ru.welreza.android.domain.usecase.ud.SignOut;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MixedSearchPresenter_Factory implements Factory<MixedSearchPresenter> {
  /**
   * The first three providers feed the constructor; the last three feed fields written after
   * construction.
   */
  private final Provider<GetPostOffice> getPostOfficeProvider;

  private final Provider<AddressSuggestionViewModelMapper> addressMapperProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<SignOut> signOutProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<Scheduler> schedulerProvider;

  public MixedSearchPresenter_Factory(Provider<GetPostOffice> getPostOfficeProvider,
      Provider<AddressSuggestionViewModelMapper> addressMapperProvider,
      Provider<AddressRepository> addressRepositoryProvider, Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    this.getPostOfficeProvider = getPostOfficeProvider;
    this.addressMapperProvider = addressMapperProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.signOutProvider = signOutProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MixedSearchPresenter get() {
    // Every provider is asked again on each call, so no presenter is cached at this level, and any
    // reuse has to come from whatever wraps this factory.
    MixedSearchPresenter instance = newInstance(getPostOfficeProvider.get(), addressMapperProvider.get(), addressRepositoryProvider.get());
    // These field writes run after the constructor, so the presenter's constructor cannot rely on
    // the three values.
    BasePresenterImpl_MembersInjector.injectSignOut(instance, signOutProvider.get());
    BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BasePresenterImpl_MembersInjector.injectScheduler(instance, schedulerProvider.get());
    return instance;
  }

  /**
   * Static creation entry point; it only stores the providers and calls none of them.
   */
  public static MixedSearchPresenter_Factory create(
      Provider<GetPostOffice> getPostOfficeProvider,
      Provider<AddressSuggestionViewModelMapper> addressMapperProvider,
      Provider<AddressRepository> addressRepositoryProvider, Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    return new MixedSearchPresenter_Factory(getPostOfficeProvider, addressMapperProvider, addressRepositoryProvider, signOutProvider, crashlyticsManagerProvider, schedulerProvider);
  }

  /**
   * Builds the presenter without the base-presenter fields; callers must set them through
   * BasePresenterImpl_MembersInjector, as get() does.
   */
  public static MixedSearchPresenter newInstance(GetPostOffice getPostOffice,
      AddressSuggestionViewModelMapper addressMapper, AddressRepository addressRepository) {
    return new MixedSearchPresenter(getPostOffice, addressMapper, addressRepository);
  }
}
