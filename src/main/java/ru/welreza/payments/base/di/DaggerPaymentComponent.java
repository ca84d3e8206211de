/*
 * Builds the object graph for the payment screens from one PaymentModule. The Builder takes the
 * module, and the component's constructor wires the providers in four ordered steps. The module
 * supplies the app context, Gson, a Retrofit instance built on that Gson, and one service per
 * feature made from that Retrofit; services feed repositories, which feed the screen view models.
 * Services, repositories and the external auth protocol are memoized once per component, while
 * each view model provider builds a new object on every get(). Two maps keyed by view model class
 * feed one combined view model factory, which fragments and dialogs receive lazily through the
 * inject methods.
 */
package ru.welreza.payments.base.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import ru.welreza.payments.base.ui.BaseBottomDialogFragment;
import ru.welreza.payments.base.ui.BaseBottomDialogFragment_MembersInjector;
import ru.welreza.payments.base.ui.BaseDialogFragment;
import ru.welreza.payments.base.ui.BaseDialogFragment_MembersInjector;
import ru.welreza.payments.base.ui.BaseFragment;
import ru.welreza.payments.base.ui.BaseFragment_MembersInjector;
import ru.welreza.payments.base.ui.MainViewModel;
import ru.welreza.payments.base.ui.MainViewModel_Factory;
import ru.welreza.payments.base.ui.SimpleWebViewViewModel;
import ru.welreza.payments.base.ui.SimpleWebViewViewModel_Factory;
import ru.welreza.payments.base.ui.SimpleWebViewViewModel_Factory_Impl;
import ru.welreza.payments.data.repositories.AdvicesRepositoryImp_Factory;
import ru.welreza.payments.data.repositories.ChargesRepositoryImp_Factory;
import ru.welreza.payments.data.repositories.HistoryRepositoryImp_Factory;
import ru.welreza.payments.data.repositories.PaymentCardRepositoryImpl_Factory;
import ru.welreza.payments.data.repositories.PaymentStartParamsRepositoryImp_Factory;
import ru.welreza.payments.data.repositories.TaxDetailsRepositoryImp_Factory;
import ru.welreza.payments.data.repositories.TransferRepositoryImp_Factory;
import ru.welreza.payments.data.repositories.ZagsRepositoryImpl_Factory;
import ru.welreza.payments.features.advices.ui.AdviceViewModel;
import ru.welreza.payments.features.advices.ui.AdviceViewModel_Factory;
import ru.welreza.payments.features.auto_fines.ui.FineAddDocumentDialogViewModel;
import ru.welreza.payments.features.auto_fines.ui.FineAddDocumentDialogViewModel_Factory;
import ru.welreza.payments.features.auto_fines.ui.FineAddDocumentViewModel;
import ru.welreza.payments.features.auto_fines.ui.FineAddDocumentViewModel_Factory;
import ru.welreza.payments.features.auto_fines.ui.FineAddDocumentViewModel_Factory_Impl;
import ru.welreza.payments.features.auto_fines.ui.FineConfirmationViewModel;
import ru.welreza.payments.features.auto_fines.ui.FineConfirmationViewModel_Factory;
import ru.welreza.payments.features.auto_fines.ui.FineDetailViewModel;
import ru.welreza.payments.features.auto_fines.ui.FineDetailViewModel_Factory;
import ru.welreza.payments.features.auto_fines.ui.FineDetailViewModel_Factory_Impl;
import ru.welreza.payments.features.auto_fines.ui.FineDocumentsViewModel;
import ru.welreza.payments.features.auto_fines.ui.FineDocumentsViewModel_Factory;
import ru.welreza.payments.features.auto_fines.ui.FineEditDocumentViewModel;
import ru.welreza.payments.features.auto_fines.ui.FineEditDocumentViewModel_Factory;
import ru.welreza.payments.features.auto_fines.ui.FineEditDocumentViewModel_Factory_Impl;
import ru.welreza.payments.features.auto_fines.ui.FineMenuViewModel;
import ru.welreza.payments.features.auto_fines.ui.FineMenuViewModel_Factory;
import ru.welreza.payments.features.auto_fines.ui.FinePaymentDoneViewModel;
import ru.welreza.payments.features.auto_fines.ui.FinePaymentDoneViewModel_Factory;
import ru.welreza.payments.features.auto_fines.ui.FinePaymentDoneViewModel_Factory_Impl;
import ru.welreza.payments.features.auto_fines.ui.FineRequisitesViewModel;
import ru.welreza.payments.features.auto_fines.ui.FineRequisitesViewModel_Factory;
import ru.welreza.payments.features.auto_fines.ui.FineRequisitesViewModel_Factory_Impl;
import ru.welreza.payments.features.auto_fines.ui.FineSearchViewModel;
import ru.welreza.payments.features.auto_fines.ui.FineSearchViewModel_Factory;
import ru.welreza.payments.features.auto_fines.ui.FineSettingsViewModel;
import ru.welreza.payments.features.auto_fines.ui.FineSettingsViewModel_Factory;
import ru.welreza.payments.features.auto_fines.ui.FineUinSearchViewModel;
import ru.welreza.payments.features.auto_fines.ui.FineUinSearchViewModel_Factory;
import ru.welreza.payments.features.auto_fines.ui.FinesViewModel;
import ru.welreza.payments.features.auto_fines.ui.FinesViewModel_Factory;
import ru.welreza.payments.features.auto_fines.ui.FinesViewModel_Factory_Impl;
import ru.welreza.payments.features.gosposhlina.main.ui.GosposhlinaViewModel;
import ru.welreza.payments.features.gosposhlina.main.ui.GosposhlinaViewModel_Factory;
import ru.welreza.payments.features.gosposhlina.zags.ui.ZagsConfirmationViewModel;
import ru.welreza.payments.features.gosposhlina.zags.ui.ZagsConfirmationViewModel_Factory;
import ru.welreza.payments.features.gosposhlina.zags.ui.ZagsPaymentDoneViewModel;
import ru.welreza.payments.features.gosposhlina.zags.ui.ZagsPaymentDoneViewModel_Factory;
import ru.welreza.payments.features.gosposhlina.zags.ui.ZagsPaymentDoneViewModel_Factory_Impl;
import ru.welreza.payments.features.gosposhlina.zags.ui.ZagsPaymentViewModel;
import ru.welreza.payments.features.gosposhlina.zags.ui.ZagsPaymentViewModel_Factory;
import ru.welreza.payments.features.gosposhlina.zags.ui.ZagsRecipientViewModel;
import ru.welreza.payments.features.gosposhlina.zags.ui.ZagsRecipientViewModel_Factory;
import ru.welreza.payments.features.gosposhlina.zags.ui.ZagsRegionViewModel;
import ru.welreza.payments.features.gosposhlina.zags.ui.ZagsRegionViewModel_Factory;
import ru.welreza.payments.features.gosposhlina.zags.ui.ZagsServicesViewModel;
import ru.welreza.payments.features.gosposhlina.zags.ui.ZagsServicesViewModel_Factory;
import ru.welreza.payments.features.history.domain.HistoryRepository;
import ru.welreza.payments.features.history.ui.HistoryFilterViewModel;
import ru.welreza.payments.features.history.ui.HistoryFilterViewModel_Factory;
import ru.welreza.payments.features.history.ui.HistoryViewModel;
import ru.welreza.payments.features.history.ui.HistoryViewModel_Factory;
import ru.welreza.payments.features.payment.ui.AuthDialogViewModel;
import ru.welreza.payments.features.payment.ui.AuthDialogViewModel_Factory;
import ru.welreza.payments.features.payment.ui.PaymentCardViewModel;
import ru.welreza.payments.features.payment.ui.PaymentCardViewModel_Factory;
import ru.welreza.payments.features.payment.ui.PaymentDoneDialogViewModel;
import ru.welreza.payments.features.payment.ui.PaymentDoneDialogViewModel_Factory;
import ru.welreza.payments.features.payment.ui.RecipientAddressViewModel;
import ru.welreza.payments.features.payment.ui.RecipientAddressViewModel_Factory;
import ru.welreza.payments.features.payment.ui.RecipientAddressViewModel_Factory_Impl;
import ru.welreza.payments.features.payment.ui.SelectCardDialogViewModel;
import ru.welreza.payments.features.payment.ui.SelectCardDialogViewModel_Factory;
import ru.welreza.payments.features.payment.ui.ViewCheckViewModel;
import ru.welreza.payments.features.payment.ui.ViewCheckViewModel_Factory;
import ru.welreza.payments.features.scan.ui.ScanViewModel;
import ru.welreza.payments.features.scan.ui.ScanViewModel_Factory;
import ru.welreza.payments.features.tax.ui.TaxConfirmationViewModel;
import ru.welreza.payments.features.tax.ui.TaxConfirmationViewModel_Factory;
import ru.welreza.payments.features.tax.ui.TaxPayerInfoViewModel;
import ru.welreza.payments.features.tax.ui.TaxPayerInfoViewModel_Factory;
import ru.welreza.payments.features.tax.ui.TaxPaymentDoneViewModel;
import ru.welreza.payments.features.tax.ui.TaxPaymentDoneViewModel_Factory;
import ru.welreza.payments.features.tax.ui.TaxPaymentDoneViewModel_Factory_Impl;
import ru.welreza.payments.features.tax.ui.TaxPaymentInfoViewModel;
import ru.welreza.payments.features.tax.ui.TaxPaymentInfoViewModel_Factory;
import ru.welreza.payments.features.tax.ui.TaxRecipientInfoViewModel;
import ru.welreza.payments.features.tax.ui.TaxRecipientInfoViewModel_Factory;
import ru.welreza.payments.features.uid_tax.ui.UidTaxAddDocumentViewModel;
import ru.welreza.payments.features.uid_tax.ui.UidTaxAddDocumentViewModel_Factory;
import ru.welreza.payments.features.uid_tax.ui.UidTaxConfirmationViewModel;
import ru.welreza.payments.features.uid_tax.ui.UidTaxConfirmationViewModel_Factory;
import ru.welreza.payments.features.uid_tax.ui.UidTaxDetailViewModel;
import ru.welreza.payments.features.uid_tax.ui.UidTaxDetailViewModel_Factory;
import ru.welreza.payments.features.uid_tax.ui.UidTaxDetailViewModel_Factory_Impl;
import ru.welreza.payments.features.uid_tax.ui.UidTaxDocumentsViewModel;
import ru.welreza.payments.features.uid_tax.ui.UidTaxDocumentsViewModel_Factory;
import ru.welreza.payments.features.uid_tax.ui.UidTaxEditDocumentViewModel;
import ru.welreza.payments.features.uid_tax.ui.UidTaxEditDocumentViewModel_Factory;
import ru.welreza.payments.features.uid_tax.ui.UidTaxEditDocumentViewModel_Factory_Impl;
import ru.welreza.payments.features.uid_tax.ui.UidTaxMenuViewModel;
import ru.welreza.payments.features.uid_tax.ui.UidTaxMenuViewModel_Factory;
import ru.welreza.payments.features.uid_tax.ui.UidTaxPaymentDoneViewModel;
import ru.welreza.payments.features.uid_tax.ui.UidTaxPaymentDoneViewModel_Factory;
import ru.welreza.payments.features.uid_tax.ui.UidTaxPaymentDoneViewModel_Factory_Impl;
import ru.welreza.payments.features.uid_tax.ui.UidTaxRequisitesViewModel;
import ru.welreza.payments.features.uid_tax.ui.UidTaxRequisitesViewModel_Factory;
import ru.welreza.payments.features.uid_tax.ui.UidTaxRequisitesViewModel_Factory_Impl;
import ru.welreza.payments.features.uid_tax.ui.UidTaxSearchViewModel;
import ru.welreza.payments.features.uid_tax.ui.UidTaxSearchViewModel_Factory;
import ru.welreza.payments.features.uid_tax.ui.UidTaxSettingsViewModel;
import ru.welreza.payments.features.uid_tax.ui.UidTaxSettingsViewModel_Factory;
import ru.welreza.payments.features.uid_tax.ui.UidTaxUinSearchViewModel;
import ru.welreza.payments.features.uid_tax.ui.UidTaxUinSearchViewModel_Factory;
import ru.welreza.payments.features.uid_tax.ui.UidTaxesViewModel;
import ru.welreza.payments.features.uid_tax.ui.UidTaxesViewModel_Factory;
import ru.welreza.payments.features.uid_tax.ui.UidTaxesViewModel_Factory_Impl;

/**
 * Callers reach a component only through builder(); this outer class holds no state of its own.
 */
@DaggerGenerated
public final class DaggerPaymentComponent {
  /**
   * Returns a fresh Builder on each call, so separate components can be built, and each one
   * memoizes its own services and repositories.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the module before the component exists; the module is its only setting.
   */
  public static final class Builder {
    /**
     * Stays null until setModule is called, and build() checks that.
     */
    private PaymentModule module;

    /**
     * Throws IllegalStateException if setModule was never called, so no component is made without
     * a module. Each call builds a new component, so two build() calls on one Builder give two
     * independent graphs that read the same module.
     */
    public PaymentComponent build() {
      Preconditions.checkBuilderRequirement(module, PaymentModule.class);
      return new PaymentComponentImpl(module);
    }

    /**
     * Rejects null at once with NullPointerException rather than at build(). A second call
     * replaces the module set earlier. Returns this so calls can be chained.
     */
    public Builder setModule(PaymentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Private, so DaggerPaymentComponent.builder() is the only way to get a Builder.
     */
    private Builder() {}
  }

  /**
   * The provider fields use the raw dagger.internal.Provider type, so values read from them need
   * casts, as historyRepository() shows. The constructor assigns each field once, and the inject
   * methods and historyRepository() only read them afterwards.
   */
  private static final class PaymentComponentImpl implements PaymentComponent {
    /**
     * Memoized app context, passed to each repository and each view model factory created below.
     */
    private Provider appContextProvider;

    /**
     * Assisted view models keep two fields. The _Factory object is stored so the matching
     * _Factory_Impl call can wrap it, and only the wrapped provider goes into
     * viewModelProvidersProvider.
     */
    private SimpleWebViewViewModel_Factory simpleWebViewViewModelFactory;

    private Provider simpleWebViewViewModelFactoryProvider;

    /**
     * One Gson per component, shared by Retrofit and by the repositories that take it, so all of
     * them use the same instance.
     */
    private Provider gsonProvider;

    /**
     * Built from gsonProvider. Each feature service below is created from this single Retrofit
     * provider.
     */
    private Provider retrofitProvider;

    private Provider chargesServiceProvider;

    private Provider chargesRepositoryProvider;

    private UidTaxesViewModel_Factory uidTaxesViewModelFactory;

    private Provider uidTaxesViewModelFactoryProvider;

    private UidTaxEditDocumentViewModel_Factory uidTaxEditDocumentViewModelFactory;

    private Provider uidTaxEditDocumentViewModelFactoryProvider;

    private Provider transferServiceProvider;

    /**
     * Unscoped provider that would build a new transfer repository on each get(). It is read only
     * to be wrapped in transferRepositoryProvider, and every consumer uses that memoized field
     * instead. paymentCardRepositoryImplProvider, paymentStartParamsRepositoryImpProvider and
     * zagsRepositoryImplProvider follow the same pattern.
     */
    private Provider transferRepositoryImpProvider;

    private Provider transferRepositoryProvider;

    private Provider paymentCardServiceProvider;

    private Provider paymentCardRepositoryImplProvider;

    private Provider paymentCardRepositoryProvider;

    private Provider paymentStartParamsRepositoryImpProvider;

    private Provider paymentStartParamsRepositoryProvider;

    private UidTaxDetailViewModel_Factory uidTaxDetailViewModelFactory;

    private Provider uidTaxDetailViewModelFactoryProvider;

    private UidTaxRequisitesViewModel_Factory uidTaxRequisitesViewModelFactory;

    private Provider uidTaxRequisitesViewModelFactoryProvider;

    private UidTaxPaymentDoneViewModel_Factory uidTaxPaymentDoneViewModelFactory;

    private Provider uidTaxPaymentDoneViewModelFactoryProvider;

    private Provider taxService;

    private Provider taxDetailsRepositoryProvider;

    private TaxPaymentDoneViewModel_Factory taxPaymentDoneViewModelFactory;

    private Provider taxPaymentDoneViewModelFactoryProvider;

    private FinesViewModel_Factory finesViewModelFactory;

    private Provider finesViewModelFactoryProvider;

    private FineAddDocumentViewModel_Factory fineAddDocumentViewModelFactory;

    private Provider fineAddDocumentViewModelFactoryProvider;

    private FineEditDocumentViewModel_Factory fineEditDocumentViewModelFactory;

    private Provider fineEditDocumentViewModelFactoryProvider;

    private FineDetailViewModel_Factory fineDetailViewModelFactory;

    private Provider fineDetailViewModelFactoryProvider;

    private FineRequisitesViewModel_Factory fineRequisitesViewModelFactory;

    private Provider fineRequisitesViewModelFactoryProvider;

    private FinePaymentDoneViewModel_Factory finePaymentDoneViewModelFactory;

    private Provider finePaymentDoneViewModelFactoryProvider;

    private RecipientAddressViewModel_Factory recipientAddressViewModelFactory;

    private Provider recipientAddressViewModelFactoryProvider;

    private ZagsPaymentDoneViewModel_Factory zagsPaymentDoneViewModelFactory;

    private Provider zagsPaymentDoneViewModelFactoryProvider;

    /**
     * Map of the fifteen assisted factories keyed by view model class. MapFactory resolves each
     * entry's provider whenever this provider's get() is called, so the map holds values, not
     * providers.
     */
    private Provider viewModelProvidersProvider;

    private Provider mainViewModelProvider;

    private Provider advicesServiceProvider;

    private Provider advicesRepositoryProvider;

    private Provider adviceViewModelProvider;

    private Provider uidTaxMenuViewModelProvider;

    private Provider uidTaxSearchViewModelProvider;

    private Provider uidTaxUinSearchViewModelProvider;

    private Provider uidTaxSettingsViewModelProvider;

    private Provider uidTaxDocumentsViewModelProvider;

    private Provider uidTaxAddDocumentViewModelProvider;

    private Provider uidTaxConfirmationViewModelProvider;

    private Provider taxPayerInfoViewModelProvider;

    private Provider taxConfirmationViewModelProvider;

    private Provider taxPaymentInfoViewModelProvider;

    private Provider taxRecipientInfoViewModelProvider;

    private Provider fineMenuViewModelProvider;

    private Provider fineSearchViewModelProvider;

    private Provider fineUinSearchViewModelProvider;

    private Provider fineSettingsViewModelProvider;

    private Provider fineDocumentsViewModelProvider;

    private Provider fineAddDocumentDialogViewModelProvider;

    private Provider fineConfirmationViewModelProvider;

    /**
     * Memoized, so the auth dialog view models built by this component share one protocol object.
     */
    private Provider externalAuthProtocolProvider;

    private Provider authDialogViewModelProvider;

    private Provider selectCardDialogViewModelProvider;

    private Provider paymentCardViewModelProvider;

    private Provider paymentDoneDialogViewModelProvider;

    private Provider viewCheckViewModelProvider;

    private Provider historyServiceProvider;

    private Provider historyRepositoryProvider;

    private Provider historyFilterViewModelProvider;

    private Provider historyViewModelProvider;

    private Provider scanViewModelProvider;

    private Provider gosposhlinaViewModelProvider;

    private Provider zagsServiceProvider;

    private Provider zagsRepositoryImplProvider;

    private Provider zagsRepositoryProvider;

    private Provider zagsRegionViewModelProvider;

    private Provider zagsPaymentViewModelProvider;

    private Provider zagsRecipientViewModelProvider;

    private Provider zagsServicesViewModelProvider;

    private Provider zagsConfirmationViewModelProvider;

    /**
     * Map of view model class to an unresolved provider. Looking up an entry builds nothing until
     * the caller invokes get() on that provider.
     */
    private Provider viewModelProviderMapProvider;

    /**
     * Memoized factory that combines both maps. It is the object that fragments and dialogs
     * receive.
     */
    private Provider injectingViewModelFactoryProvider;

    private final PaymentComponentImpl component = this;

    /**
     * The four init steps must run in this order because each one reads fields that earlier steps
     * assign. For example, initZagsAndHistoryProviders reads historyServiceProvider from
     * initMenuAndCardProviders and viewModelProvidersProvider from initTaxAndFineProviders.
     * Reordering the steps would pass null providers into the factories' create calls.
     */
    private PaymentComponentImpl(PaymentModule module) {
      initCoreProviders(module);
      initTaxAndFineProviders(module);
      initMenuAndCardProviders(module);
      initZagsAndHistoryProviders(module);
    }

    /**
     * Sets up the shared base (app context, Gson, Retrofit) and the charges, transfer, card and
     * start-params repositories. It does this before the uid tax view model factories, which need
     * those repositories.
     */
    private void initCoreProviders(PaymentModule module) {
      // DoubleCheck makes the module's app context method run at most once per component, and it
      // runs lazily on the first get(). Later calls return the cached value, with synchronized
      // double-checked locking guarding the first call.
      this.appContextProvider = DoubleCheck.provider(PaymentModule_ProvideAppContextProviderFactory.create(module));
      this.simpleWebViewViewModelFactory = SimpleWebViewViewModel_Factory.create(this.appContextProvider);
      this.simpleWebViewViewModelFactoryProvider = SimpleWebViewViewModel_Factory_Impl.createFactoryProvider(this.simpleWebViewViewModelFactory);
      this.gsonProvider = DoubleCheck.provider(PaymentModule_ProvideGsonFactory.create(module));
      // Must come after gsonProvider because its factory receives it. Memoizing it means the
      // Retrofit object is built once, on the first get() from any service.
      this.retrofitProvider = DoubleCheck.provider(PaymentModule_ProvideRetrofitOptFactory.create(module, this.gsonProvider));
      // Services are memoized per component. Each is created from the shared Retrofit the first
      // time something asks for it.
      this.chargesServiceProvider = DoubleCheck.provider(PaymentModule_ProvideChargesServiceFactory.create(module, this.retrofitProvider));
      // The charges repository reads the charges service, the context and Gson. Memoizing it means
      // every uid tax and fine view model that takes it works against the same repository object.
      this.chargesRepositoryProvider = DoubleCheck.provider(ChargesRepositoryImp_Factory.create(this.chargesServiceProvider, this.appContextProvider, this.gsonProvider));
      // The uid tax list and edit-document factories need only the charges repository and the
      // context, so they can be created as soon as chargesRepositoryProvider exists. The detail
      // factory must wait for three more repositories.
      this.uidTaxesViewModelFactory = UidTaxesViewModel_Factory.create(this.chargesRepositoryProvider, this.appContextProvider);
      this.uidTaxesViewModelFactoryProvider = UidTaxesViewModel_Factory_Impl.createProvider(this.uidTaxesViewModelFactory);
      this.uidTaxEditDocumentViewModelFactory = UidTaxEditDocumentViewModel_Factory.create(this.chargesRepositoryProvider, this.appContextProvider);
      this.uidTaxEditDocumentViewModelFactoryProvider = UidTaxEditDocumentViewModel_Factory_Impl.createProvider(this.uidTaxEditDocumentViewModelFactory);
      this.transferServiceProvider = DoubleCheck.provider(PaymentModule_ProvideTransferServiceFactory.create(module, this.retrofitProvider));
      this.transferRepositoryImpProvider = TransferRepositoryImp_Factory.create(this.transferServiceProvider, this.gsonProvider, this.appContextProvider);
      this.transferRepositoryProvider = DoubleCheck.provider(this.transferRepositoryImpProvider);
      this.paymentCardServiceProvider = DoubleCheck.provider(PaymentModule_ProvidePaymentCardServiceFactory.create(module, this.retrofitProvider));
      this.paymentCardRepositoryImplProvider = PaymentCardRepositoryImpl_Factory.create(this.paymentCardServiceProvider, this.appContextProvider, this.gsonProvider);
      this.paymentCardRepositoryProvider = DoubleCheck.provider(this.paymentCardRepositoryImplProvider);
      this.paymentStartParamsRepositoryImpProvider = PaymentStartParamsRepositoryImp_Factory.create(this.appContextProvider, this.gsonProvider);
      this.paymentStartParamsRepositoryProvider = DoubleCheck.provider(this.paymentStartParamsRepositoryImpProvider);
      // This shows how sharing works. A uid tax detail view model built here and a fine detail
      // view model built in the next step receive the same four memoized repository providers, so
      // both see one transfer repository and one card repository.
      this.uidTaxDetailViewModelFactory = UidTaxDetailViewModel_Factory.create(this.chargesRepositoryProvider, this.transferRepositoryProvider, this.paymentCardRepositoryProvider, this.paymentStartParamsRepositoryProvider, this.appContextProvider);
      this.uidTaxDetailViewModelFactoryProvider = UidTaxDetailViewModel_Factory_Impl.createProvider(this.uidTaxDetailViewModelFactory);
      this.uidTaxRequisitesViewModelFactory = UidTaxRequisitesViewModel_Factory.create(this.appContextProvider);
      this.uidTaxRequisitesViewModelFactoryProvider = UidTaxRequisitesViewModel_Factory_Impl.createProvider(this.uidTaxRequisitesViewModelFactory);
      // The payment-done factories (here and for tax, fines and zags) read the transfer and
      // start-params repositories but never the card repository.
      this.uidTaxPaymentDoneViewModelFactory = UidTaxPaymentDoneViewModel_Factory.create(this.transferRepositoryProvider, this.paymentStartParamsRepositoryProvider, this.appContextProvider);
      this.uidTaxPaymentDoneViewModelFactoryProvider = UidTaxPaymentDoneViewModel_Factory_Impl.createProvider(this.uidTaxPaymentDoneViewModelFactory);
    }

    /**
     * Reads retrofitProvider, gsonProvider, appContextProvider and the memoized repositories from
     * initCoreProviders, so it must run after that step. It adds the tax details repository, the
     * fine factories, the assisted map, and the main and advice providers.
     */
    private void initTaxAndFineProviders(PaymentModule module) {
      // Memoized like the other services. Only the tax details repository on the next line reads
      // it.
      this.taxService = DoubleCheck.provider(PaymentModule_ProvideTaxServiceFactory.create(module, this.retrofitProvider));
      this.taxDetailsRepositoryProvider = DoubleCheck.provider(TaxDetailsRepositoryImp_Factory.create(this.taxService, this.appContextProvider, this.gsonProvider));
      // The tax payment-done factory combines the tax details repository with the shared transfer
      // and start-params repositories, so it needs both this step and the previous one.
      this.taxPaymentDoneViewModelFactory = TaxPaymentDoneViewModel_Factory.create(this.taxDetailsRepositoryProvider, this.transferRepositoryProvider, this.paymentStartParamsRepositoryProvider, this.appContextProvider);
      this.taxPaymentDoneViewModelFactoryProvider = TaxPaymentDoneViewModel_Factory_Impl.createFactoryProvider(this.taxPaymentDoneViewModelFactory);
      this.finesViewModelFactory = FinesViewModel_Factory.create(this.chargesRepositoryProvider, this.appContextProvider);
      this.finesViewModelFactoryProvider = FinesViewModel_Factory_Impl.create(this.finesViewModelFactory);
      this.fineAddDocumentViewModelFactory = FineAddDocumentViewModel_Factory.create(this.chargesRepositoryProvider, this.appContextProvider);
      this.fineAddDocumentViewModelFactoryProvider = FineAddDocumentViewModel_Factory_Impl.create(this.fineAddDocumentViewModelFactory);
      this.fineEditDocumentViewModelFactory = FineEditDocumentViewModel_Factory.create(this.chargesRepositoryProvider, this.appContextProvider);
      this.fineEditDocumentViewModelFactoryProvider = FineEditDocumentViewModel_Factory_Impl.create(this.fineEditDocumentViewModelFactory);
      this.fineDetailViewModelFactory = FineDetailViewModel_Factory.create(this.chargesRepositoryProvider, this.transferRepositoryProvider, this.paymentCardRepositoryProvider, this.paymentStartParamsRepositoryProvider, this.appContextProvider);
      this.fineDetailViewModelFactoryProvider = FineDetailViewModel_Factory_Impl.create(this.fineDetailViewModelFactory);
      // The requisites factories, like the recipient-address factory below, depend only on the app
      // context.
      this.fineRequisitesViewModelFactory = FineRequisitesViewModel_Factory.create(this.appContextProvider);
      this.fineRequisitesViewModelFactoryProvider = FineRequisitesViewModel_Factory_Impl.create(this.fineRequisitesViewModelFactory);
      this.finePaymentDoneViewModelFactory = FinePaymentDoneViewModel_Factory.create(this.transferRepositoryProvider, this.paymentStartParamsRepositoryProvider, this.appContextProvider);
      this.finePaymentDoneViewModelFactoryProvider = FinePaymentDoneViewModel_Factory_Impl.create(this.finePaymentDoneViewModelFactory);
      this.recipientAddressViewModelFactory = RecipientAddressViewModel_Factory.create(this.appContextProvider);
      this.recipientAddressViewModelFactoryProvider = RecipientAddressViewModel_Factory_Impl.createFactoryProvider(this.recipientAddressViewModelFactory);
      this.zagsPaymentDoneViewModelFactory = ZagsPaymentDoneViewModel_Factory.create(this.transferRepositoryProvider, this.paymentStartParamsRepositoryProvider, this.appContextProvider);
      this.zagsPaymentDoneViewModelFactoryProvider = ZagsPaymentDoneViewModel_Factory_Impl.create(this.zagsPaymentDoneViewModelFactory);
      // Assisted factories of view models that take saved state
      this.viewModelProvidersProvider = MapFactory.builder(15)
          .put(SimpleWebViewViewModel.class, this.simpleWebViewViewModelFactoryProvider)
          .put(UidTaxesViewModel.class, this.uidTaxesViewModelFactoryProvider)
          .put(UidTaxEditDocumentViewModel.class, this.uidTaxEditDocumentViewModelFactoryProvider)
          .put(UidTaxDetailViewModel.class, this.uidTaxDetailViewModelFactoryProvider)
          .put(UidTaxRequisitesViewModel.class, this.uidTaxRequisitesViewModelFactoryProvider)
          .put(UidTaxPaymentDoneViewModel.class, this.uidTaxPaymentDoneViewModelFactoryProvider)
          .put(TaxPaymentDoneViewModel.class, this.taxPaymentDoneViewModelFactoryProvider)
          .put(FinesViewModel.class, this.finesViewModelFactoryProvider)
          .put(FineAddDocumentViewModel.class, this.fineAddDocumentViewModelFactoryProvider)
          .put(FineEditDocumentViewModel.class, this.fineEditDocumentViewModelFactoryProvider)
          .put(FineDetailViewModel.class, this.fineDetailViewModelFactoryProvider)
          .put(FineRequisitesViewModel.class, this.fineRequisitesViewModelFactoryProvider)
          .put(FinePaymentDoneViewModel.class, this.finePaymentDoneViewModelFactoryProvider)
          .put(RecipientAddressViewModel.class, this.recipientAddressViewModelFactoryProvider)
          .put(ZagsPaymentDoneViewModel.class, this.zagsPaymentDoneViewModelFactoryProvider)
          .build();
      // Main, advice and the providers in later steps are plain view model providers. Each get()
      // constructs a new view model, while the repositories passed in stay shared.
      this.mainViewModelProvider = MainViewModel_Factory.create(this.chargesRepositoryProvider, this.transferRepositoryProvider, this.paymentStartParamsRepositoryProvider, this.appContextProvider);
      // The advices service and repository are created only in this step, and
      // adviceViewModelProvider is their only consumer.
      this.advicesServiceProvider = DoubleCheck.provider(PaymentModule_ProvideAdvicesServiceFactory.create(module, this.retrofitProvider));
      this.advicesRepositoryProvider = DoubleCheck.provider(AdvicesRepositoryImp_Factory.create(this.advicesServiceProvider, this.appContextProvider, this.gsonProvider));
      this.adviceViewModelProvider = AdviceViewModel_Factory.create(this.advicesRepositoryProvider, this.appContextProvider);
    }

    /**
     * Builds the plain providers for the uid tax, tax, fine and payment card screens, plus the
     * external auth protocol and the history service. It reads repositories from both earlier
     * steps, including taxDetailsRepositoryProvider from initTaxAndFineProviders.
     */
    private void initMenuAndCardProviders(PaymentModule module) {
      this.uidTaxMenuViewModelProvider = UidTaxMenuViewModel_Factory.create(this.chargesRepositoryProvider, this.paymentStartParamsRepositoryProvider, this.appContextProvider);
      this.uidTaxSearchViewModelProvider = UidTaxSearchViewModel_Factory.create(this.chargesRepositoryProvider, this.appContextProvider);
      this.uidTaxUinSearchViewModelProvider = UidTaxUinSearchViewModel_Factory.create(this.chargesRepositoryProvider, this.appContextProvider);
      this.uidTaxSettingsViewModelProvider = UidTaxSettingsViewModel_Factory.create(this.appContextProvider);
      this.uidTaxDocumentsViewModelProvider = UidTaxDocumentsViewModel_Factory.create(this.chargesRepositoryProvider, this.appContextProvider);
      this.uidTaxAddDocumentViewModelProvider = UidTaxAddDocumentViewModel_Factory.create(this.chargesRepositoryProvider, this.appContextProvider);
      // The uid tax, fine and zags confirmation providers take the same three inputs: transfer
      // repository, card repository and context. None of them takes the charges repository.
      this.uidTaxConfirmationViewModelProvider = UidTaxConfirmationViewModel_Factory.create(this.transferRepositoryProvider, this.paymentCardRepositoryProvider, this.appContextProvider);
      // The tax screens read taxDetailsRepositoryProvider, so this step must run after
      // initTaxAndFineProviders has assigned it.
      this.taxPayerInfoViewModelProvider = TaxPayerInfoViewModel_Factory.create(this.taxDetailsRepositoryProvider, this.appContextProvider);
      this.taxConfirmationViewModelProvider = TaxConfirmationViewModel_Factory.create(this.taxDetailsRepositoryProvider, this.transferRepositoryProvider, this.paymentCardRepositoryProvider, this.appContextProvider);
      this.taxPaymentInfoViewModelProvider = TaxPaymentInfoViewModel_Factory.create(this.taxDetailsRepositoryProvider, this.transferRepositoryProvider, this.paymentCardRepositoryProvider, this.paymentStartParamsRepositoryProvider, this.appContextProvider);
      this.taxRecipientInfoViewModelProvider = TaxRecipientInfoViewModel_Factory.create(this.taxDetailsRepositoryProvider, this.appContextProvider);
      this.fineMenuViewModelProvider = FineMenuViewModel_Factory.create(this.chargesRepositoryProvider, this.paymentStartParamsRepositoryProvider, this.appContextProvider);
      this.fineSearchViewModelProvider = FineSearchViewModel_Factory.create(this.chargesRepositoryProvider, this.appContextProvider);
      this.fineUinSearchViewModelProvider = FineUinSearchViewModel_Factory.create(this.chargesRepositoryProvider, this.appContextProvider);
      this.fineSettingsViewModelProvider = FineSettingsViewModel_Factory.create(this.appContextProvider);
      this.fineDocumentsViewModelProvider = FineDocumentsViewModel_Factory.create(this.chargesRepositoryProvider, this.appContextProvider);
      this.fineAddDocumentDialogViewModelProvider = FineAddDocumentDialogViewModel_Factory.create(this.appContextProvider);
      this.fineConfirmationViewModelProvider = FineConfirmationViewModel_Factory.create(this.transferRepositoryProvider, this.paymentCardRepositoryProvider, this.appContextProvider);
      // Memoized once per component. Only authDialogViewModelProvider on the next line reads it.
      this.externalAuthProtocolProvider = DoubleCheck.provider(PaymentModule_ProvideExternalAuthProtocolFactory.create(module));
      // The auth dialog view model is the only one given the external auth protocol, together with
      // the card and start-params repositories.
      this.authDialogViewModelProvider = AuthDialogViewModel_Factory.create(this.externalAuthProtocolProvider, this.paymentCardRepositoryProvider, this.paymentStartParamsRepositoryProvider, this.appContextProvider);
      this.selectCardDialogViewModelProvider = SelectCardDialogViewModel_Factory.create(this.paymentCardRepositoryProvider, this.appContextProvider);
      this.paymentCardViewModelProvider = PaymentCardViewModel_Factory.create(this.transferRepositoryProvider, this.paymentCardRepositoryProvider, this.paymentStartParamsRepositoryProvider, this.appContextProvider);
      this.paymentDoneDialogViewModelProvider = PaymentDoneDialogViewModel_Factory.create(this.appContextProvider);
      this.viewCheckViewModelProvider = ViewCheckViewModel_Factory.create(this.appContextProvider);
      // The history service is set up here, but its repository is built in
      // initZagsAndHistoryProviders, which therefore needs this step to have run first.
      this.historyServiceProvider = DoubleCheck.provider(PaymentModule_ProvideHistoryServiceFactory.create(module, this.retrofitProvider));
    }

    /**
     * The last step builds the history, scan, gosposhlina and zags providers, then the provider
     * map, then the combined factory. The factory needs both maps, so it must come after
     * everything else.
     */
    private void initZagsAndHistoryProviders(PaymentModule module) {
      // Reads historyServiceProvider from the previous step. Memoized, so every reader of
      // historyRepositoryProvider in this component gets one repository instance.
      this.historyRepositoryProvider = DoubleCheck.provider(HistoryRepositoryImp_Factory.create(this.historyServiceProvider, this.appContextProvider, this.gsonProvider));
      // The filter view model receives the memoized history repository, which is the same object
      // historyRepository() returns.
      this.historyFilterViewModelProvider = HistoryFilterViewModel_Factory.create(this.historyRepositoryProvider, this.appContextProvider);
      // The history screen's view model is built from start params; the screen hands it the
      // history repository (historyRepository()), which the filter view model keeps.
      this.historyViewModelProvider = HistoryViewModel_Factory.create(this.paymentStartParamsRepositoryProvider, this.appContextProvider);
      this.scanViewModelProvider = ScanViewModel_Factory.create(this.paymentStartParamsRepositoryProvider, this.appContextProvider);
      this.gosposhlinaViewModelProvider = GosposhlinaViewModel_Factory.create(this.appContextProvider);
      // Like the other services, the zags service comes from the shared Retrofit and is memoized
      // per component.
      this.zagsServiceProvider = DoubleCheck.provider(PaymentModule_ProvideZagsServiceFactory.create(module, this.retrofitProvider));
      this.zagsRepositoryImplProvider = ZagsRepositoryImpl_Factory.create(this.zagsServiceProvider, this.gsonProvider, this.appContextProvider);
      this.zagsRepositoryProvider = DoubleCheck.provider(this.zagsRepositoryImplProvider);
      // The zags view models take the memoized zagsRepositoryProvider and never the unscoped
      // zagsRepositoryImplProvider.
      this.zagsRegionViewModelProvider = ZagsRegionViewModel_Factory.create(this.zagsRepositoryProvider, this.appContextProvider);
      this.zagsPaymentViewModelProvider = ZagsPaymentViewModel_Factory.create(this.transferRepositoryProvider, this.zagsRepositoryProvider, this.appContextProvider);
      this.zagsRecipientViewModelProvider = ZagsRecipientViewModel_Factory.create(this.transferRepositoryProvider, this.zagsRepositoryProvider, this.appContextProvider);
      this.zagsServicesViewModelProvider = ZagsServicesViewModel_Factory.create(this.zagsRepositoryProvider, this.appContextProvider);
      // Zags confirmation is built from the transfer and card repositories, not from the zags
      // repository.
      this.zagsConfirmationViewModelProvider = ZagsConfirmationViewModel_Factory.create(this.transferRepositoryProvider, this.paymentCardRepositoryProvider, this.appContextProvider);
      // Providers of view models created without saved state
      this.viewModelProviderMapProvider = MapProviderFactory.builder(34)
          .put(MainViewModel.class, this.mainViewModelProvider)
          .put(AdviceViewModel.class, this.adviceViewModelProvider)
          .put(UidTaxMenuViewModel.class, this.uidTaxMenuViewModelProvider)
          .put(UidTaxSearchViewModel.class, this.uidTaxSearchViewModelProvider)
          .put(UidTaxUinSearchViewModel.class, this.uidTaxUinSearchViewModelProvider)
          .put(UidTaxSettingsViewModel.class, this.uidTaxSettingsViewModelProvider)
          .put(UidTaxDocumentsViewModel.class, this.uidTaxDocumentsViewModelProvider)
          .put(UidTaxAddDocumentViewModel.class, this.uidTaxAddDocumentViewModelProvider)
          .put(UidTaxConfirmationViewModel.class, this.uidTaxConfirmationViewModelProvider)
          .put(TaxPayerInfoViewModel.class, this.taxPayerInfoViewModelProvider)
          .put(TaxConfirmationViewModel.class, this.taxConfirmationViewModelProvider)
          .put(TaxPaymentInfoViewModel.class, this.taxPaymentInfoViewModelProvider)
          .put(TaxRecipientInfoViewModel.class, this.taxRecipientInfoViewModelProvider)
          .put(FineMenuViewModel.class, this.fineMenuViewModelProvider)
          .put(FineSearchViewModel.class, this.fineSearchViewModelProvider)
          .put(FineUinSearchViewModel.class, this.fineUinSearchViewModelProvider)
          .put(FineSettingsViewModel.class, this.fineSettingsViewModelProvider)
          .put(FineDocumentsViewModel.class, this.fineDocumentsViewModelProvider)
          .put(FineAddDocumentDialogViewModel.class, this.fineAddDocumentDialogViewModelProvider)
          .put(FineConfirmationViewModel.class, this.fineConfirmationViewModelProvider)
          .put(AuthDialogViewModel.class, this.authDialogViewModelProvider)
          .put(SelectCardDialogViewModel.class, this.selectCardDialogViewModelProvider)
          .put(PaymentCardViewModel.class, this.paymentCardViewModelProvider)
          .put(PaymentDoneDialogViewModel.class, this.paymentDoneDialogViewModelProvider)
          .put(ViewCheckViewModel.class, this.viewCheckViewModelProvider)
          .put(HistoryFilterViewModel.class, this.historyFilterViewModelProvider)
          .put(HistoryViewModel.class, this.historyViewModelProvider)
          .put(ScanViewModel.class, this.scanViewModelProvider)
          .put(GosposhlinaViewModel.class, this.gosposhlinaViewModelProvider)
          .put(ZagsRegionViewModel.class, this.zagsRegionViewModelProvider)
          .put(ZagsPaymentViewModel.class, this.zagsPaymentViewModelProvider)
          .put(ZagsRecipientViewModel.class, this.zagsRecipientViewModelProvider)
          .put(ZagsServicesViewModel.class, this.zagsServicesViewModelProvider)
          .put(ZagsConfirmationViewModel.class, this.zagsConfirmationViewModelProvider)
          .build();
      // Combines the assisted map and the provider map. SingleCheck caches the first factory it
      // builds and returns it on later calls, without DoubleCheck's locking, so concurrent first
      // calls could build it more than once. When the factory is built, the assisted map's get()
      // resolves all fifteen entries at once.
      this.injectingViewModelFactoryProvider = SingleCheck.provider(InjectingSavedStateViewModelFactory_Factory.create(this.viewModelProvidersProvider, this.viewModelProviderMapProvider));
    }

    /**
     * Hands the fragment a DoubleCheck Lazy over the shared factory. Nothing is built at injection
     * time: the factory and both maps are created only when the fragment first calls get() on the
     * Lazy, which then caches the result.
     */
    private BaseBottomDialogFragment injectBottomDialogFragment(BaseBottomDialogFragment instance) {
      // Each injected fragment gets its own Lazy, yet every Lazy resolves through the same
      // SingleCheck provider and so normally to one factory per component.
      BaseBottomDialogFragment_MembersInjector.injectAbstractViewModelFactory(instance, DoubleCheck.lazy(injectingViewModelFactoryProvider));
      return instance;
    }

    /**
     * Same lazy injection as for bottom dialogs.
     */
    private BaseDialogFragment injectDialogFragment(BaseDialogFragment instance) {
      // Injecting the same dialog twice gives it a new Lazy, but that Lazy wraps the same cached
      // factory provider.
      BaseDialogFragment_MembersInjector.injectAbstractViewModelFactory(instance, DoubleCheck.lazy(injectingViewModelFactoryProvider));
      return instance;
    }

    /**
     * Plain fragments get the same lazy factory. Injecting early, before any view model is needed,
     * costs only the Lazy wrapper.
     */
    private BaseFragment injectBaseFragment(BaseFragment instance) {
      BaseFragment_MembersInjector.injectAbstractViewModelFactory(instance, DoubleCheck.lazy(injectingViewModelFactoryProvider));
      return instance;
    }

    /**
     * Public entry points required by PaymentComponent. Each delegates to the private injector for
     * its type and drops the returned instance, so callers keep their own reference.
     */
    @Override
    public void injectBottomDialog(BaseBottomDialogFragment baseBottomDialogFragment) {
      injectBottomDialogFragment(baseBottomDialogFragment);
    }

    @Override
    public void injectFragment(BaseFragment baseFragment) {
      injectBaseFragment(baseFragment);
    }

    @Override
    public void injectDialog(BaseDialogFragment dialog) {
      injectDialogFragment(dialog);
    }

    /**
     * Exposes the component's single history repository. The first call builds it from the
     * memoized history service, app context and Gson, creating that chain if nothing has asked for
     * it yet.
     */
    @Override
    public HistoryRepository historyRepository() {
      // The cast is needed because historyRepositoryProvider is a raw Provider. It returns the
      // object HistoryRepositoryImp_Factory produced, as memoized by DoubleCheck.
      return (HistoryRepository) historyRepositoryProvider.get();
    }
  }
}
