/*
 * Fragment that shows and edits the user's profile as the view half of a presentation model.
 * bindPresentationModel connects every input, switch and click to UserProfileScreenPm and draws
 * its states and commands, while the model keeps the data and logic. Launch arguments built by
 * newInstance are read in setArguments and createPresentationModel. A deeplink among them sends
 * one model action in onActivityCreated before the user is loaded. Child screens are started for
 * results, and onActivityResult routes each request code back into the model; work that needs a
 * resumed fragment is queued in pendingActions and replayed in onResume, while a Handler repeats a
 * refresh as long as email or phone confirmations are pending.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userprofile

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.text.InputType
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.activity.ToolbarOwner
import com.norroria.welreza.client.android.databinding.FragmentUserProfileBinding
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.auth.AuthNavigator
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity
import com.norroria.welreza.client.android.ui.auth.userprofile.UserProfileActivity
import com.norroria.welreza.client.android.ui.auth.userprofile.cards.CardsProfileActivity
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.UserProfileBonusPm
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.bonusactivation.BonusActivationScreen
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.mybonus.MyBonusScreen
import com.norroria.welreza.client.android.ui.base.AlertBuilder
import com.norroria.welreza.client.android.ui.common.DescriptionActivity
import com.norroria.welreza.client.android.ui.common.feature_description.FeatureDescriptionActivity
import com.norroria.welreza.client.android.ui.qr.QrConnectScreen
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.address.AddressSuggestScreen
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackagePm
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhoneFragment
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialogFree
import com.norroria.welreza.client.android.ui.shared.view.dialog.ProgressFragment
import com.norroria.welreza.client.android.ui.shared.view.dialog.SuccessDialog
import com.norroria.welreza.client.android.ui.shared.widget.applyPhoneFormatting
import com.norroria.welreza.client.android.ui.webview.WebViewActivity

import java.util.ArrayList
import java.util.EnumSet
import java.util.TreeSet
import java.util.concurrent.TimeUnit

import me.soldavio.rxpm.widget.DialogControl

import ru.welreza.android.domain.model.sendpackage.AddressSuggestionResult
import ru.welreza.android.domain.model.ud.UserInfo.RequiredFields
import ru.welreza.android.domain.safety.QrConnectLaunchType
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.android.utils.extensions.applyClickableSpans
import ru.welreza.android.utils.extensions.createClickableSpan
import ru.welreza.android.utils.extensions.getColorCompat
import ru.welreza.android.utils.extensions.makeGone
import ru.welreza.android.utils.extensions.makeVisible
import ru.welreza.android.utils.extensions.scrollToViewDelayed
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.android.utils.extensions.setVisibleOrGoneIfChanged
import ru.welreza.android.utils.extensions.setVisibleOrInvisible
import ru.welreza.android.utils.text.SpanUtils
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.ui.applyInsetsPadding
import ru.welreza.mobileapp.widget.Snackbar

/**
 * Also listens for swipe-to-refresh and for ConfirmPhoneFragment callbacks; the child fragment is
 * hooked up in onAttachFragment.
 */
class UserProfileScreen : Screen<UserProfileScreenPm, FragmentUserProfileBinding>(), SwipeRefreshLayout.OnRefreshListener, ConfirmPhoneFragment.Callbacks {

    private val titleRes: Int = R.string.ym_location_user_profile
    /**
     * Codes of deferred UI work, replayed and cleared by processPendingActions. The TreeSet keeps
     * one copy of each code and replays them in ascending value: HIDE_PROGRESS 0,
     * REQUEST_PASSWORD_CHANGED 4, REQUEST_FINISH 6, REQUEST_UPDATE_PROFILE 7,
     * REQUEST_CONFIRMATION_SUCCESS 9, REQUEST_PROGRESS 10, REQUEST_SCROLL 11,
     * REQUEST_ACTIVATION_HINTS 14. So a queued finish runs before a queued scroll.
     */
    private val pendingActions: TreeSet<Int> = TreeSet()
    /**
     * Read from the arguments in setArguments and passed to the model's constructor in
     * createPresentationModel, so the model gets whatever value setArguments stored by then.
     */
    private var performSignOut: Boolean = false
    /**
     * Built in onCreate from the host activity; used to open sign-in and the PEP flow.
     */
    private lateinit var authNavigator: AuthNavigator
    /**
     * Copied from the arguments in setArguments, acted on in onActivityCreated and set back to
     * null by consumeDeeplink.
     */
    private var deeplink: String? = null

    /**
     * Posts refreshTask; every callback and message on it is removed in onDestroyView.
     */
    private val handler: Handler = AppUtils.createHandler()
    /**
     * Set in onViewCreated. The pepActiveState binding dereferences it with !!, and
     * commandShowLogout hides each of these views.
     */
    private var requiredViews: List<View>? = null

    // One instance is posted and removed, so a pending refresh can be cancelled
    private val refreshTask: Runnable = Runnable {
        // Refreshes with false, unlike swipe-to-refresh, which passes true. It then reschedules
        // itself every REFRESH_DELAY (3000 ms) while the model reports an email or phone count
        // above zero. With both counts at zero the loop stops until confirmationStartedCommand
        // schedules it again.
        pm.refreshAction.consumer.accept(false)

        if (pm.emailCountState.value > 0 || pm.phoneCountState.value > 0) {
            scheduleRefresh(REFRESH_DELAY)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentUserProfileBinding.inflate(inflater, container, false)

    /**
     * Every analytics event from this screen is tagged with the title string resource as the
     * screen id.
     */
    private val analyticsId: Int = titleRes

    override fun getAnalyticsId(): Int = analyticsId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs the activity, which is not available to field initialisers, so it is built here.
        authNavigator = AuthNavigator(requireActivity())

        // Only on a first creation: after recreation the saved state is non-null, so the
        // screen-shown action is not sent again.
        if (savedInstanceState == null) {
            runAction(pm.screenShownAction)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            with(contentContainer) {
                // Pads the content for the top and bottom system insets, plus extra space at the
                // bottom.
                applyInsetsPadding(top = true, bottom = true, bottomPaddingRes = R.dimen.spacebar_8dp)
            }

            // The PEP row views that pepActiveState and the logout command show and hide together.
            requiredViews = listOf(btnPepDivider, pepCell, btnPep)

            with(swipeRefreshLayout) {
                setColorSchemeResources(R.color.common_xenon, R.color.common_sky_light)
                setOnRefreshListener(this@UserProfileScreen)
            }

            phone.inputView.inputType = InputType.TYPE_CLASS_PHONE

            phone.setAutoErrorReset(true)

            phone.inputView.applyPhoneFormatting()

            // Caps the email input at 50 characters; the filter cuts off anything longer.
            email.inputView.filters = arrayOf(InputFilter.LengthFilter(50))
        }
    }

    /**
     * Throws on null arguments, so the screen must be built with a bundle, as newInstance does.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args == null) {
            throw IllegalArgumentException("args must no be null")
        }
        // Defaults to false when the key is absent.
        performSignOut = args.getBoolean(KEY_PERFORM_SIGN_OUT)

        if (args.containsKey(KEY_DEEPLINK)) {
            deeplink = args.getString(KEY_DEEPLINK)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each known deeplink sends exactly one action to its part of the model; an empty or
        // unknown string does nothing here.
        deeplink?.let {
            if (it.isNotEmpty()) {
                when (it) {
                    DEEPLINK_PEP_CONNECT -> {
                        pm.pepTurnOnAction.consumer.accept(Unit)
                    }
                    DEEPLINK_E22_CONNECT -> {
                        pm.e22Pm.agreementLinkAction.consumer.accept(Unit)
                    }
                    DEEPLINK_PARCEL_BY_PHONE_CONNECT -> {
                        pm.sendByPhoneClickAction.consumer.accept(Unit)
                    }
                    DEEPLINK_BONUS -> {
                        pm.bonusPm.bonusClickAction.consumer.accept(Unit)
                    }
                    DEEPLINK_EPOA_CONNECT -> {
                        runAction(pm.powerOfAttorneyClickAction)
                    }
                    DEEPLINK_QR_IDENTITY_CONNECT -> {
                        runAction(pm.qrPm.toggleCheckAction)
                    }
                    DEEPLINK_STATEMAIL_CONNECT -> {
                        pm.connectStatemailAction.consumer.accept(Unit)
                    }
                }
            }
        }

        // The statemail deeplink skips the initial user load here. Every other case, including no
        // deeplink, loads the user once the activity exists.
        if (deeplink != DEEPLINK_STATEMAIL_CONNECT) {
            pm.loadUserAction.consumer.accept(UserProfileScreenPm.Companion.LoadUserConfig(false, false, false))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the Play services helper first, whatever its request code, and is
        // then routed below.
        presentationComponent.googlePlayServicesHelper().onActivityResult(requestCode)

        when (requestCode) {
            // Result of the PEP flow opened by openSignInFlow or after the letter-of-authority
            // description; true only for RESULT_OK.
            AUTH_REQUEST_CODE -> pm.e22Pm.pepResultAction.consumer.accept(resultCode == Activity.RESULT_OK)
            // Both sign-in request codes are handled the same way: any result other than OK closes
            // the screen through onSessionCancelled, and OK refreshes with false.
            SIGN_IN_REQUEST_CODE -> {
                if (resultCode != Activity.RESULT_OK) {
                    onSessionCancelled()
                } else {
                    pm.refreshAction.consumer.accept(false)
                }
            }
            SIGN_IN_REQUEST_CODE_NEW -> {
                if (resultCode != Activity.RESULT_OK) {
                    onSessionCancelled()
                } else {
                    pm.refreshAction.consumer.accept(false)
                }
            }
            // An address chosen in AddressSuggestScreen arrives as a serializable extra; a missing
            // extra or any other type is ignored. A cancel, or missing data, ends address editing
            // and drops focus and the keyboard.
            ADDRESS_SUGGEST_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val selectedAddress: Any? =
                        data.getSerializableExtra("addressSuggestionResult")
                    (selectedAddress as? AddressSuggestionResult)?.let {
                        pm.addressSelectedAction.consumer.accept(it.address)
                    }
                } else {
                    pm.addressEditingState.consumer.accept(false)
                    clearFocus()
                }
            }
            // Only RESULT_OK from the description page goes on to the PEP flow; any other result
            // ends here.
            REQUEST_AUTHORITY_LETTER_DESCRIPTION -> {
                if (resultCode == Activity.RESULT_OK) {
                    authNavigator.openPep(AUTH_REQUEST_CODE)
                }
            }
            // Refreshes after the bonus screen whatever its result.
            MY_BONUS_REQUEST_CODE -> {
                pm.refreshAction.consumer.accept(false)
            }
            // Tells the e22 part whether the user confirmed on the feature description screen.
            ACTIVATION_DESCRIPTION_REQUEST_CODE -> {
                pm.e22Pm.connectAction.consumer.accept(resultCode == Activity.RESULT_OK)
            }
            // OK refreshes, CANCELED closes the bonus banner, and any other result code does
            // nothing.
            BONUS_ACTIVATION_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> pm.refreshAction.consumer.accept(false)
                    Activity.RESULT_CANCELED -> pm.bonusPm.closeBannerAction.consumer.accept(Unit)
                }
            }
            // Any result other than OK reports the QR check as failed.
            QR_CODE_CONNECT_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> runActionWith(pm.qrPm.qrCodeCheckedAction, true)
                    else -> runActionWith(pm.qrPm.qrCodeCheckedAction, false)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Bindings end on unbind, either through the base helpers or through untilUnbind. Several
     * states drive the same views, such as progressState, the parcel-by-phone rows and the EPOA
     * switch, so the last emission decides what is shown.
     */
    override fun bindPresentationModel(pm: UserProfileScreenPm) {
        with(binding) {
            // The name fields' input views are cast to EditText for the input binding; phone,
            // email and address are passed as they are.
            bindInputControl(pm.firstNameInput, firstName.inputView as EditText)
            bindInputControl(pm.middleNameInput, middleName.inputView as EditText)
            bindInputControl(pm.lastNameInput, lastName.inputView as EditText)
            bindInputControl(pm.phoneInput, phone.inputView)
            bindInputControl(pm.emailInput, email.inputView)
            bindInputControl(pm.addressInput, address.inputView)

            // Sign-out and PEP turn-off send the positive choice to the model. The no-address
            // dialog instead starts the address action itself.
            bindDialogControl(pm.signOutDialog, ::createSignOutDialog)
            bindDialogControl(pm.addressRequiredDialog, ::createNoAddressDialog)
            bindDialogControl(pm.pepTurnOffDialog, ::createTurnOffDialog)
            // The names fill their fields at once, in the model's own turn (not posted), so its inputs hold them
            // when the next load of the user compares with them.
            pm.firstNameCommand.observable.subscribe(::setFirstNameText).untilUnbind()
            pm.middleNameCommand.observable.subscribe(::setMiddleNameText).untilUnbind()
            pm.lastNameCommand.observable.subscribe(::setLastNameText).untilUnbind()
            bindCommand(pm.phoneTextCommand, ::setPhoneText)
            bindCheckControl(pm.emailCheck, parcelByPhone.checkedView)
            bindCheckControl(pm.agreementCheck, advAgreementCheckBox)
            // Any emission of deeplinkHandledState clears the stored deeplink, whatever value it
            // carries.
            bindState(pm.deeplinkHandledState, { consumeDeeplink() })
            bindCommand(pm.analyticsCommand, ::reportYmEvent)

            // Taps on a name field's icon show the edit-forbidden dialog, which appears only while
            // the tapped view is visible.
            firstName.setOnIconClickListener { showEditForbiddenMessage(it) }
            middleName.setOnIconClickListener { showEditForbiddenMessage(it) }
            lastName.setOnIconClickListener { showEditForbiddenMessage(it) }

            // The advertising row shows the same dialog only while lockAdv is visible, which
            // commandShowAgreement makes so when agreementState is false.
            bindAction(advContainer.clicks()) {
                with(lockAdv) { showEditForbiddenMessage(this) }
            }

            bindAction(cardsCell.clicks(), { pm.cardsClickAction.consumer.accept(Unit) })

            bindAction(bonusesLayout.root.clicks(), { pm.bonusPm.bonusClickAction.consumer.accept(Unit) })

            ezpSuggestion.setButtonMainClickListener { runAction(pm.pepTurnOnClickAction) }

            bindAction(turnOffGosuslugi.clicks(), { pm.pepTurnOffClickAction.consumer.accept(Unit) })

            bindAction(address.inputView.clicks(), { runAction(pm.addressClickAction) })

            bindAction(changePasswordButton.clicks(), { pm.changePasswordAction.consumer.accept(Unit) })

            // The keyboard is hidden before the model handles the sign-out click.
            bindAction(signOutButton.clicks(), {
                hideKeyboard()
                pm.signOutClickAction.consumer.accept(Unit)
            })

            // Logs the tap before the model checks the PEP state.
            bindAction(btnPep.clicks(), {
                presentationComponent.analyticsManager().logEvent(analyticsId, R.string.ym_target_profile_pep, R.string.ym_id_tap)
                pm.pepCheckAction.consumer.accept(Unit)
            })
            // Only the pair's second element is used, as a string resource id for the email error.
            bindCommand(pm.commandShowEmailError, ::showErrorPair)
            bindCommand(pm.phoneConfirmTextCommand, ::setAssistiveTextRes)
            bindCommand(pm.commandShowPhoneError, ::setPhoneErrorRes)
            bindCommand(pm.emailConfirmedCommand, ::clearEmailError)
            // Clears both the assistive text and the error text on the phone field.
            bindCommand(pm.phoneConfirmedIndicatorCommand, ::clearPhoneHints)
            bindCommand(pm.beforeNavigationCommand, { clearFocus() })
            bindCommand(pm.playServicesResolutionCommand, { resultCode: Int -> processPlayServicesResult(resultCode) })
            bindState(pm.sendByPhoneAvailableState, ::setParcelByPhoneVisible)
            bindState(pm.sendByPhonePepState) { enabled: Boolean ->
                updateParcelByPhoneState(enabled)
            }
            // On logout, the PEP rows and every parcel-by-phone view are hidden. Only
            // pepActiveState and the parcel-by-phone states show them again.
            bindCommand(pm.commandShowLogout) {
                requiredViews?.forEach { view -> view.makeGone() }
                parcelByPhone.makeGone()
                parcelByPhoneInfo.makeGone()
                parcelByPhoneDivider.visibility = View.GONE
            }
            // Drops any item that is not a RequiredFields before marking fields. An empty set
            // leaves the current errors as they are.
            bindCommand(pm.missingFieldsCommand) { onRequiredFieldsChanged(it.filterIsInstance<RequiredFields>().toSet()) }
            bindState(pm.missingFieldsState, ::setRequiredFieldsWarningVisible)
            // This sign-in returns with SIGN_IN_REQUEST_CODE, and reAuthCommand uses the other
            // code; onActivityResult handles both the same way.
            bindCommand(pm.userUnavailableCommand, {
                startActivityForResult(SignInActivity.createIntent(requireContext(), null), SIGN_IN_REQUEST_CODE)
            })
            bindCommand(pm.sendByPhonePepCommand, ::onParcelByPhoneRequest)
            bindCommand(pm.commandSaveChanges, ::onAgreementStateChanged)
            bindCommand(pm.duplicateDataErrorCommand, ::showEmailRegisteredError)
            bindCommand(pm.sendByPhoneEnabledCommand, ::showParcelByPhoneRegistered)
            // progressState drives two things: this binding swaps the content for the shimmer
            // page, and a later binding shows or hides the progress dialog.
            bindState(pm.progressState, ::toggleShimmer)
            bindCommand(pm.commandShowPhoneData, ::onPhoneConfirmRequest)
            bindState(pm.hideEzpViewsState) {
                ezpSuggestion.makeGone()
                ezpSuggestionDivider.makeGone()
                turnOffGosuslugi.makeGone()
                turnOffDivider.makeGone()
            }
            // The email hint also needs the user's email to be empty, read from userInfoState when
            // this state emits. A later email change alone does not update the hint.
            bindState(pm.ezpConnectedState, { hasEzp: Boolean ->
                ezpEmailHint.setVisibleOrGoneIfChanged(!hasEzp && pm.userInfoState.value.email.isEmpty())
                ezpSuggestion.setVisibleOrGoneIfChanged(!hasEzp)
                ezpSuggestionDivider.setVisibleOrGoneIfChanged(!hasEzp)
                turnOffGosuslugi.setVisibleOrGoneIfChanged(hasEzp)
                turnOffDivider.setVisibleOrGoneIfChanged(hasEzp)
            })
            // The checkbox is enabled when the agreement is off. While it is disabled, taps show
            // the edit-forbidden dialog, and checked changes feed agreementCheck. lockAdv becomes
            // invisible rather than gone, so the row keeps its layout.
            bindCommand(pm.commandShowAgreement, {
                val enabled = !pm.agreementState.value
                advAgreementCheckBox.setDisabledState(enabled, {
                    showEditForbiddenMessage(advAgreementCheckBox)
                }, { _, checked ->
                    pm.agreementCheck.checkedChanges.consumer.accept(checked)
                })
                lockAdv.setVisibleOrInvisible(enabled)
                showLockTip()
            })
            bindCommand(pm.openPepActivationCommand, { openSignInFlow() })
            bindCommand(pm.openCardsCommand, { openCards() })
            bindCommand(pm.reAuthCommand, { openAuthScreen() })
            // Opening the password screen needs a resumed fragment, so runOrDeferUpdate may queue
            // it instead.
            bindCommand(pm.changePasswordCommand, {
                hideKeyboard()
                runOrDeferUpdate()
            })
            bindState(pm.personalDataReadOnlyState, ::applyAddressReadOnly)
            bindCommand(pm.phoneConfirmedCommand, ::showPhoneChangeSuccess)
            bindState(pm.refreshingState, ::setRefreshing)
            // The progress dialog is shown or dismissed only while the fragment is resumed;
            // otherwise the latest wanted state is queued. Removing the opposite code first keeps
            // at most one of the two in the set. For example, show then hide while stopped leaves
            // only HIDE_PROGRESS (0).
            bindState(pm.progressState) { show ->
                if (isResumed) {
                    if (show) {
                        ProgressFragment.showProgress(requireFragmentManager())
                    } else {
                        ProgressFragment.dismissProgress(requireFragmentManager())
                    }
                } else {
                    pendingActions.remove(if (show) HIDE_PROGRESS else REQUEST_PROGRESS)
                    pendingActions.add(if (show) REQUEST_PROGRESS else HIDE_PROGRESS)
                }
            }
            // Every required view is shown first, then btn_pep is hidden again when PEP is active.
            // So the PEP button is visible only while PEP is off.
            bindState(pm.pepActiveState) { isChecked ->
                requiredViews!!.forEach { view ->
                    view.makeVisible()
                    if (isChecked && view.id == R.id.btn_pep) {
                        view.makeGone()
                    }
                }
                pepCell.setSubtitle(if (isChecked) R.string.user_profile_pep_connected else R.string.user_profile_pep_tip)
            }
            // The result is OK only if the model recorded changed data. When the fragment is not
            // resumed, REQUEST_FINISH is queued instead. On resume it calls onSessionCancelled,
            // which sends closeAction to the model again.
            bindCommand(pm.closeScreenCommand) {
                if (isResumed) {
                    requireActivity().setResult(if (pm.dataChangedState.value) Activity.RESULT_OK else Activity.RESULT_CANCELED)
                    requireActivity().finish()
                } else {
                    pendingActions.add(REQUEST_FINISH)
                }
            }
            // Each confirmation start replaces any pending refresh with one after the model's
            // delay; allConfirmedCommand cancels it.
            bindCommand(pm.confirmationStartedCommand) { delay -> scheduleRefresh(delay) }
            bindCommand(pm.allConfirmedCommand) { handler.removeCallbacks(refreshTask) }

            bindNavigationEvents(pm)
            bindDialogControl(pm.smsPermissionDialog, ::createSmsPermissionDialog)
            bindCommand(pm.copyTextCommand, ::copyToClipboard)
            bindDialogControl(pm.addressChangeDialog, ::createAddressWarningDialog)
            bindCommand(pm.openAddressEditCommand, ::openAddressSuggest)

            val epPm = pm.powerOfAttorneyControl

            run {
                bindState(epPm.electronicPowerOfAttorneyEnabledState, ::setEpoaBlockVisible)
                bindState(epPm.checkEnabledState, ::setEpoaDocumentsVisible)
                bindState(epPm.blockDataState, ::bindEpoaBlock)
                bindCommand(epPm.openCommand) {
                    scrollToEpoaBlock()
                }
                // The command value is cast to String, so the model must emit a String here.
                bindCommand(epPm.getUrlCommand()) { url -> openExternalLink(url as String) }
                bindCheckControl(epPm.checkControl, epoaSwitch.checkedView)
                // Throttled to one click per 3000 ms, so quick repeated taps start the manage
                // action once.
                bindAction(epoaDocuments.clicks().throttleUi(3000L)) {
                    runAction(epPm.manageAction)
                }
                bindCommand(epPm.getSubmitErrorCommand()) { showActivationError(Unit) }
                // These three bindings only log analytics when the model's actions fire; the
                // actions themselves are handled in the model.
                bindAction(epPm.manageAction.observable, ::reportTrustedPersonsTap)
                bindAction(epPm.openCommandAction.observable, ::reportAttorneyActiveTap)
                bindAction(epPm.rulesAction.observable, ::reportAttorneyRulesTap)
                val e22Pm = pm.e22Pm
                bindCheckControl(e22Pm.agreementCheck, sivE22.checkedView)
                bindCommand(e22Pm.openAgreementCommand, ::openE22Description)
                // The switch row and the connected card are shown one at a time. The switch is
                // enabled only when connecting is available. The connected subtitle shows
                // activationTime converted by formatEsiaDate.
                bindState(e22Pm.connectedState, { connectedData ->
                    sivE22.setVisibleOrGoneIfChanged(!connectedData.isConnected)
                    sivE22Divider.isVisible = !connectedData.isConnected
                    sivE22.isEnabled = connectedData.isConnectedAvailable
                    cvE22.setVisibleOrGoneIfChanged(connectedData.isConnected)
                    cvE22Divider.isVisible = connectedData.isConnected
                    if (connectedData.isConnected) {
                        cvE22.setSubtitle(getString(R.string.user_profile_e22_connected, formatEsiaDate(connectedData.activationTime)))
                    }
                })
                bindAction(e22Pm.connectSuccessAction.observable, {
                    Snackbar.makeWithText(root, getString(R.string.e22_activation_success), Snackbar.Style.SUCCESS)
                        .show()
                })
                val bonusPm = pm.bonusPm
                bindState(bonusPm.requiredFieldsBannerState, { shouldShow: Boolean -> updateBonusAddressBanner(shouldShow) })
                bindCheckControl(bonusPm.checkControl, bonusProgramSwitcher.checkedView)
                // The bonus card, the switch and its divider always share one visibility.
                bindState(bonusPm.hasBonusProgramState) { show: Boolean ->
                    bonusesLayout.root.setVisibleOrGone(show)
                    bonusProgramSwitcher.setVisibleOrGone(show)
                    bonusProgramSwitcherDivider.setVisibleOrGone(show)
                }
                bindState(bonusPm.layoutDataState) { data: UserProfileBonusPm.UserProfileBonusLayoutData ->
                    with(bonusesLayout) {
                        bonusTitle.text = data.title
                        // Without burn info the line is hidden, and its text is set to null.
                        bonusBurn.isVisible = data.burnInfo != null
                        bonusBurn.text = data.burnInfo
                    }
                }
                bindDialogControl(bonusPm.dialogControl, ::createBonusDeactivateDialog)
                bindCommand(bonusPm.bannerCommand) {
                    AppActivity.startForResultFromFragment(this@UserProfileScreen, MyBonusScreen.screenContract, MY_BONUS_REQUEST_CODE)
                }
                bindCommand(bonusPm.switchOnCommand) {
                    startActivityForResult(
                        BonusActivationScreen.createIntent(requireContext()),
                        BONUS_ACTIVATION_REQUEST_CODE
                    )
                }
            }
// ---- QR CODE ----
            run {
                val qrCodePm = pm.qrPm
                // The switch and divider follow feature availability; the more button has its own
                // flag.
                bindState(qrCodePm.buttonsState) {
                    qrCodeDivider.isVisible = it.isFeatureAvailable
                    qrCodeSwitcher.isVisible = it.isFeatureAvailable
                    qrCodeMoreButton.isVisible = it.isMoreButtonVisible
                }
                bindCheckControl(qrCodePm.qrCodeCheckControl, qrCodeSwitcher.checkedView)
                bindAction(qrCodeMoreButton.clicks()) {
                    runAction(qrCodePm.reloadAction)
                }
                bindDialogControl(qrCodePm.confirmDialogControl, ::createQrDeactivateDialog)
                bindCommand(qrCodePm.featureAvailableCommand) {
                    AppActivity.startForResultFromFragment(
                        this@UserProfileScreen,
                        QrConnectScreen.contractFor(QrConnectLaunchType.DEFAULT),
                        QR_CODE_CONNECT_REQUEST_CODE
                    )
                }
                bindCommand(qrCodePm.scrollToQrCommand) {
                    contentContainer.scrollToViewDelayed(qrCodeSwitcher, true)
                }
            }
        }
    }

    /**
     * The host context must implement ToolbarOwner, or the cast fails. Deferred actions run after
     * the title is set.
     */
    override fun onResume() {
        super.onResume()
        (requireContext() as ToolbarOwner).toolbar?.setTitle(R.string.auth_user_profile_title)
        processPendingActions()
    }

    /**
     * Connects the phone confirmation child to this screen, including one restored by the fragment
     * manager.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is ConfirmPhoneFragment) {
            childFragment.setCallbacks(this)
        }
    }

    /**
     * Listeners are cleared and every pending handler message is dropped before the view goes. So
     * refreshTask stops until confirmationStartedCommand schedules it again.
     */
    override fun onDestroyView() {
        binding.run {
            swipeRefreshLayout.setOnRefreshListener(null)
            firstName.onFocusChangeListener = null
            middleName.onFocusChangeListener = null
            lastName.onFocusChangeListener = null
            phone.onFocusChangeListener = null
            email.onFocusChangeListener = null
            address.onFocusChangeListener = null
        }
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Writes only when the text differs, so an echo of the field's own input does not reset it.
     */
    private fun setPhoneText(phoneNumber: String) {
        if (binding.phone.text.toString() != phoneNumber) {
            binding.phone.setText(phoneNumber)
        }
    }

    /**
     * The hint depends on the text after the update: an empty field gets the "if exists" hint.
     */
    private fun setMiddleNameText(middleName: String) {
        if (binding.middleName.text.toString() != middleName) {
            binding.middleName.setText(middleName)
        }
        binding.middleName.setHint(resources.getString(
            if (binding.middleName.text.toString().isNotEmpty()) R.string.hint_middle_name else R.string.hint_middle_name_if_exists
        ))
    }

    private fun setLastNameText(lastName: String) {
        if (binding.lastName.text.toString() != lastName) {
            binding.lastName.setText(lastName)
        }
    }

    private fun setFirstNameText(firstName: String) {
        if (binding.firstName.text.toString() != firstName) {
            binding.firstName.setText(firstName)
        }
    }

    /**
     * The pair holds the target and event string ids, logged under this screen's id.
     */
    private fun reportYmEvent(event: Pair<Int, Int>) {
        presentationComponent.analyticsManager().logEvent(
            analyticsId,
            event.first, event.second
        )
    }

    /**
     * Passes confirmId as the reason and codeLength as the attempt argument of showConfirmPhone.
     */
    private fun onPhoneConfirmRequest(confirmData: UserProfileScreenPm.Companion.PhoneConfirmData) {
        showConfirmPhone(confirmData.confirmId, confirmData.codeLength)
    }

    /**
     * Public entry point. When the fragment is not resumed it queues REQUEST_PASSWORD_CHANGED,
     * which processPendingActions turns back into this call on resume.
     */
    fun showPasswordChangeSuccess() {
        if (isResumed) SuccessDialog.show(
            requireActivity(),
            getString(R.string.auth_password_change_ok)
        )
        else pendingActions.add(REQUEST_PASSWORD_CHANGED)
    }

    /**
     * Always queued first, so the confirmation reaches the model in TreeSet order with any other
     * pending work. The queue is flushed at once if resumed, otherwise on the next onResume.
     */
    fun onPhoneConfirmationSuccess() {
        pendingActions.add(REQUEST_CONFIRMATION_SUCCESS)
        if (isResumed) {
            processPendingActions()
        }
    }

    /**
     * Replays each queued code in ascending order, then empties the set. REQUEST_SCROLL replays as
     * a smooth scroll, which does not queue itself again.
     */
    private fun processPendingActions() {
        for (action: Int in pendingActions) {
            when (action) {
                HIDE_PROGRESS -> pm.progressState.consumer.accept(false)
                REQUEST_PASSWORD_CHANGED -> showPasswordChangeSuccess()
                REQUEST_ACTIVATION_HINTS -> scrollToEpoaBlock()
                REQUEST_FINISH -> onSessionCancelled()
                REQUEST_UPDATE_PROFILE -> runOrDeferUpdate()
                REQUEST_CONFIRMATION_SUCCESS -> pm.phoneConfirmedAction.consumer.accept(Unit)
                REQUEST_PROGRESS -> pm.progressState.consumer.accept(true)
                REQUEST_SCROLL -> scrollToParcelByPhone(true)
            }
        }
        pendingActions.clear()
    }

    /**
     * A missing phone in the model becomes an empty string. The child gets the number, the reason,
     * the attempt and a fixed 3.
     */
    private fun showConfirmPhone(reason: String, attempt: Int) {
        val phoneNumber = pm.phoneState.valueOrNull ?: ""
        ConfirmPhoneFragment.showFragment(
            phoneNumber, reason, attempt, 3,
            childFragmentManager
        )
    }

    /**
     * Swipe refresh passes true, while the timer and activity results pass false.
     */
    override fun onRefresh() {
        pm.refreshAction.consumer.accept(true)
    }

    /**
     * Public; refreshes with true, as a swipe does.
     */
    fun onConfirmationSuccess() {
        pm.refreshAction.consumer.accept(true)
    }

    /**
     * The code and phone from the child are not used; the model is only told that the phone is
     * confirmed.
     */
    override fun onCodeConfirmed(code: String?, phone: String) {
        pm.phoneConfirmedAction.consumer.accept(Unit)
    }

    /**
     * Returns with SIGN_IN_REQUEST_CODE_NEW, which onActivityResult handles like
     * SIGN_IN_REQUEST_CODE.
     */
    private fun openAuthScreen() {
        authNavigator.openSignIn(SIGN_IN_REQUEST_CODE_NEW, null)
    }

    private fun openCards() {
        startActivity(Intent(context, CardsProfileActivity::class.java))
    }

    /**
     * Shared builder for the two-button confirm dialogs. Each button closes the dialog and runs
     * its callback.
     */
    private fun createConfirmDialog(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes positiveRes: Int,
        @StringRes negativeRes: Int,
        onPositive: () -> Unit,
        onNegative: () -> Unit
    ): AlertDialog =
        AlertDialog.Builder(requireContext())
            .setTitle(titleRes)
            .setMessage(messageRes)
            .setPositiveButton(positiveRes) { _, _ -> onPositive() }
            .setNegativeButton(negativeRes) { _, _ -> onNegative() }
            .create()

    /**
     * Only the positive button reaches the model; cancelling sends nothing.
     */
    private fun createSignOutDialog(unit: Unit, resultCallback: DialogControl<Unit, Unit>) =
        createConfirmDialog(
            titleRes = R.string.user_profile_signout_title,
            messageRes = R.string.user_profile_signout_tip,
            positiveRes = R.string.user_profile_exit,
            negativeRes = R.string.user_profile_cancel,
            onPositive = { resultCallback.sendResult(Unit) },
            onNegative = { /* nothing */ }
        )

    /**
     * The positive button starts the address action directly and does not answer through
     * resultCallback.
     */
    private fun createNoAddressDialog(unit: Unit, resultCallback: DialogControl<Unit, Unit>) =
        createConfirmDialog(
            titleRes = R.string.user_profile_no_address_title,
            messageRes = R.string.user_profile_no_address_message,
            positiveRes = R.string.user_profile_enter_address,
            negativeRes = R.string.user_profile_later,
            onPositive = ::openDeliveryAddress,
            onNegative = { /* nothing */ }
        )

    private fun createTurnOffDialog(unit: Unit, resultCallback: DialogControl<Unit, Unit>) =
        createConfirmDialog(
            titleRes = R.string.user_profile_turn_off_title,
            messageRes = R.string.user_profile_turn_off_message,
            positiveRes = R.string.user_profile_turn_off,
            negativeRes = R.string.user_profile_cancel,
            onPositive = { resultCallback.sendResult(Unit) },
            onNegative = { /* nothing */ }
        )

    private fun openDeliveryAddress() {
        runAction(pm.openAddressAction)
    }

    /**
     * Removing first keeps at most one refreshTask queued, and a new call restarts the wait.
     */
    private fun scheduleRefresh(delay: Long) {
        handler.removeCallbacks(refreshTask)
        handler.postDelayed(refreshTask, delay)
    }

    private fun hideKeyboard() {
        AppUtils.hideKeyboard(requireActivity())
    }

    private fun openSignInFlow() {
        authNavigator.openPep(AUTH_REQUEST_CODE)
    }

    /**
     * Removes the deeplink from both the fragment arguments and the host intent, then forgets it.
     * Returns early if the key is already gone, so a repeat call does nothing.
     */
    private fun consumeDeeplink() {
        if (!requireArguments().containsKey(KEY_DEEPLINK)) return
        requireArguments().remove(KEY_DEEPLINK)
        if (activity != null) {
            val intent = requireActivity().intent
            intent.removeExtra(UserProfileActivity.deeplinkExtraKey)
        }
        deeplink = null
    }

    /**
     * If resumed, opens the password screen through UserProfileActivity; any other host does
     * nothing. If not resumed, it queues REQUEST_UPDATE_PROFILE instead.
     */
    private fun runOrDeferUpdate() {
        if (isResumed) {
            (requireActivity() as? UserProfileActivity)?.showChangePasswordScreen()
        } else {
            pendingActions.add(REQUEST_UPDATE_PROFILE)
        }
    }

    /**
     * Only the builder's callback answers the model.
     */
    private fun createSmsPermissionDialog(unit: Unit, resultCallback: DialogControl<Unit, Unit>): Dialog =
        AlertBuilder.build(
            AlertBuilder.AlertType.SMS_PERMISSION_EXPLANATION,
            requireContext(),
            {
                resultCallback.sendResult(Unit)
            }
        ).create()

    private fun copyToClipboard(text: String) {
        AppUtils.copyToClipboard(requireContext(), text)
    }

    /**
     * Cancel passes null, so only continue reaches the model.
     */
    private fun createAddressWarningDialog(unit: Unit, control: DialogControl<Unit, Unit>): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.user_profile_change_address_warning_message)
            .setPositiveButton(R.string.continue_text) { _, _ -> control.sendResult(Unit) }
            .setNegativeButton(R.string.cancel, null)
            .create()

    /**
     * Called by both the agreement command and applyAddressReadOnly; nothing here hides the tip.
     */
    private fun showLockTip() {
        binding.lockTip.setVisibleOrGoneIfChanged(true)
    }

    /**
     * Needs an attached activity and a visible view. The title and message pair goes through the
     * model's second dialog.
     */
    private fun showEditForbiddenMessage(v: View) {
        if (activity != null && v.isVisible) {
            pm.secondDialog.show(
                getString(R.string.user_profile_edit_forbidden_title) to getString(R.string.user_profile_edit_forbidden_message)
            )
        }
    }

    /**
     * The chosen address returns in onActivityResult under ADDRESS_SUGGEST_REQUEST_CODE.
     */
    private fun openAddressSuggest(addressData: SendPackagePm.AddressData) {
        startActivityForResult(
            AddressSuggestScreen.buildIntent(
                requireContext(),
                addressData,
                AddressSuggestScreen.ScreenType.PROFILE
            ), ADDRESS_SUGGEST_REQUEST_CODE
        )
    }

    /**
     * Targets the switch when it is visible, otherwise the documents row.
     */
    private fun scrollToEpoaBlock() {
        with(binding) {
            val target = if (epoaSwitch.isVisible) epoaSwitch else epoaDocuments
            contentContainer.scrollToViewDelayed(target, true)
        }
    }

    /**
     * Marks each missing field and rebuilds the summary. EMAIL_STATUS marks the email field but
     * adds no summary entry. A non-empty set also hides the read-only warning.
     */
    private fun onRequiredFieldsChanged(requiredFields: Set<RequiredFields>) {
        val isVisible = requiredFields.isNotEmpty()
        if (isVisible) {
            showRequiredFields(requiredFields)
            if (requiredFields.contains(RequiredFields.PHONE)) {
                // A one-space error text marks the field, while the wording sits in the summary
                // warning.
                binding.phone.setErrorText(" ")
            }
            if (requiredFields.contains(RequiredFields.EMAIL) || requiredFields.contains(RequiredFields.EMAIL_STATUS)) {
                binding.email.setErrorText(" ")
            }
            if (requiredFields.contains(RequiredFields.FIRST_NAME)) {
                binding.firstName.setErrorText(" ")
            }
            if (requiredFields.contains(RequiredFields.LAST_NAME)) {
                binding.lastName.setErrorText(" ")
            }
        }
        if (isVisible) {
            binding.readOnlyWarning.makeGone()
        }
    }

    /**
     * Builds the summary text. Example: {FIRST_NAME, PHONE, EMAIL} gives [name, phone, email], so
     * other is "name, phone" and end is the email text, used with the two-argument string. A
     * single entry uses the one-field string, and an empty list leaves the previous text.
     */
    private fun showRequiredFields(requiredFields: Set<RequiredFields>) {
        val list = ArrayList<String>()
        if (requiredFields.contains(RequiredFields.LAST_NAME) || requiredFields.contains(RequiredFields.FIRST_NAME)) {
            list.add(resources.getString(R.string.user_profile_required_field_fio))
        }
        if (requiredFields.contains(RequiredFields.PHONE)) {
            list.add(resources.getString(R.string.user_profile_required_field_phone))
        }
        if (requiredFields.contains(RequiredFields.EMAIL)) {
            list.add(resources.getString(R.string.user_profile_required_field_email))
        }
        if (list.isEmpty()) return
        val text = if (list.size > 1) {
            val end = list[list.lastIndex]
            val other = list.dropLast(1).joinToString(separator = ", ")
            resources.getString(R.string.user_profile_required_more_one_field_warning_text, other, end)
        } else {
            resources.getString(R.string.user_profile_required_one_field_warning_text, list[0])
        }
        binding.profileRequiredFieldsWarning.setTextBody1(text)
    }

    private fun setRequiredFieldsWarningVisible(visible: Boolean) {
        binding.profileRequiredFieldsWarning.setVisibleOrGone(visible)
    }

    /**
     * Read-only locks the three name fields, shows lock icons and hides readOnlyWarning. Editable
     * removes the icons and shows the warning.
     */
    private fun applyAddressReadOnly(readOnly: Boolean) {
        val hint = resources.getString(R.string.user_profile_edit_fill_address)
        binding.readOnlyWarning.setText(hint)
        binding.readOnlyWarning.setVisibleOrGoneIfChanged(!readOnly)
        if (readOnly) {
            binding.firstName.setIconResource(R.drawable.ic12_privacy_lock)
            binding.middleName.setIconResource(R.drawable.ic12_privacy_lock)
            binding.lastName.setIconResource(R.drawable.ic12_privacy_lock)
        } else {
            binding.firstName.setIconDrawable(null)
            binding.middleName.setIconDrawable(null)
            binding.lastName.setIconDrawable(null)
        }
        binding.firstName.setReadOnly(readOnly)
        binding.middleName.setReadOnly(readOnly)
        binding.lastName.setReadOnly(readOnly)
        showLockTip()
    }

    private fun setRefreshing(isRefreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = isRefreshing
    }

    private fun updateBonusAddressBanner(shouldShow: Boolean) {
        binding.bonusProgramAddressBanner.setVisibleOrGone(shouldShow)
    }

    private fun showPhoneChangeSuccess(unit: Unit) {
        Snackbar.makeWithText(binding.root, getString(R.string.user_profile_edit_phone_success_text), Snackbar.Style.SUCCESS)
            .setIconRes(R.drawable.ic24_action_done)
            .show()
    }

    /**
     * The negative button and a back or outside cancel both send false; only turn off sends true.
     */
    private fun createQrDeactivateDialog(unit: Unit, dc: DialogControl<Unit, Boolean>): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(resources.getString(R.string.qr_user_profile_deactivation_dialog_title))
            .setMessage(resources.getString(R.string.qr_user_profile_deactivation_dialog_message))
            .setPositiveButton(resources.getString(R.string.qr_user_profile_turn_off)) { _, _ ->
                dc.sendResult(true)
            }
            .setNegativeButton(resources.getString(R.string.qr_cancel)) { _, _ ->
                dc.sendResult(false)
            }
            .setOnCancelListener {
                dc.sendResult(false)
            }
            .create()

    /**
     * Answers like the QR dialog: true only for turn off, false for the negative button or a
     * cancel.
     */
    private fun createBonusDeactivateDialog(unit: Unit, dc: DialogControl<Unit, Boolean>): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(resources.getString(R.string.user_profile_bonus_deactivate_dialog_title))
            .setMessage(resources.getString(R.string.user_profile_bonus_deactivate_dialog_message))
            .setPositiveButton(resources.getString(R.string.user_profile_turn_off)) { _, _ ->
                dc.sendResult(true)
            }
            .setNegativeButton(resources.getString(R.string.cancel)) { _, _ ->
                dc.sendResult(false)
            }
            .setOnCancelListener {
                dc.sendResult(false)
            }
            .create()

    /**
     * Shown only while resumed; otherwise the message is dropped.
     */
    private fun showParcelByPhoneRegistered(unit: Unit) {
        if (isResumed) {
            ErrorDialog.showSimple(
                requireActivity(),
                getString(R.string.user_parcel_by_phone_already_registered_title),
                getString(R.string.user_parcel_by_phone_already_registered_message),
                getString(R.string.ok)
            )
        }
    }

    private fun formatEsiaDate(text: String): String {
        val originFormat = "yyyy-MM-dd'T'HH:mm:ss"
        val targetFormat = "dd.MM.YYYY"
        return DateTimeUtils.convertDateFormat(text, originFormat, targetFormat)
    }

    /**
     * The confirm screen carries the agreement link. Its result comes back under
     * ACTIVATION_DESCRIPTION_REQUEST_CODE and goes to e22Pm.connectAction.
     */
    private fun openE22Description(agreementUrl: String) {
        val title = getString(R.string.user_profile_e22_title)
        val description = getString(R.string.e22_connect_description)
        val buttonTitle = getString(R.string.connect_text)
        startActivityForResult(
            FeatureDescriptionActivity.createIntent(
                requireActivity(),
                FeatureDescriptionActivity.Companion.DescriptionInfo(
                    title,
                    description,
                    buttonTitle,
                    FeatureDescriptionActivity.Companion.DescriptionInfo.ConfirmData(
                        R.string.service_connection_agreement,
                        agreementUrl
                    )
                )
            ),
            ACTIVATION_DESCRIPTION_REQUEST_CODE
        )
    }

    private fun processPlayServicesResult(resultCode: Int) {
        presentationComponent.googlePlayServicesHelper().showErrorDialog(resultCode)
    }

    private fun showErrorPair(item: Pair<*, *>) {
        binding.email.setErrorText((item.second as Number).toInt())
    }

    /**
     * Opens in the in-app web view with an empty title.
     */
    private fun openExternalLink(item: String) {
        startActivity(WebViewActivity.createIntent(requireContext(), "", item))
    }

    private fun clearPhoneHints(v: Unit) {
        binding.phone.setAssistiveText(null)
        binding.phone.setErrorText(null)
    }

    /**
     * Showing a phone hint also clears any email error.
     */
    private fun setAssistiveTextRes(@StringRes resId: Int) {
        binding.email.setErrorText(null)
        binding.phone.setAssistiveText(resId)
    }

    private fun clearEmailError(unit: Unit) {
        binding.email.setErrorText(null)
    }

    private fun setPhoneErrorRes(@StringRes resId: Int) {
        binding.phone.setErrorText(resId)
    }

    /**
     * Enabled shows the hint and an info line with the user's phone emphasised; with no phone in
     * the model the info text is null. Disabled shows the no-PEP subtitle and hides the info.
     */
    private fun updateParcelByPhoneState(isActivated: Boolean) {
        with(binding) {
            parcelByPhone.setEnabled(isActivated)
            if (isActivated) {
                parcelByPhone.setSubtitle(R.string.user_profile_send_hint)
                parcelByPhoneInfo.makeVisible()
                val profile = pm.userInfoState.valueOrNull
                val phone = profile?.phone
                val text = getString(
                    R.string.user_profile_parcel_by_phone_info,
                    phone
                )
                parcelByPhoneInfo.setTextBody1(
                    if (phone != null) {
                        SpanUtils.createPartialAppearanceSpan(
                            root.context,
                            text,
                            phone,
                            R.style.TextAppearance_CaptionMedium_Carbon
                        )
                    } else null
                )
            } else {
                parcelByPhone.setSubtitle(R.string.user_profile_parcel_no_pep)
                parcelByPhoneInfo.makeGone()
            }
        }
    }

    private fun setParcelByPhoneVisible(isVisible: Boolean) {
        with(binding) {
            parcelByPhone.setVisibleOrGoneIfChanged(isVisible)
            parcelByPhoneInfo.setVisibleOrGoneIfChanged(isVisible)
            parcelByPhoneDivider.isVisible = isVisible
        }
    }

    /**
     * The request flag doubles as smooth: false scrolls now and queues a smooth scroll for the
     * next resume.
     */
    private fun onParcelByPhoneRequest(request: Boolean) {
        scrollToParcelByPhone(request)
    }

    // Without an immediate scroll the request is repeated once the screen is resumed
    private fun scrollToParcelByPhone(smooth: Boolean) {
        binding.contentContainer.scrollToViewDelayed(binding.parcelByPhone, smooth)
        if (!smooth) {
            pendingActions.add(REQUEST_SCROLL)
        }
    }

    /**
     * Shows or hides the save menu item only when the host is UserProfileActivity.
     */
    private fun onAgreementStateChanged(visible: Boolean) {
        (requireActivity() as? UserProfileActivity)?.setSaveMenuItemVisible(visible)
    }

    /**
     * Pages are picked by child index in animator. The shimmer runs only while its page is
     * shown.
     */
    private fun toggleShimmer(show: Boolean) {
        if (show) {
            showPage(binding.animator.indexOfChild(binding.shimmer.progress))
            binding.shimmer.progress.setShimmerEnabled(true)
        } else {
            showPage(binding.animator.indexOfChild(binding.swipeRefreshLayout))
            binding.shimmer.progress.setShimmerEnabled(false)
        }
    }

    /**
     * Sets the page only when it changes, so a repeated state does not restart the animator's
     * transition.
     */
    private fun showPage(position: Int) {
        with(binding) {
            if (animator.displayedChild != position)
                animator.displayedChild = position
        }
    }

    /**
     * Resets the email field to the model's stored email, then shows the dialog; both are skipped
     * when the fragment is not resumed.
     */
    private fun showEmailRegisteredError(any: Any) {
        if (isResumed) {
            val error = pm.userInfoState.value.email
            if (binding.email.text.toString() != error) {
                binding.email.setText(error)
            }
            ErrorDialogFree.createWithArgs(
                activity,
                msgId = R.string.error_message_email_already_registered,
                positiveButton = R.string.tracking_items_registered_enabled_ok
            ).show(childFragmentManager, "item_register_close")
        }
    }

    /**
     * Public; sends closeAction to the model. Also used for REQUEST_FINISH and for a cancelled
     * sign-in.
     */
    fun onSessionCancelled() {
        pm.closeAction.consumer.accept(Unit)
    }

    /**
     * Drops focus and the keyboard before the model saves.
     */
    fun onFormSubmitted() {
        clearFocus()
        pm.saveAction.consumer.accept(Unit)
    }

    /**
     * The keyboard is always hidden. Focus moves to animator only while resumed.
     */
    fun clearFocus() {
        hideKeyboard()
        if (isResumed) {
            binding.animator.requestFocus()
        }
    }

    /**
     * setEpoaBlockVisible and bindEpoaBlock both set the switch and divider visibility, so the
     * last of the two states to emit wins.
     */
    private fun setEpoaBlockVisible(visible: Boolean) {
        binding.epoaSwitch.visibility = if (visible) View.VISIBLE else View.GONE
        binding.epoaDivider.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setEpoaDocumentsVisible(visible: Boolean) {
        binding.epoaDocuments.visibility = if (visible) View.VISIBLE else View.GONE
        binding.cardsCellDivider.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * When EPOA is active, the switch is hidden and its subtitle is left alone. When inactive and
     * available, the subtitle gets a clickable link that runs the rules action; otherwise it is
     * plain text.
     */
    private fun bindEpoaBlock(data: UserProfileScreenPm.Companion.EdBlockData) {
        binding.epoaSwitch.visibility = if (data.isEpoaActive) View.GONE else View.VISIBLE
        binding.epoaDivider.visibility = if (data.isEpoaActive) View.GONE else View.VISIBLE
        binding.epoaSwitch.isEnabled = data.isEpoaAvailable
        if (!data.isEpoaActive) {
            if (data.isEpoaAvailable) {
                val eod = SpannedString(getText(R.string.user_profile_ed_off_subtitle_with_pep))
                binding.epoaSwitch.setSubtitle(applyClickableSpans(eod,
                    createClickableSpan(
                        ::onEpoaLinkClick,
                        resources.getColorCompat(R.color.common_xenon)
                    )
                ))
                binding.epoaSwitch.setSubtitleHasLinks(true)
            } else {
                binding.epoaSwitch.setSubtitle(getString(R.string.user_profile_ed_off_subtitle_without_pep))
            }
        }
    }

    /**
     * Uses the same two-string dialog path as showEditForbiddenMessage.
     */
    private fun showActivationError(unit: Unit) {
        pm.secondDialog
            .show(getString(R.string.error_failed_to_activate_service) to getString(R.string.error_please_retry_later))
    }

    private fun reportTrustedPersonsTap(v: Unit) {
        presentationComponent.analyticsManager().logEvent(analyticsId, R.string.ym_target_profile_trusted_persons, R.string.ym_id_tap)
    }

    private fun reportAttorneyActiveTap(v: Unit) {
        presentationComponent.analyticsManager().logEvent(analyticsId, R.string.ym_target_profile_power_of_attorney_active, R.string.ym_id_tap)
    }

    private fun reportAttorneyRulesTap(v: Unit) {
        presentationComponent.analyticsManager().logEvent(analyticsId, R.string.ym_target_profile_power_of_attorney_rules, R.string.ym_id_tap)
    }

    private fun onEpoaLinkClick(v: View) {
        runAction(pm.powerOfAttorneyControl.rulesAction)
    }

    /**
     * Links open in the web view with an empty title. openPepConfirmCommand shows the
     * letter-of-authority unavailable page, and an OK result from it then opens PEP in
     * onActivityResult.
     */
    private fun bindNavigationEvents(screenPm: UserProfileScreenPm) = screenPm.run {
        fun openWebPage(url: String): Unit = startActivity(
            WebViewActivity.createIntent(
                requireContext(),
                "",
                url
            )
        )

        bindCommand(openLinkCommand, ::openWebPage)
        bindCommand(openPepConfirmCommand) {
            startActivityForResult(
                DescriptionActivity.createIntent(
                    requireActivity(),
                    DescriptionActivity.Companion.DescriptionInfo(
                        getString(R.string.letterOfAuthority),
                        R.drawable.ic24_file_doc_blocked,
                        getString(R.string.letter_of_authority_not_available_title),
                        getString(R.string.letter_of_authority_not_available_message),
                        getString(R.string.connect_pep_text)
                    )
                ),
                REQUEST_AUTHORITY_LETTER_DESCRIPTION
            )
        }
    }

    /**
     * The constructor arguments are positional, so their order must match UserProfileScreenPm. The
     * required fields are cast from the arguments, where newInstance always stores an EnumSet,
     * possibly empty.
     */
    override fun createPresentationModel(): UserProfileScreenPm {
        return UserProfileScreenPm(
            presentationComponent.getUserInfo(),
            presentationComponent.updateUserInfo(),
            presentationComponent.signOut(),
            presentationComponent.checkPlayServicesAvailability(),
            presentationComponent.resendSmsHelper(),
            presentationComponent.sendParcelRepository(),
            presentationComponent.getEsiaActivationInfo(),
            presentationComponent.appPreferences(),
            presentationComponent.settingsRepository(),
            presentationComponent.e22Api(),
            presentationComponent.parcelByPhoneApi(),
            presentationComponent.networkStateManager(),
            presentationComponent.updateAgreement(),
            presentationComponent.stringProvider(),
            performSignOut,
            presentationComponent.smsCodeReceiver(),
            presentationComponent.permissionPreferences(),
            presentationComponent.analyticsManager(),
            presentationComponent.electronicPowerOfAttorneyRepository(),
            arguments?.getSerializable(KEY_REQUIRED_FIELDS) as Set<RequiredFields>,
            presentationComponent.profileRepository(),
            presentationComponent.userDeviceMobileApi(),
            presentationComponent.qrRepository(),
            presentationComponent.secureDataRepository()
        )
    }

    companion object {
        /**
         * Each request code is distinct, so onActivityResult can route every result.
         */
        private const val SIGN_IN_REQUEST_CODE_NEW = 40000
        private const val SIGN_IN_REQUEST_CODE = 1110
        private const val AUTH_REQUEST_CODE = 2
        private const val ADDRESS_SUGGEST_REQUEST_CODE = 1001
        private const val MY_BONUS_REQUEST_CODE = 1003
        private const val ACTIVATION_DESCRIPTION_REQUEST_CODE = 1004
        private const val BONUS_ACTIVATION_REQUEST_CODE = 1005
        private const val QR_CODE_CONNECT_REQUEST_CODE = 1006
        private const val KEY_DEEPLINK = "key_deeplink"
        private const val DEEPLINK_PEP_CONNECT = "mobileapp://user/profile/pep/connect"
        private const val DEEPLINK_E22_CONNECT = "mobileapp://user/profile/e22/connect"
        private const val DEEPLINK_EPOA_CONNECT = "mobileapp://user/profile/epoa/connect"
        private const val DEEPLINK_PARCEL_BY_PHONE_CONNECT = "mobileapp://user/profile/parcel_by_phone/connect"
        private const val DEEPLINK_QR_IDENTITY_CONNECT = "mobileapp://user/profile/qr-identity/connect"
        private const val DEEPLINK_BONUS = "mobileapp://user/profile/bonus"
        private const val DEEPLINK_STATEMAIL_CONNECT = "mobileapp://statemail/connect"
        private const val REQUEST_AUTHORITY_LETTER_DESCRIPTION = 1002

        /**
         * Pending action codes; their values set the replay order in the TreeSet.
         */
        private const val REQUEST_PROGRESS = 10
        private const val HIDE_PROGRESS = 0

        private const val REQUEST_PASSWORD_CHANGED = 4
        private const val REQUEST_ACTIVATION_HINTS = 14

        private const val REQUEST_CONFIRMATION_SUCCESS = 9

        private const val REQUEST_FINISH = 6
        private const val REQUEST_UPDATE_PROFILE = 7

        private const val REQUEST_SCROLL = 11

        private var className: String = UserProfileScreen::class.java.name
            get() = field

        /**
         * The tag is the class's full name.
         */
        val screenTag: String = className
        /**
         * 3000 ms between timed refreshes.
         */
        private val REFRESH_DELAY: Long = TimeUnit.SECONDS.toMillis(3)

        private val KEY_PERFORM_SIGN_OUT: String = "key_perform_sign_out"
        private val KEY_REQUIRED_FIELDS: String = "key_required_fields"

        /**
         * A null set becomes empty. EnumSet.copyOf throws on an empty collection that is not an
         * EnumSet, so an empty set is stored as noneOf instead. A null deeplink is still put under
         * KEY_DEEPLINK.
         */
        fun newInstance(
            deeplink: String?,
            performSignOut: Boolean,
            requiredFields: Set<RequiredFields>?
        ): UserProfileScreen = UserProfileScreen().apply {
            this.arguments = Bundle().apply {
                putString(KEY_DEEPLINK, deeplink)
                putBoolean(KEY_PERFORM_SIGN_OUT, performSignOut)
                putSerializable(
                    KEY_REQUIRED_FIELDS,
                    (requiredFields ?: emptySet()).let {
                        if (it.isEmpty()) {
                            EnumSet.noneOf(RequiredFields::class.java)
                        } else {
                            EnumSet.copyOf(it)
                        }
                    }
                )
            }
        }
    }
}
