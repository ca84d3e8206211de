/*
 * Shows claims in one RecyclerView built from an info row followed by two headed sections, and
 * swaps it for a full-screen empty view when the presentation model reports no data.
 * bindPresentationModel wires the views to the model in both directions. Pull-to-refresh, item
 * taps and link taps go to the model as actions. State streams drive the spinner, the section
 * contents and the choice between empty view and list. Commands from the model open the claim
 * detail screen, open a link, or finish the host activity.
 */
package com.norroria.welreza.client.android.ui.feedback.claims

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.FragmentClaimsBinding
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.feedback.claims.detail.ClaimDetailScreen
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.extensions.ContextExtensions
import ru.welreza.android.utils.extensions.applyClickableSpans
import ru.welreza.android.utils.extensions.createClickableSpan
import ru.welreza.core.rx.throttleUi
import ru.welreza.mobileapp.widget.Snackbar
import ru.welreza.mobileapp.widget.adapterdelegates.SectionAdapter
import ru.welreza.mobileapp.widget.adapterdelegates.SingleAdapter
import ru.welreza.entities.claims.Claim

class ClaimsScreen : Screen<ClaimsPm, FragmentClaimsBinding>() {

    /**
     * Single-row adapter for the info item above the sections. The screen-data binding sets its
     * item to Any() when claims exist and to null when there are none. Its link tap runs the same
     * linkClickAction as the link in the empty view subtitle.
     */
    private val infoAdapter = SingleAdapter(
        viewHolderDelegate = ClaimInfoViewHolderDelegate(
            onLinkClickListener = { runAction(pm.linkClickAction) }
        )
    )
    /**
     * Both section adapters use the same item and header delegate classes and send taps to
     * claimClickAction with the tapped claim. They differ only in header text and in which state
     * stream feeds them.
     */
    private val inWorkAdapter = SectionAdapter<String, Claim, Any>(
        ClaimItemViewHolderDelegate(
            onClick = { claim ->
                runActionWith(pm.claimClickAction, claim)
            }
        )
    ).apply { headerDelegate = HeaderViewHolderDelegate() }
    private val answeredAdapter = SectionAdapter<String, Claim, Any>(
        ClaimItemViewHolderDelegate(
            onClick = { claim ->
                runActionWith(pm.claimClickAction, claim)
            }
        )
    ).apply { headerDelegate = HeaderViewHolderDelegate() }

    /**
     * View types are not isolated, so the three adapters share one view type space and the
     * recycled view pool. The two sections can share holders because they build rows from the same
     * delegate classes, but each delegate's view type must then stay distinct across all three
     * adapters.
     */
    private val concatAdapter: ConcatAdapter = ConcatAdapter(
        ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
        infoAdapter,
        inWorkAdapter,
        answeredAdapter
    )

    /**
     * The analytics id is the screen title string resource.
     */
    override fun getAnalyticsId(): Int = titleRes

    companion object {
        fun getContract(): ScreenContract {
            return ScreenContract(ClaimsScreen::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestInsetsUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = concatAdapter
            // A divider is drawn above every section header from adapter position 2 on, so not
            // above the first section's header under the info row.
            recyclerView.addItemDecoration(
                SectionItemDecoration(
                    requireContext(),
                    R.drawable.divider_horizontal_hamburger,
                    2
                )
            )
            toolbar.setNavigationOnClickListener { handleBackPress() }
        }
        // Headers are set once from string resources, while the rows under them come from the
        // claims state bindings.
        inWorkAdapter.setHeader(getString(R.string.claim_in_work))
        answeredAdapter.setHeader(getString(R.string.claim_answer_provided))
    }

    override fun bindPresentationModel(pm: ClaimsPm) {
        with(binding) {
            refreshLayout.setOnRefreshListener { runAction(pm.refreshAction) }

            // isAdded guards requireContext, which throws once the fragment is detached.
            bindCommand(pm.openClaimCommand.observable.throttleUi()) { ClaimDetail ->
                if (isAdded) {
                    startActivity(AppActivity.createIntent(requireContext(), ClaimDetailScreen.createContract(ClaimDetail.uuId)))
                }
            }

            // Data decides which layout is visible. Error then decides either the empty view's
            // content or, when claims are shown, whether a snackbar appears over the list.
            bindState(pm.screenDataState) { (data, error) ->
                with(binding) {
                    when (data) {
                        ClaimsPm.Data.EMPTY -> {
                            emptyView.isVisible = true
                            recyclerView.isGone = true
                            infoAdapter.setItem(null)

                            when (error) {
                                // With no error, the subtitle's link text is made clickable in the
                                // accent colour and runs linkClickAction, and no action button is
                                // shown.
                                ClaimsPm.Error.NONE -> {
                                    emptyView.setIconResource(R.drawable.ic24_file_folder)
                                    emptyView.setTitle(R.string.claim_empty_title)
                                    emptyView.setSubtitle(
                                        applyClickableSpans(SpannedString(resources.getText(R.string.claim_empty_subtitle)),
                                            createClickableSpan(
                                                onClick = { runAction(pm.linkClickAction) },
                                                color = ContextExtensions.getColorCompat(requireContext(), R.color.common_xenon)
                                            )
                                        )
                                    )
                                    emptyView.setSubtitleHasLinks(true)
                                    emptyView.setActionText(null)
                                }

                                // A service error shows no action button, unlike a connection
                                // error.
                                ClaimsPm.Error.SERVICE_ERROR -> {
                                    emptyView.setIconResource(R.drawable.ic24_postal_letter_error)
                                    emptyView.setTitle(R.string.service_error_title)
                                    emptyView.setSubtitle(R.string.service_error_subtitle)
                                    emptyView.setActionText(null)
                                }

                                ClaimsPm.Error.CONNECTION_ERROR -> {
                                    emptyView.setIconResource(R.drawable.ic24_device_no_signal)
                                    emptyView.setTitle(R.string.connection_error_title)
                                    emptyView.setSubtitle(R.string.connection_error_subtitle)
                                    // Only a connection error offers a button, and it runs
                                    // refreshClickAction rather than the pull-to-refresh
                                    // refreshAction.
                                    emptyView.setActionText(R.string.action_refresh)
                                    emptyView.setOnActionClickListener(refreshClickListener)
                                }
                            }
                        }

                        ClaimsPm.Data.CLAIMS -> {
                            emptyView.isGone = true
                            recyclerView.isVisible = true
                            // A placeholder item makes the info row appear above the sections.
                            infoAdapter.setItem(Any())

                            when (error) {
                                ClaimsPm.Error.NONE -> Unit

                                // With claims already on screen, errors are reported in a snackbar
                                // instead of replacing the list, so every emission carrying an
                                // error shows one again.
                                ClaimsPm.Error.SERVICE_ERROR -> Snackbar
                                    .makeWithResource(recyclerView, R.string.service_error_title, Snackbar.Style.ERROR)
                                    .show()

                                ClaimsPm.Error.CONNECTION_ERROR -> Snackbar
                                    .makeWithResource(recyclerView, R.string.connection_error_title, Snackbar.Style.ERROR)
                                    .show()
                            }
                        }
                    }
                }
            }

            // The refresh spinner follows loadingState both on and off, so it also stops when a
            // load ends.
            bindState(pm.loadingState) { isLoading ->
                binding.refreshLayout.isRefreshing = isLoading
            }

            // An empty list is passed on as null
            bindState(pm.claimsState) { items ->
                inWorkAdapter.setChildren(items.ifEmpty { null })
            }
            // The answered section is fed from claimsCacheState, not from claimsState.
            bindState(pm.claimsCacheState) { items ->
                answeredAdapter.setChildren(items.ifEmpty { null })
            }

            // This command closes the host activity rather than opening a screen.
            bindCommand(pm.openNewClaimCommand) {
                activity?.finish()
            }

            // Opens each link the model emits, after passing the stream through throttleUi.
            bindCommand(pm.openLinkCommand.observable.throttleUi()) { link ->
                AppUtils.openLink(requireContext(), link)
            }
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): FragmentClaimsBinding {
        // The view is not attached to the parent here because the fragment framework adds it
        // itself.
        return FragmentClaimsBinding.inflate(layoutInflater, parent, false)
    }

    override fun createPresentationModel(): ClaimsPm {
        return presentationComponent.claimsPm()
    }

    private val titleRes = R.string.ym_location_claims

    /**
     * Used only as the action of the connection-error empty view.
     */
    private val refreshClickListener = View.OnClickListener {
        runAction(pm.refreshClickAction)
    }
}
