/*
 * A search screen shows codes for one country and hands the chosen code id back to the activity
 * that hosts it. createPresentationModel builds the presentation model from two arguments that
 * createScreenContract packs, and reads them with requireArguments, which throws if the fragment
 * has no arguments. bindModel sends the model's states into five adapters stacked in one
 * ConcatAdapter. Clicks, toolbar navigation and reaching the bottom of the list are sent back into
 * the model's actions, and its commands finish the activity with a result.
 */
package com.norroria.welreza.client.android.ui.sendforeign.tnvadcode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import com.norroria.welreza.client.android.databinding.FragmentTnVadCodeSearchBinding
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.feedback.claims.HeaderViewHolderDelegate
import com.norroria.welreza.client.android.ui.sendforeign.tnvadcode.viewholderdelegate.TnVadCodeBannerViewHolderDelegate
import com.norroria.welreza.client.android.ui.sendforeign.tnvadcode.viewholderdelegate.TnVadCodeHistoryViewHolderDelegate
import com.norroria.welreza.client.android.ui.sendforeign.tnvadcode.viewholderdelegate.TnVadCodeSearchViewHolderDelegate
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.tracking.details.sections.EmptyItemViewHolderDelegate

import java.io.Serializable
import ru.welreza.entities.tnvadcode.TnVadCodeHistory

import ru.welreza.android.utils.extensions.nullIfEmpty
import ru.welreza.android.utils.extensions.requestFocusAndShowKeyboard
import ru.welreza.core.ui.delegates.PaginationProgressBarViewHolderDelegate
import ru.welreza.mobileapp.widget.adapterdelegates.ListDelegationAdapter
import ru.welreza.mobileapp.widget.adapterdelegates.SectionAdapter
import ru.welreza.mobileapp.widget.adapterdelegates.SingleAdapter

class TnVadCodeSearchScreen : Screen<TnVadCodeSearchPm, FragmentTnVadCodeSearchBinding>() {

    private var layoutResId = 0

    /**
     * Created eagerly, unlike the adapters below it. bindModel gives it its single Unit item, and
     * it comes first in the concatenated list.
     */
    private val emptyAdapter = SingleAdapter(EmptyItemViewHolderDelegate())
    /**
     * Built lazily on first access. The search and history delegates capture lambdas that read pm
     * only when an item is clicked.
     */
    private val bannerAdapter by lazy(::createBannerAdapter)
    private val searchAdapter by lazy(::createSearchAdapter)
    private val historyAdapter by lazy(::createHistoryAdapter)
    private val progressAdapter by lazy(::createProgressAdapter)
    /**
     * The argument order sets the vertical order on screen: empty, banner, search results,
     * history, progress.
     */
    private val concatAdapter by lazy(::createConcatAdapter)

    companion object {
        private const val ARG_COUNTRY_ID = "arg_country_id"
        private const val ARG_SELECTED_TNVAD_CODE = "arg_selected_tnvad_code"

        // Key under which the chosen id is put in the result Intent, so the caller reads it from
        // the activity result.
        const val SELECTED_TN_VAD_CODE_ID = "SELECTED_TN_VAD_CODE_ID"

        // Packs the country id and the currently selected code into the arguments bundle that
        // createPresentationModel reads back.
        fun createScreenContract(tnVadCodeSearchScreenData: TnVadCodeSearchScreenData): ScreenContract = ScreenContract(
            TnVadCodeSearchScreen::class.java,
            Bundle().apply {
                putInt(ARG_COUNTRY_ID, tnVadCodeSearchScreenData.countryId)
                putString(ARG_SELECTED_TNVAD_CODE, tnVadCodeSearchScreenData.selectedTnvadCode)
            },
        )

        data class TnVadCodeSearchScreenData(
            val countryId: Int,
            val selectedTnvadCode: String
        ) : Serializable
    }

    override fun getAnalyticsId(): Int = layoutResId

    /**
     * The country id is passed as tnVadCodeType, and getInt returns 0 if the key is absent.
     */
    override fun createPresentationModel(): TnVadCodeSearchPm = TnVadCodeSearchPm(
        tnVadCodeType = requireArguments().getInt(ARG_COUNTRY_ID),
        selectedTnvadCode = requireArguments().getString(ARG_SELECTED_TNVAD_CODE, ""),
        tnVadCodeRepository = presentationComponent.tnVadCodeRepository(),
        analyticsManager = presentationComponent.analyticsManager(),
        stringProvider = presentationComponent.stringProvider(),
        networkStateManager = presentationComponent.networkStateManager(),
        appSchedulers = presentationComponent.appSchedulers(),
    )

    override fun bindModel(pm: TnVadCodeSearchPm) = with(binding) {
        pm.searchInput bindTo searchInput.inputView
        pm.searchInput.error bindTo { searchInput.setErrorText(it.nullIfEmpty) }

        // takeIf yields null when isVisible is false, so the banner adapter receives null instead
        // of hidden data.
        pm.bannerState bindTo { bannerAdapter.setItem(it.takeIf(TnVadCodeBannerViewHolderDelegate.Data::isVisible)) }
        // A null state and an empty list both reach the adapter as null. For example, a result of
        // zero codes submits null, not an empty list.
        pm.searchResultsState bindTo { searchAdapter.submitList(it?.ifEmpty { null }) }
        pm.historySection bindTo { historySectionData ->
            historyAdapter.setHeader(historySectionData.headerText)
            // The header text is set every time, but an empty history list is passed as null
            // children.
            historyAdapter.setChildren(historySectionData.tnVadCodeHistoryList.ifEmpty { null })
        }
        // When isLoading is false the progress adapter receives null.
        pm.paginationProgressState bindTo { progressAdapter.setItem(it.takeIf(PaginationProgressBarViewHolderDelegate.ProgressBarData::isLoading)) }

        // activity?.run skips the whole block when the fragment is no longer attached to an
        // activity.
        pm.clearCommand bindTo { activity?.run { setResult(Activity.RESULT_CANCELED); finish() } }
        // Finishes with RESULT_OK and puts the id under SELECTED_TN_VAD_CODE_ID.
        pm.itemSelectedCommand bindTo { tnVadCodeId -> activity?.run { setResult(Activity.RESULT_OK, Intent().putExtra(SELECTED_TN_VAD_CODE_ID, tnVadCodeId)); finish() } }

        // The positive button, cancel and dismiss each send Unit to the dialog control. An
        // AlertDialog button click also dismisses the dialog, so the dismiss listener runs after
        // it too.
        pm.dialogControl bindTo { alertData, dc ->
            AlertDialog.Builder(requireContext())
                .setTitle(alertData.title)
                .setMessage(alertData.message)
                .setPositiveButton(alertData.positiveButtonText) { _, _ -> dc.sendResult(Unit) }
                .setOnDismissListener { dc.sendResult(Unit) }
                .setOnCancelListener { dc.sendResult(Unit) }
                .create()
        }

        // Sets the one empty item so the first slot of the concatenated list always holds an item.
        emptyAdapter.setItem(Unit)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ) = FragmentTnVadCodeSearchBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestInsetsUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Back navigation goes through pm.defaultAction, and the model decides what happens.
            toolbar.setNavigationOnClickListener { pm.defaultAction.consumer.accept(Unit) }
            val recyclerView = tnVadCodeSearchRecyclerView
            // Reading concatAdapter here builds it, and through it every lazily created adapter.
            recyclerView.adapter = concatAdapter
            recyclerView.addOnScrollListener(paginationScrollListener)

            searchInput.inputView.requestFocusAndShowKeyboard()
        }
    }

    private fun createConcatAdapter() = ConcatAdapter(
        emptyAdapter,
        bannerAdapter,
        searchAdapter,
        historyAdapter,
        progressAdapter,
    )

    private fun createProgressAdapter() =
        SingleAdapter(PaginationProgressBarViewHolderDelegate())

    private fun createBannerAdapter() = SingleAdapter(TnVadCodeBannerViewHolderDelegate())

    private fun createHistoryAdapter() = SectionAdapter<String, TnVadCodeHistory, Unit>(
        TnVadCodeHistoryViewHolderDelegate { pm.historyItemClickAction.consumer.accept(it) }
    ).apply { headerDelegate = HeaderViewHolderDelegate() }

    private fun createSearchAdapter() =
        ListDelegationAdapter<TnVadCodeSearchViewHolderDelegate.Data>(TnVadCodeSearchViewHolderDelegate { pm.searchResultClickAction.consumer.accept(it) })

    // Requests the next page once the list has settled at its bottom edge.
    private val paginationScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // In canScrollVertically a positive direction means downward, and a negative one means
            // upward.
            val directionBottom = 1
            // Both checks must hold, so a request fires only once scrolling stops at the end. A
            // fling that ends at the bottom triggers one call, not one per scroll event.
            if (!recyclerView.canScrollVertically(directionBottom) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                pm.searchTextAction.consumer.accept(Unit)
            }
        }
    }
}
