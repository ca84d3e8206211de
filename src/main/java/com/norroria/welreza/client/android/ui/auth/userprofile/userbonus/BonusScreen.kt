/*
 * Shows the bonus program screen as one scrolling list made of five stacked sections: summary,
 * program activation, level conditions, about-program and a paged operations history. The
 * presentation model's bonusScreenData state refills every section at once, and
 * activationInProgress can temporarily replace the activation item. One-shot commands open the
 * rules PDF and the help and level screens, show messages, stop the refresh spinner or close the
 * activity. User input goes back to the model as dispatched actions: pull-to-refresh, reaching the
 * list bottom and item clicks.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.aboutbonus.AboutBonusScreen
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.bonuslevel.BonusLevelScreen
import com.norroria.welreza.client.android.ui.base.ScreenFactory
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.tracking.MessageShower
import bonusadapter.AboutProgramDelegate
import bonusadapter.HistoryEmptyDelegate
import bonusadapter.HistoryItemDelegate
import bonusadapter.HistoryLoadingDelegate
import bonusadapter.LevelConditionsDelegate
import bonusadapter.ProgramActivationDelegate
import bonusadapter.ProgramActivationItem
import bonusadapter.SectionFooterDelegate
import bonusadapter.SectionHeaderDelegate
import bonusadapter.SectionTitleDelegate
import bonusadapter.SummaryDelegate
import intents.IntentResolver
import intents.PdfIntents
import ru.welreza.mobileapp.widget.adapterdelegates.DelegateAdapter
import ru.welreza.mobileapp.widget.adapterdelegates.SectionAdapter
import databinding.BonusScreenBinding

class BonusScreen : Screen<BonusPm, BonusScreenBinding>() {
    override val layoutRes: Int = 0

    /**
     * The first callback forwards clicks on the rules link and the second forwards clicks on the
     * activate button, so swapping the lambdas would swap the two actions.
     */
    private val programActivationAdapter by lazy {
        DelegateAdapter(
            ProgramActivationDelegate(
                { dispatchAction(pm.bonusRulesLinkClickAction) },
                { dispatchAction(pm.activateBonusProgramAction) }
            )
        )
    }

    private val summaryAdapter by lazy {
        DelegateAdapter(
            SummaryDelegate(
                appComponent.resourceProvider(),
                appComponent.bonusFormatter()
            )
        )
    }

    private val levelConditionsAdapter by lazy {
        DelegateAdapter(
            LevelConditionsDelegate(onAboutBonusLevelsClickAction = {
                dispatchAction(pm.aboutBonusLevelsClickAction)
            })
        )
    }

    /**
     * This section's only item is the placeholder set in bindState, so it appears once screen data
     * has arrived.
     */
    private val aboutProgramAdapter by lazy {
        DelegateAdapter(
            AboutProgramDelegate(
                { dispatchAction(pm.onHelpClickAction) }
            )
        )
    }

    /**
     * History is a sectioned list with header, title, item and footer rows. A click on a history
     * item sends that item's value to pdfLinkClickAction, and the apply block adds a loading
     * footer delegate and an empty-state delegate.
     */
    private val historyAdapter by lazy {
        SectionAdapter(
            SectionHeaderDelegate(),
            SectionTitleDelegate(),
            HistoryItemDelegate { dispatchValue(pm.pdfLinkClickAction, it) },
            SectionFooterDelegate()
        ).apply {
            setFooterDelegate(HistoryLoadingDelegate())
            setEmptyDelegate(HistoryEmptyDelegate())
        }
    }

    /**
     * The argument order fixes the order of the sections on screen. History comes last, so the
     * bottom check in scrollListener fires only at the end of the history.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(
            summaryAdapter,
            programActivationAdapter,
            levelConditionsAdapter,
            aboutProgramAdapter,
            historyAdapter
        )
    }

    // Requests the next history page once the list has come to rest at its bottom.
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // canScrollVertically(1) is false when nothing is left below. Every time scrolling
            // settles there, another load is dispatched, including repeated stops at the same
            // spot.
            if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                dispatchAction(pm.loadHistoryAction)
            }
        }
    }

    override fun bindPresentationModel(pm: BonusPm) {
        with(binding) {
            // Pulling to refresh resends the initial screen action, and the spinner is stopped by
            // the historyReset command.
            swipeRefreshLayout.setOnRefreshListener { dispatchAction(pm.screenCreatedAction) }
        }

        // Each emission rewrites all five sections, so none of them keeps older content.
        bindState(pm.bonusScreenData) {
            summaryAdapter.setItem(it.bonusSummaryAdapterData)
            programActivationAdapter.setItem(it.bonusProgramActivationAdapterData)
            levelConditionsAdapter.setItem(it.bonusLevelConditionsAdapterData)
            // A fresh Any() is enough because the about-program row needs no data, only an item
            // that makes it visible.
            aboutProgramAdapter.setItem(Any())

            historyAdapter.setHeader(getString(R.string.operations_history))
            historyAdapter.setItems(it.bonusHistoryAdapterData)
            // A non-null placeholder shows the loading footer, and null removes it.
            historyAdapter.setFooter(
                if (it.isBonusHistoryFooterVisible) {
                    Any()
                } else {
                    null
                }
            )
        }

        // This adapter is also written by the bonusScreenData binding, so whichever emits last
        // decides what it holds. True replaces the item with an in-progress one, and false puts
        // back the screen data's activation item.
        bindState(pm.activationInProgress) {
            programActivationAdapter.setItem(
                if (it) {
                    ProgramActivationItem(isActivationInProgress = true)
                } else {
                    // Before the first screen data arrives, valueOrNull gives null, so the
                    // activation item is set to null.
                    pm.bonusScreenData.valueOrNull?.bonusProgramActivationAdapterData
                }
            )
        }

        bindCommand(pm.rulesLinkUrl) {
            val intent = PdfIntents.newOpenPdfLinkIntent(it)
            // Checking for a handler first avoids the ActivityNotFoundException that startActivity
            // throws when no app can open the PDF link; in that case the warning text goes to
            // pm.warningDialog instead.
            if (IntentResolver.canHandle(requireContext(), intent)) {
                startActivity(intent)
            } else {
                pm.warningDialog.f(getString(R.string.warning_no_app_to_open_pdf))
            }
        }

        bindCommand(pm.helpDialogEvents) {
            // The event's payload is ignored, and each event opens the about-bonus screen in a new
            // AppActivity.
            AppActivity.start(requireContext(), AboutBonusScreen.createScreenFactory())
        }

        bindCommand(pm.aboutBonusLevelsScreenData) {
            // The event payload is passed on to build the level screen.
            AppActivity.start(requireContext(), BonusLevelScreen.createScreenFactory(it))
        }

        bindCommand(pm.pdfUrlEvents) {
            MessageShower(requireActivity()).show(it, false, false, null)
        }

        bindCommand(pm.historyReset) {
            // Ends the pull-to-refresh spinner started at the refresh listener.
            binding.swipeRefreshLayout.setRefreshing(false)
        }

        // The safe call skips finishing when the screen is no longer attached to an activity.
        bindCommand(pm.backNavigation) { activity?.finish() }

        // The dialog shows the model's title, message and button text, and the positive button
        // runs the model's callback.
        bindDialog(pm.messageDialog) { data, callback ->
            AlertDialog.Builder(requireContext())
                .setTitle(data.title)
                .setMessage(data.message)
                .setPositiveButton(data.positiveButtonText) { _, _ -> callback.c() }
                .create()
        }
    }

    /**
     * Every dependency of the model comes from appComponent.
     */
    override fun createPresentationModel() = BonusPm(
        appComponent.bonusRepository(),
        appComponent.profileRepository(),
        appComponent.userRepository(),
        appComponent.bonusFormatter(),
        appComponent.analyticsManager()
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            backButton.setOnClickListener { navigateBack() }

            recyclerView.apply {
                addOnScrollListener(scrollListener)
                adapter = concatAdapter
                // The apply receiver, the RecyclerView itself, is passed to the item decoration.
                addItemDecoration(
                    BonusItemDecoration(
                        requireContext(),
                        appComponent.resourceProvider(),
                        this
                    )
                )
                addItemDecoration(
                    BonusEdgeDecoration()
                )
                // Without an animator, the whole-section replacements done on each emission appear
                // without change animations.
                itemAnimator = null
            }

            swipeRefreshLayout.setColorSchemeResources(
                R.color.common_xenon, R.color.common_sky_light
            )
        }
    }

    /**
     * attachToParent is false because the fragment adds the returned view to the container itself.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = BonusScreenBinding.inflate(inflater, container, false)

    companion object {
        fun createScreenFactory() = ScreenFactory(BonusScreen::class.java)
    }
}
