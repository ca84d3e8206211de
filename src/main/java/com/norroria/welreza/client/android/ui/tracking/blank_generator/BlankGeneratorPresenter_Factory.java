/*
 * Creates BlankGeneratorPresenter objects from twenty constructor dependencies plus three
 * base-presenter fields. The constructor dependencies cover connectivity and file helpers, blank
 * download and document-type use cases, autofill loading, saving and suggestion use cases, barcode
 * validation and cached-item search, view-model mappers, user info and an address repository.
 * create stores all twenty-three providers. get() resolves them in a fixed order, constructs the
 * presenter, and then sets sign-out, crash reporting and the scheduler through
 * BasePresenterImpl_MembersInjector. newInstance is the constructor-only path and leaves those
 * three fields to the caller.
 */
package com.norroria.welreza.client.android.ui.tracking.blank_generator;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.AddressSuggestionMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.DocumentsViewModelMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.TrackedItemsMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill.RegAddressAutoFillMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import java.util.Map;

import ru.welreza.android.domain.helper.ConnectivityHelper;
import ru.welreza.android.domain.helper.FileHelper;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.repository.AddressRepository;
import ru.welreza.android.domain.usecase.blanks.DownloadPdfBlank;
import ru.welreza.android.domain.usecase.blanks.GetDocAutoFillSuggestions;
import ru.welreza.android.domain.usecase.blanks.GetDocumentTypes;
import ru.welreza.android.domain.usecase.blanks.GetNamedAutoFillSuggestions;
import ru.welreza.android.domain.usecase.blanks.GetRecentAutoFill;
import ru.welreza.android.domain.usecase.blanks.GetRegAddressAutoFillSuggestions;
import ru.welreza.android.domain.usecase.blanks.LoadAutoFill;
import ru.welreza.android.domain.usecase.blanks.SaveRecentAutoFill;
import ru.welreza.android.domain.usecase.ti.SearchCachedTrackedItems;
import ru.welreza.android.domain.usecase.ti.ValidateBarcode;
import ru.welreza.android.domain.usecase.ud.GetUserInfo;
import ru.welreza.android.domain.usecase.ud.SignOut;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlankGeneratorPresenter_Factory implements Factory<BlankGeneratorPresenter> {
  /**
   * Each provider field is filled by create and is not called until get().
   */
  private Provider<ConnectivityHelper> connectivityHelperProvider;

  private Provider<DownloadPdfBlank> downloadPdfBlankProvider;

  private Provider<GetDocumentTypes> documentTypesProvider;

  private Provider<LoadAutoFill> loadAutoFillProvider;

  private Provider<GetRecentAutoFill> recentAutoFillProvider;

  private Provider<SaveRecentAutoFill> saveRecentAutoFillProvider;

  /**
   * These three suggestion providers are passed in this order to the constructor, directly after
   * the recent-autofill use cases.
   */
  private Provider<GetNamedAutoFillSuggestions> namedAutoFillSuggestionsProvider;

  private Provider<GetDocAutoFillSuggestions> docAutoFillSuggestionsProvider;

  private Provider<GetRegAddressAutoFillSuggestions> regAddressSuggestionsProvider;

  private Provider<SearchCachedTrackedItems> cachedTrackedItemsProvider;

  private Provider<ValidateBarcode> validateBarcodeProvider;

  /**
   * The mapper providers follow the use cases in the constructor's argument order.
   */
  private Provider<DocumentsViewModelMapper> documentsViewModelMapperProvider;

  private Provider<AddressSuggestionMapper> addressSuggestionMapperProvider;

  private Provider<TrackedItemsMapper> trackedItemsMapperProvider;

  /**
   * Passed by position as the nameAutoFillMappers argument. Swapping it with mapProvider2 would
   * still compile, because both are raw Map.
   */
  private Provider<Map> mapProvider;

  /**
   * Passed by position as the docAutoFillMappers argument.
   */
  private Provider<Map> mapProvider2;

  private Provider<RegAddressAutoFillMapper> regAddressAutoFillMapperProvider;

  private Provider<GetUserInfo> userInfoProvider;

  private Provider<FileHelper> fileHelperProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  /**
   * The last three providers feed the base-presenter fields, not the constructor.
   */
  private Provider<SignOut> signOutProvider;

  private Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private Provider<Scheduler> schedulerProvider;

  /**
   * Fills the fields of a fresh instance instead of calling a constructor; a null provider is
   * accepted here and fails only when get() calls it.
   */
  public static BlankGeneratorPresenter_Factory create(
      Provider<ConnectivityHelper> connectivityHelperProvider,
      Provider<DownloadPdfBlank> downloadPdfBlankProvider,
      Provider<GetDocumentTypes> documentTypesProvider,
      Provider<LoadAutoFill> loadAutoFillProvider,
      Provider<GetRecentAutoFill> recentAutoFillProvider,
      Provider<SaveRecentAutoFill> saveRecentAutoFillProvider,
      Provider<GetNamedAutoFillSuggestions> namedAutoFillSuggestionsProvider,
      Provider<GetDocAutoFillSuggestions> docAutoFillSuggestionsProvider,
      Provider<GetRegAddressAutoFillSuggestions> regAddressSuggestionsProvider,
      Provider<SearchCachedTrackedItems> cachedTrackedItemsProvider,
      Provider<ValidateBarcode> validateBarcodeProvider,
      Provider<DocumentsViewModelMapper> documentsViewModelMapperProvider,
      Provider<AddressSuggestionMapper> addressSuggestionMapperProvider,
      Provider<TrackedItemsMapper> trackedItemsMapperProvider, Provider<Map> mapProvider,
      Provider<Map> mapProvider2,
      Provider<RegAddressAutoFillMapper> regAddressAutoFillMapperProvider,
      Provider<GetUserInfo> userInfoProvider, Provider<FileHelper> fileHelperProvider,
      Provider<AddressRepository> addressRepositoryProvider, Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    BlankGeneratorPresenter_Factory factory = new BlankGeneratorPresenter_Factory();
    factory.connectivityHelperProvider = connectivityHelperProvider;
    factory.downloadPdfBlankProvider = downloadPdfBlankProvider;
    factory.documentTypesProvider = documentTypesProvider;
    factory.loadAutoFillProvider = loadAutoFillProvider;
    factory.recentAutoFillProvider = recentAutoFillProvider;
    factory.saveRecentAutoFillProvider = saveRecentAutoFillProvider;
    factory.namedAutoFillSuggestionsProvider = namedAutoFillSuggestionsProvider;
    factory.docAutoFillSuggestionsProvider = docAutoFillSuggestionsProvider;
    factory.regAddressSuggestionsProvider = regAddressSuggestionsProvider;
    factory.cachedTrackedItemsProvider = cachedTrackedItemsProvider;
    factory.validateBarcodeProvider = validateBarcodeProvider;
    factory.documentsViewModelMapperProvider = documentsViewModelMapperProvider;
    factory.addressSuggestionMapperProvider = addressSuggestionMapperProvider;
    factory.trackedItemsMapperProvider = trackedItemsMapperProvider;
    factory.mapProvider = mapProvider;
    factory.mapProvider2 = mapProvider2;
    factory.regAddressAutoFillMapperProvider = regAddressAutoFillMapperProvider;
    factory.userInfoProvider = userInfoProvider;
    factory.fileHelperProvider = fileHelperProvider;
    factory.addressRepositoryProvider = addressRepositoryProvider;
    factory.signOutProvider = signOutProvider;
    factory.crashlyticsManagerProvider = crashlyticsManagerProvider;
    factory.schedulerProvider = schedulerProvider;
    return factory;
  }

  @Override
  public BlankGeneratorPresenter get() {
    // Arguments are resolved left to right in the order of newInstance's parameters. Each provider
    // is called once per get(), so whether dependencies are shared between presenters depends on
    // each provider.
    BlankGeneratorPresenter instance = newInstance(connectivityHelperProvider.get(), downloadPdfBlankProvider.get(), documentTypesProvider.get(), loadAutoFillProvider.get(), recentAutoFillProvider.get(), saveRecentAutoFillProvider.get(), namedAutoFillSuggestionsProvider.get(), docAutoFillSuggestionsProvider.get(), regAddressSuggestionsProvider.get(), cachedTrackedItemsProvider.get(), validateBarcodeProvider.get(), documentsViewModelMapperProvider.get(), addressSuggestionMapperProvider.get(), trackedItemsMapperProvider.get(), mapProvider.get(), mapProvider2.get(), regAddressAutoFillMapperProvider.get(), userInfoProvider.get(), fileHelperProvider.get(), addressRepositoryProvider.get());
    // The base fields are set after construction, so the presenter's constructor cannot see them.
    BasePresenterImpl_MembersInjector.injectSignOut(instance, signOutProvider.get());
    BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BasePresenterImpl_MembersInjector.injectScheduler(instance, schedulerProvider.get());
    return instance;
  }

  /**
   * All arguments are positional; the two raw Map parameters must arrive with the name mappers
   * first and the document mappers second.
   */
  public static BlankGeneratorPresenter newInstance(ConnectivityHelper connectivityHelper,
      DownloadPdfBlank downloadPdfBlank, GetDocumentTypes documentTypes,
      LoadAutoFill loadAutoFill, GetRecentAutoFill recentAutoFill,
      SaveRecentAutoFill saveRecentAutoFill,
      GetNamedAutoFillSuggestions namedAutoFillSuggestions,
      GetDocAutoFillSuggestions docAutoFillSuggestions,
      GetRegAddressAutoFillSuggestions regAddressAutoFillSuggestions,
      SearchCachedTrackedItems searchCachedTrackedItems, ValidateBarcode validateBarcode,
      DocumentsViewModelMapper documentsViewModelMapper,
      AddressSuggestionMapper addressSuggestionMapper, TrackedItemsMapper trackedItemsMapper,
      Map nameAutoFillMappers,
      Map docAutoFillMappers,
      RegAddressAutoFillMapper regAddressAutoFillMapper, GetUserInfo userInfo,
      FileHelper fileHelper, AddressRepository addressRepository) {
    return new BlankGeneratorPresenter(connectivityHelper, downloadPdfBlank, documentTypes, loadAutoFill, recentAutoFill, saveRecentAutoFill, namedAutoFillSuggestions, docAutoFillSuggestions, regAddressAutoFillSuggestions, searchCachedTrackedItems, validateBarcode, documentsViewModelMapper, addressSuggestionMapper, trackedItemsMapper, nameAutoFillMappers, docAutoFillMappers, regAddressAutoFillMapper, userInfo, fileHelper, addressRepository);
  }
}
