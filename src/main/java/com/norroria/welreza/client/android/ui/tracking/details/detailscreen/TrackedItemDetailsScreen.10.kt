package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import android.content.DialogInterface
import android.view.View
import androidx.core.widget.NestedScrollView

import com.bumptech.glide.load.engine.GlideException
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import com.norroria.welreza.client.android.databinding.FragmentTrackedItemDetailsNewBinding
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod
import com.norroria.welreza.client.android.ui.shared.feedback.AppEvaluateDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.OnPickSBPBankListener
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.SbpBankItem
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.BottomSheetDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods.OnSelectPaymentMethodListener
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsActivity
import com.norroria.welreza.client.android.ui.tracking.details.avchived.ArchivedDelegate

import io.reactivex.Observable

import java.io.File
import java.util.concurrent.TimeUnit

import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.entities.ti.TrackedItemDetail
import ru.welreza.mobileapp.widget.adapterdelegates.SingleAdapter

/**
 * Detail screen for one tracked item. It receives callbacks from the app evaluation dialog, the
 * image loader, the payment method and SBP bank pickers and the bottom sheet dialog, and hands
 * most of them to the presentation model.
 */
class TrackedItemDetailsScreen :
    Screen<TrackedItemDetailsPm, FragmentTrackedItemDetailsNewBinding>(),
    MenuTrackedItemDetails,
    AppEvaluateDialog.AppEvaluateDialogListener,
    GlideImageLoader.GlideImageLoaderListener,
    OnSelectPaymentMethodListener,
    OnPickSBPBankListener,
    BottomSheetDialog.OnBottomSheetDialogMainButtonClickListener {
    /**
     * The same id is passed to the presentation model when it is created.
     */
    override val analyticsId: Int = R.string.ym_location_ti_details
    private val glideImageLoaderLazy: Lazy<GlideImageLoader>
    private val stringProviderLazy: Lazy<StringProvider>
    private var ratingAdapter: SingleAdapter? = null
    private val trackingStatusesDependenciesLazy: Lazy<*>
    private val paymentSheetAdapter: SingleAdapter
    private val headerAdapter: SingleAdapter
    private val servicesAdapter: SingleAdapter
    private val bannerAdapter: SingleAdapter
    private val archivedAdapter: SingleAdapter
    private val adsDependenciesLazy: Lazy<*>
    private val ezpDependenciesLazy: Lazy<*>

    companion object {
        // The two request codes let a returning sign-in result be told apart. Code 15 comes from
        // the sign-in dialog and code 24 from the shelf-life flow, so the values must stay
        // distinct.
        private const val SIGN_IN_REQUEST_CODE = 15
        private const val SIGN_IN_SPRO_REQUEST_CODE = 24
    }

    /**
     * The loader is resolved from its Lazy on first access and reused afterwards.
     */
    val glideImageLoader: GlideImageLoader
        get() = glideImageLoaderLazy.value

    /**
     * The string provider is resolved from its Lazy on first access and reused afterwards.
     */
    val stringProvider: StringProvider
        get() = stringProviderLazy.value

    // The archived block is shown only when its data asks for it
    private fun updateArchivedData(data: ArchivedDelegate.Data) {
        archivedAdapter.setItem(if (!data.isVisible) null else data)
    }

    private fun onSignInDialogClick(dialog: DialogInterface, which: Int) {
        // Neither the dialog nor the pressed button is checked, so any click routed here starts
        // sign-in with request code 15.
        startActivityForResult(SignInActivity.createIntent(requireContext(), null), SIGN_IN_REQUEST_CODE)
    }

    private fun openSignInForShelfLife() {
        startActivityForResult(SignInActivity.createIntent(requireContext(), null), SIGN_IN_SPRO_REQUEST_CODE)
    }

    private fun onPaymentStepClick() {
        runAction(presentationModel.paymentStepsFeature.clickAction)
    }

    private fun onPaymentMethodsClick(view: View) {
        runAction(presentationModel.paymentMethodsClickAction)
    }

    override fun onEvaluateApp() {
        // activity is null once the screen is detached, and then the rating launcher is not
        // started.
        activity?.let { presentationComponent.appRatingLauncher().launch(it) }
    }

    override fun onImageLoaded(imageUrl: String, resource: Any?) {
        // The loader must deliver a File as the resource, since the image is opened by its
        // absolute path. A null or non-File resource makes the cast throw instead of reaching
        // openEuvImage.
        val absolutePath = (resource as File).absolutePath!!
        openEuvImage(absolutePath)
    }

    override fun onEvaluateLater() {
        presentationModel.appEvaluationFeature.laterAction.consumer.accept(Unit)
    }

    override fun onBottomSheetDialogMainButtonClick(requestCode: Int) {
        // The suggests connector is told about every main-button click, whatever its request code.
        // Only request code 27 also runs the suggests main-button action.
        suggestsConnector.onMainButtonClick(requestCode)
        if (requestCode == 27) {
            runAction(presentationModel.suggestsFeature.mainButtonAction)
        }
    }

    override fun onTrackedItemSelected(item: TrackedItemDetail) {
        runActionWith(presentationModel.trackedItemAction, item)
    }

    override fun onSelectPaymentMethod(paymentMethod: FullPaymentMethod) {
        presentationModel.paymentMethodSelectedAction.consumer.accept(paymentMethod)
    }

    override fun onImageLoadFailed(imageUrl: String, e: GlideException?) {
        // Every load failure shows the same expired error state, whatever the URL or the
        // exception, which may be null.
        presentationModel.errorStatesDialog.show(TrackedItemDetailsPm.ErrorStates.ERROR_EUV_EXPIRED)
    }

    override fun onEvaluateFeedback() {
        presentationModel.feedbackFeature.feedbackAction.consumer.accept(Unit)
    }

    override fun onPickSbpBank(bank: SbpBankItem) {
        presentationModel.combinedDeliveryPaymentMethod.pickBankAction.consumer.accept(bank)
    }

    override fun isRenameAvailable(): Boolean {
        // Until renameAvailableState has a value, valueOrNull is null and rename counts as
        // unavailable.
        return presentationModel.renameRpoFeature.renameAvailableState.valueOrNull ?: false
    }

    override fun onDeleteClick() {
        runAction(presentationModel.deleteAction)
    }

    override fun onRenameClick() {
        runAction(presentationModel.renameRpoFeature.renameAction)
    }

    override fun bindPresentationModel(
        pm: TrackedItemDetailsPm,
    ) {
        // Inside this block, this@with is the view binding, so the helpers that take it work on
        // the current views.
        with(binding) {
            bindState(pm.refreshingState) { updateRoverProgress(it) }
            swipeRefresh.setColorSchemeResources(
                R.color.common_xenon,
                R.color.common_sky_light,
            )

            val renameRpoFeature = pm.renameRpoFeature
            bindCommand(renameRpoFeature.focusCommand) { hideKeyboard() }
            // The reset command passes the binding, so focus goes to the name input of the current
            // views.
            bindCommand(renameRpoFeature.resetCommand) { focusInput(this@with) }
            bindState(renameRpoFeature.state) { bindRpoNameData(it) }
            bindCommand(renameRpoFeature.nameUpdatedCommand) { bindDetailedViewModel(it) }

            scrollViewInDetails.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                    onScrollChanged(this@with, view, scrollX, scrollY, oldScrollX, oldScrollY)
                }
            )

            bindCommand(pm.startCommand) { logCancelDeliveryClick() }

            bindCommand(pm.reloadCommand) { clearActivityState(it) }

            // headerState is read through its observable, so each header value goes to
            // scheduleDeferredFocus along with the model.
            bindObservable(pm.headerState.observable) { scheduleDeferredFocus(pm, it) }

            bindCommand(pm.scrollCommand) { showTextInput(it) }
            bindState(pm.loadingState) { renderLoadingState(this@with, it) }
            bindCommand(pm.showToastCommand) { showToast() }

            // Links from the main model and from the consolidated feature share one handler, so
            // both are opened the same way.
            val merged = Observable.merge(pm.openLinkCommand.observable, pm.consolidatedFeature.openLinkCommand.observable)

            bindObservable(merged) { openLink() }

            bindCommand(pm.refreshCommand) { handleRefresh(it) }

            bindCommand(pm.shareCommand) { share(it) }
            bindCommand(pm.postOfficeSection.routeCommand) { openRoute(it) }
            bindCommand(pm.postOfficePickupSection.infoCommand) { showPickupInfo(it) }

            bindCommand(pm.navigateCommand) { navigate(it) }
            bindCommand(pm.resumeCommand) { onResumeCommand() }
            bindCommand(pm.pauseCommand) { onPauseCommand() }

            // distinctUntilChanged skips rebinding when the same delivery date is emitted again.
            bindObservable(pm.deliveryDateState.observable.distinctUntilChanged()) { bindDeliveryDate(it) }

            bindCommand(pm.deliveryInfoCommand) { showDeliveryInfo(it) }

            // The contentState value goes straight to setVisibility, so it must be one of the View
            // visibility constants.
            bindObservable(pm.contentState.observable, llDeliveryStatusViewContainer::setVisibility)

            bindCommand(pm.showBannerCommand) { showBanner(it) }

            bindCommand(pm.closeDialogCommand) { closeDialog(it) }

            bindCommand(pm.primaryCommand) { openLocationOnMap(it) }
            // The error and info dialogs are built from the state handed over when they are shown,
            // together with their control.
            bindDialog(pm.errorStatesDialog) { states, control -> createErrorDialog(states, control) }
            bindDialog(pm.infoDialog) { states, control -> createInfoDialog(states, control) }
            bindDialog(pm.courierFeature.cancelDialog) { type, control -> createCancelCourierDialog(type, control) }

            bindState(pm.detailsState) { updateDetailsVisibility(this@with, it) }

            bindObservable(buttonEzpRead.clicks()) { onEzpReadClick(pm) }
            bindObservable(buttonEzpPenaltyRead.clicks()) { onEzpPenaltyReadClick(pm) }
            // throttleWithTimeout only emits after 400 ms with no further clicks, so a burst of
            // taps becomes one pay call. Taps at 0, 200 and 500 ms give a single call at about 900
            // ms, and a steady stream of taps delays the call.
            bindObservable(buttonEzpPenaltyPay.clicks().throttleWithTimeout(400L, TimeUnit.MILLISECONDS)) {
                onEzpPenaltyPayClick(pm)
            }

            bindObservable(pm.confirmCommand.observable) { handleConfirm(it) }
            bindObservable(pm.closeCommand.observable) { handleClose(it) }

            bindState(pm.progressState) { updateProgress(this@with, it) }

            bindCommand(pm.e22Feature.dataCommand) { handleE22Data(it) }

            bindCommand(pm.bindCommand) { handleBind(it) }

            bindCommand(pm.renameCommand) { openRename(it) }
            // The delete, add-email, confirm and error message dialogs do not use the shown value
            // and are built from the control alone.
            bindDialog(pm.deleteDialogControl) { _, control -> createDeleteDialog(control) }
            bindDialog(pm.addEmailDialogControl) { _, control -> createAddEmailDialog(control) }
            bindDialog(pm.confirmDialogControl) { _, control -> createConfirmDialog(control) }
            bindDialog(pm.errorDialogControl) { _, control -> createErrorMessageDialog(control) }

            bindState(pm.paymentButtonsState) { bindPaymentButton(this@with, it) }
            bindCommand(pm.saveCommand) { handleSave() }

            bindCommand(pm.mmoBannerSection.closeCommand) { closeMmoBanner() }

            bindCommand(pm.pauseCommandAlt) { handlePauseAlt() }

            bindState(pm.mmoBannerSection.state) { bindMmoBanner(it) }

            val powerOfAttorneySection = pm.powerOfAttorneySection
            bindCommand(powerOfAttorneySection.addCommand) { addPowerOfAttorney() }
            bindCommand(powerOfAttorneySection.openCommand) { openPowerOfAttorney() }
            bindCommand(powerOfAttorneySection.linkCommand) { openPowerOfAttorneyLink(it) }

            bindCommand(pm.deliveryPayment.paymentCommand) { handleDeliveryPayment(it) }

            val combinedDeliveryPaymentMethod = pm.combinedDeliveryPaymentMethod
            bindCommand(combinedDeliveryPaymentMethod.paymentButtonCommand) { handlePaymentButton(it) }
            bindState(combinedDeliveryPaymentMethod.paymentButtonState) { bindCombinedPaymentButton(it) }
            bindCommand(combinedDeliveryPaymentMethod.navigateCommand) { navigateToPayment(combinedDeliveryPaymentMethod) }
            bindCommand(combinedDeliveryPaymentMethod.bankListCommand) { showBankList(it) }
            bindDialog(combinedDeliveryPaymentMethod.dialogControl) { _, control -> createPaymentMethodDialog(control) }
            // Dismissing needs both the payment method feature and the emitted value.
            bindCommand(combinedDeliveryPaymentMethod.dismissCommand) {
                dismissPaymentMethod(combinedDeliveryPaymentMethod, it)
            }

            val shelfLifeFeature = pm.shelfLifeFeature
            // Shelf-life sign-in uses request code 24, so its result is kept apart from the dialog
            // sign-in.
            bindCommand(shelfLifeFeature.signInCommand) { openSignInForShelfLife() }
            bindCommand(shelfLifeFeature.extendCommand) { handleShelfLifeExtend() }
            bindCommand(shelfLifeFeature.openTrackingCommand) { openShelfLifeTracking() }
            bindCommand(shelfLifeFeature.openShelfLifeCommand) { openShelfLifeScreen(it) }
            bindCommand(shelfLifeFeature.extendedCommand) { showShelfLifeExtendedSnackbar() }
            bindCommand(shelfLifeFeature.canceledCommand) { showShelfLifeCanceledSnackbar() }
            bindCommand(shelfLifeFeature.dailyLimitCommand) { showShelfLifeDailyLimitSnackbar() }

            bindState(pm.freeDeliverySection.state) { updateFreeDeliverySection(it) }

            bindState(pm.canceledDeliveryFeature.state) { updateCanceledDelivery(it) }

            val parcelCheckFeature = pm.parcelCheckFeature
            bindState(parcelCheckFeature.state) { updateParcelCheck(it) }
            bindCommand(parcelCheckFeature.showInfoCommand) { showBottomSheet(it) }

            bindState(pm.storageTimeFeature.state) { updateStorageTime(it) }
            bindState(pm.postOfficeSection.state) { bindPostOfficeData(it) }
            bindState(pm.postOfficePickupSection.state) { bindPickupData(it) }

            val deliveryMethodFeature = pm.deliveryMethodFeature
            bindState(deliveryMethodFeature.state) { bindDeliveryMethods(it) }
            bindCommand(deliveryMethodFeature.chooseDeliveryCommand) { showDeliveryScreen(it) }
            bindCommand(deliveryMethodFeature.unavailableCommand) { showUnavailableSnackbar() }
            bindCommand(deliveryMethodFeature.loginCommand) { openSignIn() }
            bindCommand(deliveryMethodFeature.requiredFieldsCommand) { openUserProfile(it) }
            bindCommand(deliveryMethodFeature.openDeliveryTypesCommand) { openDeliveryTypes() }

            val servicesButtonsFeature = pm.servicesButtonsFeature
            bindState(servicesButtonsFeature.state) { bindButtons(it) }
            bindCommand(servicesButtonsFeature.submitCommand) { submitServices(it) }

            bindState(pm.powerOfAttorneySection.state) { bindPowerOfAttorney(it) }

            // A new state from the delivery method, post office or services buttons section calls
            // onSectionsChanged with that state.
            val changeListener = Observable.merge(
                pm.deliveryMethodFeature.state.observable,
                pm.postOfficeSection.state.observable,
                pm.servicesButtonsFeature.state.observable
            )

            // Each emission from the merged sections is handled with the presentation model and
            // the emitted state.
            bindObservable(changeListener) { onSectionsChanged(pm, it) }

            bindCommand(pm.agreementSection.openCommand) { openAgreement(it) }
            bindCommand(pm.suggestsFeature.showSuggestsCommand) { showSuggests() }

            bindCommand(pm.openCommand) { openScreen(it) }
            bindCommand(pm.hideCommand) { handleHide(it) }
        }
        // onBottomSheetDialogMainButtonClick forwards every click to this connector.
        suggestsConnector.attach(this)

        setupToolbar()
        setupSwipeRefresh()
        observeState()
        observeConnectPep()
        observePdfAndImages()
        subscribeToUiState()
        subscribeToHistoryAndScroll()
        subscribeToInvoiceInfo()
        observeDeadlineSections()
        setupAdapters()
        setupBanners()
        setupPaymentSheet()
        setupAdsSection()
        setupArchivedSection()
        // The rating adapter is the only nullable adapter, so it may be absent until this setup
        // step runs.
        setupRatingSection()
        setupMenu()
        setupSuggests()
        setupServices()
    }

    /**
     * The host activity must be a TrackedItemDetailsActivity, because its component supplies the
     * tracked item mapper. Any other host makes the cast throw.
     */
    override fun createPresentationModel(): TrackedItemDetailsPm {
        val activity = requireActivity()
        return TrackedItemDetailsPm(
            screenTag,
            "Экран деталей РПО",
            presentationComponent.electronicPowerOfAttorneyRepository(),
            presentationComponent.getRecentTrackedItem(),
            presentationComponent.trackedItemDetailLocalTemporaryStorage(),
            presentationComponent.archiveRepository(),
            presentationComponent.updateTrackedItem(),
            (activity as TrackedItemDetailsActivity).component.trackedItemMapper(),
            presentationComponent.clipboardHelper(),
            presentationComponent.markTrackedItemViewed(),
            presentationComponent.getCachedUser(),
            resources,
            presentationComponent.getUserInfo(),
            presentationComponent.getEuvImage(),
            presentationComponent.appPreferences(),
            presentationComponent.fileHelper(),
            presentationComponent.trackedItemsRepository(),
            presentationComponent.getCachedLocation(),
            presentationComponent.settingsRepository(),
            presentationComponent.e22Api(),
            presentationComponent.networkStateManager(),
            presentationComponent.penaltyPaymentApi(),
            notificationStateModel,
            presentationComponent.deliveryRepository(),
            presentationComponent.profileRepository(),
            presentationComponent.opsBookingRepository(),
            presentationComponent.analyticsManager(),
            presentationComponent.crashlyticsManager(),
            presentationComponent.loadSupportPhone(),
            presentationComponent.trackedItemDetailsPreferences(),
            presentationComponent.remoteConfigPreferences(),
            presentationComponent.stringProvider(),
            analyticsId,
            presentationComponent.paymentCallbacksRepository(),
            presentationComponent.paymentMethodPreferences(),
            presentationComponent.notificationEventsSourceContainer(),
            presentationComponent.suggestsRepository(),
            presentationComponent.freeDeliveryService(),
            presentationComponent.canceledDeliveryService(),
            presentationComponent.consolidatedDeliveryRepository(),
            presentationComponent.omsPickerService(),
            presentationComponent.agreementsService(),
            presentationComponent.qrFeatureActivator(),
            presentationComponent.qrCodeGenerationService(),
            presentationComponent.secureDataRepository(),
            trackingStatusesDependencies.trackingStatusesFeatureInjector(),
            mobileAdsDependencies.mobileAdsFeatureInjector(),
            presentationComponent.euvRepository()
        )
    }
}
