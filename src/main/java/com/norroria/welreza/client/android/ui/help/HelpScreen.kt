/*
 * Builds a help screen as one RecyclerView list from several single-item adapters joined in a
 * ConcatAdapter, with one delegate per section. A tap in a delegate calls back into this fragment,
 * which forwards it as an action on the matching sub-model of HelpPm. The sub-models answer
 * through commands bound in bindModel, and the fragment turns those into activity starts, links,
 * phone dialling, snackbars or a bottom sheet. Targets started for a result report back through
 * onActivityResult, which reads their extras and passes them to the presentation model. The
 * adapters are fields that outlive the view, so onDestroyView detaches them from the list.
 */
package com.norroria.welreza.client.android.ui.help

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.helper.NavigationUtils
import com.norroria.welreza.client.android.base.helper.isReleaseEnvironment
import com.norroria.welreza.client.android.base.view.activity.ToolbarOwner
import com.norroria.welreza.client.android.databinding.FragmentHelpBinding
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.about.AboutAppScreen
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity
import com.norroria.welreza.client.android.ui.chat.ChatActivity
import com.norroria.welreza.client.android.ui.chat.WebChatFragment
import com.norroria.welreza.client.android.ui.feedback.delivery.DeliveryEvaluationFeedbackActivity
import com.norroria.welreza.client.android.ui.feedback.po.correction.PostOfficeCorrectionFeedbackActivity
import com.norroria.welreza.client.android.ui.feedback.po.evaluation.PostOfficeEvaluationFeedbackActivity
import com.norroria.welreza.client.android.ui.main.DrawerSectionedFragment
import com.norroria.welreza.client.android.ui.main.ToolbarVisibilityController
import com.norroria.welreza.client.android.ui.pc.PostalCodeActivity
import com.norroria.welreza.client.android.ui.qr.without.sms.SignInAndFeatureConnectActivity
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.setting.UserSettingsActivity
import com.norroria.welreza.client.android.ui.shared.decoration.SpacingItemDecoration
import com.norroria.welreza.client.android.ui.tracking.details.postofficesmap.TrackedItemDetailsPostOfficeActivity
import com.norroria.welreza.client.android.ui.tracking.details.sections.EmptyItemViewHolderDelegate
import com.norroria.welreza.client.android.ui.webview.WebViewActivity
import ru.welreza.android.utils.AppUtils
import ru.welreza.core.ui.applyInsetsPadding
import ru.welreza.mobileapp.widget.Snackbar
import ru.welreza.mobileapp.widget.adapterdelegates.SingleAdapter

/**
 * Fragment shown as a drawer section; its presentation model comes from
 * presentationComponent.helpPm().
 */
class HelpScreen : Screen<HelpPm, FragmentHelpBinding>(), DrawerSectionedFragment {

    /**
     * The tag is the fully qualified class name, so it stays the same for every instance that
     * newInstance creates.
     */
    companion object {
        private val TAG = HelpScreen::class.java.name
        fun getTag() = TAG
        fun newInstance() = HelpScreen()
    }

    val menuResId: Int = 0

    override fun getSectionTitleResId(): Int = 6

    /** 0: no screen-view report (the strings hold no help location id). */
    override fun getAnalyticsId(): Int = 0

    /**
     * Placed first in the ConcatAdapter and given Unit in bindModel, so one leading empty row sits
     * above the FAQ section.
     */
    private val emptyAdapter = SingleAdapter(EmptyItemViewHolderDelegate())
    /**
     * Unlike the other sections, its item is not Unit but whatever faqPm.state emits, and each
     * emission replaces it.
     */
    private val faqAdapter = SingleAdapter(
        FaqDelegate(
            ::navigateFaqLink,
            ::openFaqRoot
        )
    )
    private val findIndexAdapter = SingleAdapter(
        FindIndexDelegate(
            ::openFindIndex
        )
    )
    /**
     * The seven references are passed by position, so swapping two of them swaps which feedbackPm
     * action a row runs; the row content is the FeedbackStateUi set by onFeedbackStateChanged.
     */
    private val feedbackAdapter = SingleAdapter(
        FeedbackDelegate(
            ::openFeedbackOption1,
            ::openFeedbackOption2,
            ::openFeedbackOption3,
            ::openFeedbackOption4,
            ::openFeedbackOption5,
            ::openFeedbackOption6,
            ::openFeedbackOption7
        )
    )
    private val socialNetworksAdapter = SingleAdapter(
        SocialNetworksDelegate(
            ::openSocialNetwork
        )
    )
    private val vacanciesAdapter = SingleAdapter(
        VacanciesDelegate(
            ::openVacancies
        )
    )
    /**
     * isReleaseEnvironment() is read once, when the fragment instance is constructed, and the
     * result stays fixed for that instance.
     */
    private val additionalAdapter = SingleAdapter(
        AdditionalDelegate(
            ::openUserSettingsItem,
            ::openAboutItem,
            ::openRateItem,
            isReleaseEnvironment()
        )
    )

    /**
     * Runs when hotlineAutoCallCommand fires; requireContext throws if the fragment is no longer
     * attached at that moment.
     */
    private fun openAppEvaluation() {
        presentationComponent.appEvaluateManager().promptEvaluation(requireContext())
    }

    private fun showDigitalDocumentsSheet() {
        DigitalDocumentsBottomSheet.newInstance()
            .show(childFragmentManager, DigitalDocumentsBottomSheet::class.java.name)
    }

    /**
     * Returns without showing anything when the view is already gone, so a command that arrives
     * after onDestroyView is dropped.
     */
    private fun showFeedbackPendingSnackbar(render: Boolean) {
        val rootView = view ?: return
        Snackbar.makeWithText(rootView, getFeedbackMessage(render), Snackbar.Style.SUCCESS)
            .setIconRes(R.drawable.ic24_action_done)
            .show()
    }

    /**
     * The item is set to Unit so the single find-index row appears; a tap goes out through
     * findIndexAction and comes back on findIndexCommand to open PostalCodeActivity.
     */
    private fun observePostalCode() {
        findIndexAdapter.setItem(Unit)
        presentationModel.findIndexPm.findIndexCommand bindTo { openPostalCodeScreen() }
    }

    private fun openPostalCodeScreen() {
        startActivity(PostalCodeActivity.createIntent(requireContext()))
    }

    /**
     * The delegate hands back a SocialNetworksPm.ButtonType, the sub-model returns a String link
     * on buttonCommand, and AppUtils.openLink opens it from the host activity.
     */
    private fun observeSupportPhone() {
        socialNetworksAdapter.setItem(Unit)
        presentationModel.socialNetworksPm.buttonCommand bindTo {
            openAddressView(it)
        }
    }

    private fun openAddressView(link: String) {
        AppUtils.openLink(requireActivity(), link)
    }

    /**
     * The link returned on vacanciesPm.buttonCommand opens in WebViewActivity with an empty title.
     */
    private fun observeWebLink() {
        vacanciesAdapter.setItem(Unit)
        presentationModel.vacanciesPm.buttonCommand bindTo {
            openWebViewUrl(it)
        }
    }

    private fun openWebViewUrl(link: String) {
        startActivity(WebViewActivity.createIntent(requireContext(), "", link))
    }

    /**
     * The link is not opened here; it goes to the sub-model, and the URL actually opened comes
     * back on sliderClickCommand.
     */
    private fun navigateFaqLink(link: String) {
        presentationModel.faqPm.sliderClickAction.runActionWith(link)
    }

    private fun openFaqRoot() {
        presentationModel.faqPm.allClickAction.runAction()
    }

    private fun openFeedbackOption1() {
        presentationModel.feedbackPm.askQuestionAction.runAction()
    }

    private fun openFeedbackOption2() {
        presentationModel.feedbackPm.callHotlineAction.runAction()
    }

    private fun openFeedbackOption3() {
        presentationModel.feedbackPm.electronicAppealsAction.runAction()
    }

    private fun openFeedbackOption4() {
        presentationModel.feedbackPm.rateDeliveryAction.runAction()
    }

    private fun openFeedbackOption5() {
        presentationModel.feedbackPm.rateBranchAction.runAction()
    }

    private fun openFeedbackOption6() {
        presentationModel.feedbackPm.fixBranchDataAction.runAction()
    }

    private fun openFeedbackOption7() {
        presentationModel.feedbackPm.findBranchesAction.runAction()
    }

    private fun openFindIndex() {
        presentationModel.findIndexPm.findIndexAction.runAction()
    }

    /**
     * For example, render = true selects the "will be sent" text and render = false selects the
     * "has been sent" text.
     */
    private fun getFeedbackMessage(render: Boolean) = getString(
        if (render) {
            R.string.thank_you_feedback_will_be_sent
        } else {
            R.string.thank_you_feedback_has_been_sent
        }
    )

    /**
     * Does nothing when the host activity does not implement ToolbarVisibilityController; it is
     * called from both onStart and onResume.
     */
    private fun updateToolbarVisibility() {
        val activity = activity
        if (activity is ToolbarVisibilityController) {
            activity.setToolbarVisible(this, true)
        }
    }

    private fun openSocialNetwork(networkType: SocialNetworksPm.ButtonType) {
        presentationModel.socialNetworksPm.buttonAction.runActionWith(networkType)
    }

    private fun openVacancies() {
        presentationModel.vacanciesPm.buttonAction.runAction()
    }

    private fun openUserSettingsItem() {
        presentationModel.additionalPm.appSettingsClick.runAction()
    }

    private fun openAboutItem() {
        presentationModel.additionalPm.aboutClick.runAction()
    }

    private fun openRateItem() {
        presentationModel.additionalPm.rateAppClick.runAction()
    }

    /**
     * The rows here come back through three commands that open user settings, the store page and
     * the about screen.
     */
    private fun observeAdditionalItems() {
        additionalAdapter.setItem(Unit)
        presentationModel.additionalPm.appSettingsCommand bindTo {
            openUserSettings()
        }
        presentationModel.additionalPm.preferenceSavedCommand bindTo {
            openRateApp()
        }
        presentationModel.additionalPm.aboutCommand bindTo {
            openAboutApp()
        }
    }

    private fun openUserSettings() {
        startActivity(UserSettingsActivity.createIntent(requireContext()))
    }

    private fun openRateApp() {
        // Uses this app's own package name, so the store page opened is always the one for the
        // installed app.
        NavigationUtils.openAppInStore(requireContext(), requireContext().packageName)
    }

    private fun openAboutApp() {
        startActivity(AppActivity.createIntent(requireContext(), AboutAppScreen.getContract()))
    }

    /**
     * The FAQ row, a slider link and the show-all link each follow their own stream from faqPm.
     */
    private fun observeFaq() {
        presentationModel.faqPm.state bindTo {
            faqAdapter.setItem(it)
        }
        presentationModel.faqPm.sliderClickCommand bindTo {
            openFaqUrl(it)
        }
        presentationModel.faqPm.allClickCommand bindTo {
            openFaqPageUrl(it)
        }
    }

    private fun openFaqUrl(url: String) {
        startActivity(WebViewActivity.createIntent(requireContext(), "", url))
    }

    private fun openFaqPageUrl(url: String) {
        startActivity(WebViewActivity.createIntent(requireContext(), "", url))
    }

    /**
     * Binds one state stream and eleven commands; each command maps to exactly one navigation or
     * message in this fragment.
     */
    private fun observeFeedback() {
        presentationModel.feedbackPm.feedbackState bindTo {
            onFeedbackStateChanged(it)
        }
        presentationModel.feedbackPm.askQuestionCommand bindTo {
            openChat()
        }
        presentationModel.feedbackPm.findBranchesCommand bindTo {
            openTrackedPostOffice()
        }
        // The String carried by this command is passed straight to the phone dialer.
        presentationModel.feedbackPm.settingsTextCommand bindTo {
            callPhone(it)
        }
        presentationModel.feedbackPm.showContactFormCommand bindTo {
            openSignInForFeedback()
        }
        presentationModel.feedbackPm.rateDeliveryCommand bindTo {
            openDeliveryFeedback()
        }
        presentationModel.feedbackPm.rateBranchCommand bindTo {
            openPostOfficeFeedback()
        }
        presentationModel.feedbackPm.fixBranchDataCommand bindTo {
            openPostOfficeCorrection()
        }
        // This command and featureEnabledCommand show the same success snackbar, with text chosen
        // by the Boolean they carry.
        presentationModel.feedbackPm.hotlineVisibleCommand bindTo {
            showFeedbackSentSnackbar(it)
        }
        presentationModel.feedbackPm.hotlineAutoCallCommand bindTo {
            openAppEvaluation()
        }
        presentationModel.feedbackPm.showAppealFormCommand bindTo {
            showDigitalDocumentsSheet()
        }
        presentationModel.feedbackPm.featureEnabledCommand bindTo {
            showFeedbackPendingSnackbar(it)
        }
    }

    private fun onFeedbackStateChanged(feedbackState: FeedbackPm.FeedbackStateUi) {
        feedbackAdapter.setItem(feedbackState)
    }

    private fun openChat() {
        startActivity(ChatActivity.createIntent(requireContext(), WebChatFragment.GetLinkType.HELP))
    }

    private fun openTrackedPostOffice() {
        startActivity(TrackedItemDetailsPostOfficeActivity.newIntent(requireContext(), false))
    }

    private fun callPhone(phone: String) {
        AppUtils.dialPhone(requireContext(), phone)
    }

    /**
     * Request code 1003 must match the branch in onActivityResult, or the sign-in result is never
     * passed on to the presentation model.
     */
    private fun openSignInForFeedback() {
        startActivityForResult(
            SignInAndFeatureConnectActivity.createIntent(
                requireContext()
            ), 1003
        )
    }

    private fun openDeliveryFeedback() {
        startActivity(DeliveryEvaluationFeedbackActivity.newIntent(requireContext()))
    }

    private fun openPostOfficeFeedback() {
        val intent = PostOfficeEvaluationFeedbackActivity.newIntent(
            requireContext()
        )
        // Request code 1004 is matched in onActivityResult, which reads the offline and
        // app-evaluation extras from the result.
        startActivityForResult(intent, 1004)
    }

    private fun openPostOfficeCorrection() {
        val intent = PostOfficeCorrectionFeedbackActivity.createIntent(
            requireContext()
        )
        // Request code 1005 is matched in onActivityResult, which reads only the offline extra
        // from the result.
        startActivityForResult(intent, 1005)
    }

    private fun showFeedbackSentSnackbar(render: Boolean) {
        val rootView = view ?: return
        Snackbar.makeWithText(rootView, getFeedbackMessage(render), Snackbar.Style.SUCCESS)
            .setIconRes(R.drawable.ic24_action_done)
            .show()
    }

    /**
     * The order of addAdapter calls sets the on-screen order: empty row, FAQ, find index,
     * feedback, social networks, vacancies, then additional items.
     */
    override fun bindModel(pm: HelpPm) {
        binding.content.adapter = ConcatAdapter(emptyAdapter).apply {
            addAdapter(faqAdapter)
            addAdapter(findIndexAdapter)
            addAdapter(feedbackAdapter)
            addAdapter(socialNetworksAdapter)
            addAdapter(vacanciesAdapter)
            addAdapter(additionalAdapter)
        }
        // The other adapters get their items inside the observe calls below, either Unit or the
        // latest emitted state.
        emptyAdapter.setItem(Unit)

        observeFaq()
        observePostalCode()
        observeFeedback()
        observeSupportPhone()
        observeWebLink()
        observeAdditionalItems()
    }

    override fun resetSections() {}

    override fun createPresentationModel(): HelpPm =
        presentationComponent.helpPm()

    override fun handleBackPress(): Boolean = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHelpBinding.inflate(inflater)

    /**
     * Clears the list's adapter before the view is torn down, because the adapter fields live as
     * long as the fragment and would otherwise stay attached to the destroyed RecyclerView.
     */
    override fun onDestroyView() {
        binding.content.adapter = null
        super.onDestroyView()
    }

    /**
     * Only results with RESULT_OK are acted on; any request code not listed is passed to the
     * superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // sign-in result
            1001 ->
                if (resultCode == Activity.RESULT_OK) {
                    // Reload runs only when the result carries user info, but signInAction runs
                    // for every OK result either way.
                    SignInActivity.getUserInfoExtra(data)?.let {
                        presentationModel.reloadAction.runActionWith(it)
                    }
                    presentationModel.headerSectionPm.signInAction.runAction()
                }
            // sign-out result
            1002 ->
                if (resultCode == Activity.RESULT_OK) {
                    presentationModel.headerSectionPm.signOutAction.runAction()
                }
            // sign-in started from the feedback section
            1003 ->
                if (resultCode == Activity.RESULT_OK) {
                    SignInActivity.getUserInfoExtra(data)?.let {
                        presentationModel.reloadAction.runActionWith(it)
                    }
                    // Runs after the optional reload, for every OK result from the feedback
                    // sign-in.
                    presentationModel.feedbackPm.electronicAppealsAlias.runAction()
                }

            // post office evaluation result
            1004 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val offline = data?.getBooleanExtra(
                        "OUTPUT_EXTRA_OFFLINE",
                        false
                    )
                    val needAppEvaluation = data?.getBooleanExtra(
                        "OUTPUT_EXTRA_NEED_APP_EVALUATION", false
                    )
                    // getBooleanExtra never returns null and falls back to false for a missing
                    // extra. Both values are null only when data itself is null, and then nothing
                    // is sent to the presentationModel.
                    if (offline != null && needAppEvaluation != null) {
                        // The pair is (offline, needAppEvaluation); for example, data with the
                        // offline extra set to true and no evaluation extra gives Pair(true,
                        // false).
                        presentationModel.feedbackPm.supportStateAction
                            .runActionWith(Pair(offline, needAppEvaluation))
                    }
                }
            }
            // post office correction result
            1005 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val offline = data?.getBooleanExtra(
                        "OUTPUT_EXTRA_OFFLINE",
                        false
                    )
                    // A missing offline extra is sent as false; nothing is sent only when data is
                    // null.
                    if (offline != null) {
                        presentationModel.feedbackPm.featureToggleAction.runActionWith(offline)
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The list gets bottom inset padding, a vertical linear layout and a spacing decoration.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyInsetsPadding(bottom = true)
        binding.content.layoutManager = LinearLayoutManager(context)
        val dimenResId = R.dimen.spacebar_6dp
        // getDimensionPixelSize converts the dimension to whole pixels, and that value is passed
        // as the decoration's second and fourth arguments, with zero for the other two.
        val verticalSpacing: Int = resources.getDimensionPixelSize(dimenResId)
        binding.content.addItemDecoration(
            SpacingItemDecoration(
                0,
                verticalSpacing,
                0,
                verticalSpacing
            )
        )
    }

    /**
     * Only when the host is a ToolbarOwner with a non-null toolbar: the title is set and every
     * item currently in the toolbar menu is removed.
     */
    override fun onStart() {
        super.onStart()
        (activity as? ToolbarOwner)?.toolbar?.apply {
            setTitle(R.string.help_title)
            menu.clear()
        }
        updateToolbarVisibility()
    }

    /**
     * Visibility is applied again on each resume, not only on start, so the toolbar is asked to be
     * visible each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        updateToolbarVisibility()
    }
}
