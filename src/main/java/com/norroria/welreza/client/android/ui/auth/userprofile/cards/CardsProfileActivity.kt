/*
 * Shows the user's saved credit cards in a list, with a refresh button and an edit (action) mode
 * for deleting a card. User actions go to CardsProfileActivityPm through its action consumers. The
 * PM's commands and states come back through companion helpers that take the binding and the
 * activity as explicit arguments. Edit mode is tracked only by the nullable actionMode field,
 * which the adapter reads and toggles through function references. That flag is also saved in the
 * instance state so edit mode reopens after the activity is recreated.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.cards

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ActivityCardsProfileBinding
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog
import ru.welreza.android.logger.Logger
import ru.welreza.android.utils.extensions.isViewVisible
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.entities.sendpackage.CreditCard

class CardsProfileActivity :
    ActivityScreen<CardsProfileActivityPm, ActivityCardsProfileBinding>(),
    CardsActionModeCallback.Listener {

    /**
     * Assigned in onCreate after super.onCreate and the adapter setup, so activateMode(true) must
     * not run before that point.
     */
    private lateinit var actionModeCallBack: ActionMode.Callback
    /**
     * Non-null exactly while edit mode is open, and cleared by activateMode(false),
     * onActionModeFinished and onDestroy.
     */
    private var actionMode: ActionMode? = null

    /**
     * Created lazily on first use in onCreate, and wired back to this activity through
     * createCardsAdapter.
     */
    private val cardsListAdapter: CardsProfileAdapter by lazy {
        createCardsAdapter(this)
    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun isActiveMode() = actionMode != null

    /**
     * Enabling while a mode is already open returns early, so a second tap on edit does not start
     * a second action mode. Disabling finishes the mode if there is one and clears the reference.
     */
    private fun activateMode(enabled: Boolean) {
        when {
            enabled && actionMode != null -> return
            enabled -> actionMode = startSupportActionMode(actionModeCallBack)
            else -> {
                actionMode?.finish()
                actionMode = null
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityCardsProfileBinding =
        ActivityCardsProfileBinding.inflate(inflater)

    /**
     * Only the card id reaches the presentation model, and the outcome comes back through
     * cardDeletedCommand.
     */
    override fun onCardDeleteRequested(card: CreditCard) {
        Logger.debug({ getDeleteCardLogMessage() }, card.id)

        presentationModel.deleteCardAction.consumer.accept(card.id)
    }

    override fun createPresentationModel() =
        CardsProfileActivityPm(
            resources,
            presentationComponent.profileRepository(),
            presentationComponent.networkStateManager()
        )

    /**
     * Clearing the reference makes isActiveMode false for the adapter before its selection is
     * dropped.
     */
    override fun onActionModeFinished() {
        actionMode = null
        cardsListAdapter.clearSelection(true)
    }

    /**
     * The result is set before super so that it is in place when the activity finishes.
     */
    override fun onBackPressed() {
        finishWithResult()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableCustomInsets()
        super.onCreate(savedInstanceState)
        binding.apply {
            cardsList.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = cardsListAdapter
            }

            // Built with the same adapter instance the list shows, so the callback acts on the
            // visible selection.
            actionModeCallBack = CardsActionModeCallback(resources, this@CardsProfileActivity, cardsListAdapter)

            with(toolbarProfileCards.toolbar) {
                setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp)
                setNavigationOnClickListener { onNavigationClick(this@CardsProfileActivity, it) }

                setTitle(R.string.user_profile_cards)
                inflateMenu(R.menu.cards_toolbar)
                setOnMenuItemClickListener { onMenuItemClick(this@CardsProfileActivity, it) }
            }
        }

        // On first launch the bundle is null, so this is skipped and edit mode is reopened only
        // when the saved flag was true.
        if (savedInstanceState?.getBoolean(RESTORE_ACTION_MODE, false) == true) {
            activateMode(true)
        }
    }

    override fun onDestroy() {
        // A card still selected in edit mode is handed back to the presentation model
        if (cardsListAdapter.selectedCard != null && actionMode != null) {
            presentationModel.selectCardAction.consumer.accept(true to cardsListAdapter.selectedCard!!)
        }
        // The mode is dropped without calling finish at this point.
        actionMode = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Records whether edit mode was open, and onCreate reads the flag back.
        outState.putBoolean(RESTORE_ACTION_MODE, actionMode != null)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen asks the presentation model for fresh
        // cards.
        presentationModel.refreshAction.consumer.accept(Unit)
    }

    /**
     * A refresh click puts the button into progress, and renderState clears it whenever a new mode
     * state arrives.
     */
    override fun bindPresentationModel(pm: CardsProfileActivityPm) {
        binding.also { binding ->
            bindObservable(binding.refreshCardsButton.clicks()) { onRefreshClicked(binding, this, it) }
            presentationModel.cardsCommand bindCommand { renderCards(binding, this, it) }
            presentationModel.errorMessageCommand bindCommand { showError(this, it) }
            presentationModel.progressState bindState { showProgress(binding, it) }
            presentationModel.cardDeletedCommand bindCommand { hideActionModeAndNotify(this, it) }
            presentationModel.modeState bindState { renderState(binding, this, it) }
        }
    }

    companion object {

        private const val RESTORE_ACTION_MODE = "RESTORE_ACTION_MODE"

        /**
         * Passed to Logger.debug as a lambda together with the card id.
         */
        private fun getDeleteCardLogMessage(): String = "CARD TO DELETE %s"

        private fun onNavigationClick(activity: CardsProfileActivity, view: View) = with(activity) {
            finishWithResult()
        }

        /**
         * Only the edit item is handled here, and returning false leaves any other item unhandled.
         */
        private fun onMenuItemClick(activity: CardsProfileActivity, item: MenuItem): Boolean =
            when (item.itemId) {
                R.id.mi_cards_edit -> {
                    activity.activateMode(true)
                    true
                }
                else -> false
            }

        private fun showProgress(binding: ActivityCardsProfileBinding, visible: Boolean) {
            binding.cardsProfileProgress.setVisibleOrGone(visible)
        }

        private fun onRefreshClicked(
            binding: ActivityCardsProfileBinding,
            activity: CardsProfileActivity,
            value: Unit
        ) = with(binding) {
            refreshCardsButton.setProgress(true)
            activity.presentationModel.reloadAction.consumer.accept(Unit)
        }

        /**
         * The first element of the pair is the card list, and the second is an optional card
         * handed to the adapter with it. With 0 cards the empty placeholder shows and the edit
         * item is hidden. With 3 cards the placeholder is gone and the edit item is visible.
         */
        private fun renderCards(
            binding: ActivityCardsProfileBinding,
            activity: CardsProfileActivity,
            pair: Pair<List<CreditCard>, CreditCard?>
        ) = with(binding) {
            emptyCards.setVisibleOrGone(pair.first.isEmpty())
            toolbarProfileCards.toolbar.menu
                .findItem(R.id.mi_cards_edit)
                .setVisible(pair.first.isNotEmpty())

            activity.cardsListAdapter.setCards(pair.first, pair.second)
        }

        private fun showError(activity: CardsProfileActivity, message: String) {
            ErrorDialog.showTitledError(
                activity,
                activity.resources.getString(R.string.error),
                message
            )
        }

        /**
         * Function references let the adapter open, close and query edit mode without any other
         * access to the activity.
         */
        private fun createCardsAdapter(activity: CardsProfileActivity) = CardsProfileAdapter(
            activateMode = activity::activateMode,
            isModeActive = activity::isActiveMode
        )

        /**
         * After a delete, edit mode is closed and a reload is requested so the list reflects the
         * removal.
         */
        private fun hideActionModeAndNotify(activity: CardsProfileActivity, unit: Unit) = activity.apply {
            activateMode(false)
            presentationModel.reloadAction.consumer.accept(Unit)
        }

        /**
         * Every state first stops the refresh button's progress. NO_CARDS and OFFLINE also hide
         * the edit item and finish any open action mode.
         */
        private fun renderState(
            binding: ActivityCardsProfileBinding,
            activity: CardsProfileActivity,
            mode: CardsProfileActivityPm.StateMode
        ): Unit = with(binding) {
            refreshCardsButton.setProgress(false)
            when (mode) {
                CardsProfileActivityPm.StateMode.NORMAL -> {
                    emptyCards.setVisibleOrGone(false)
                    offlineMode.setVisibleOrGone(false)
                    offlineModeIcon.setVisibleOrGone(false)
                    emptyCardsIcon.setVisibleOrGone(false)
                    cardsList.setVisibleOrGone(true)
                }

                CardsProfileActivityPm.StateMode.NO_CARDS -> {
                    emptyCards.setVisibleOrGone(true)
                    emptyCardsIcon.setVisibleOrGone(true)
                    offlineMode.setVisibleOrGone(false)
                    offlineModeIcon.setVisibleOrGone(false)
                    cardsList.setVisibleOrGone(false)
                    binding.toolbarProfileCards.toolbar.menu
                        .findItem(R.id.mi_cards_edit)
                        .setVisible(false)
                    activity.actionMode?.finish()
                }

                CardsProfileActivityPm.StateMode.OFFLINE -> {
                    fun markAsOffline() {
                        emptyCards.setVisibleOrGone(false)
                        emptyCardsIcon.setVisibleOrGone(false)
                        offlineMode.setVisibleOrGone(true)
                        offlineModeIcon.setVisibleOrGone(true)
                        cardsList.setVisibleOrGone(false)
                        binding.toolbarProfileCards.toolbar.menu
                            .findItem(R.id.mi_cards_edit)
                            .setVisible(false)
                        activity.actionMode?.finish()
                    }

                    // True only when the list is visible but has no items. A missing adapter
                    // counts as zero items.
                    val isListEmpty = binding.cardsList.isViewVisible() &&
                            (binding.cardsList.adapter?.itemCount ?: 0) == 0

                    // The offline placeholder replaces the list only when no cards are shown
                    if (!binding.cardsList.isViewVisible() || isListEmpty) {
                        markAsOffline()
                        // Returns from renderState, so the error dialog below is not shown.
                        return
                    }

                    // This point is reached only when the list is visible with at least one card.
                    // For example, with 3 cards shown, the list stays in place and an error dialog
                    // with the delete-error title appears instead of the offline placeholder.
                    ErrorDialog.showTitledError(
                        activity,
                        activity.resources.getString(R.string.user_profile_cards_delete_error),
                        activity.resources.getString(R.string.error_message_please_check_network_and_retry_again)
                    )
                }
            }
        }
    }
}
