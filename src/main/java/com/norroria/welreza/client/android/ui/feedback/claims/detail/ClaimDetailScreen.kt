/*
 * Shows one claim's details in a pull-to-refresh list and lets the user open its PDF attachments.
 * The claim uuid comes from the fragment arguments, and the presentation model is built from it
 * together with the claims repository and analytics manager. The model's loading state drives the
 * refresh spinner. Its detail state sets the toolbar title and fills a concatenated list: one info
 * row followed by one row per attachment. Attachment taps go back to the model, and its commands
 * lead to opening a PDF, showing an error dialog or finishing the host activity.
 */
package com.norroria.welreza.client.android.ui.feedback.claims.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.FragmentClaimDetailBinding
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import java.io.File
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.IntentFactory
import ru.welreza.core.rx.throttleUi
import ru.welreza.entities.claims.ClaimDetail
import ru.welreza.mobileapp.widget.adapterdelegates.ListDelegationAdapter
import ru.welreza.mobileapp.widget.adapterdelegates.SingleAdapter

class ClaimDetailScreen : Screen<ClaimDetailPm, FragmentClaimDetailBinding>() {

    override fun getAnalyticsId(): Int = R.string.ym_location_claim_detail

    /**
     * Lazy, so the arguments are read only on first use, which is when the presentation model is
     * created; a missing uuid throws IllegalArgumentException there.
     */
    private val claimUuid: String by lazy {
        readClaimUuid()
    }

    private val infoAdapter = SingleAdapter(ClaimDetailInfoViewHolderDelegate())

    private val attachmentsAdapter = ListDelegationAdapter<ClaimDetail.Attachment>(
        ClaimAttachmentViewHolderDelegate(::onAttachmentClicked)
    )

    /**
     * With view-type isolation off, both adapters share one view-type space and view pool, so each
     * delegate's view type must map to exactly one holder kind.
     */
    private val concatAdapter = ConcatAdapter(
        ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(), infoAdapter, attachmentsAdapter
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestInsetsUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = concatAdapter
            toolbar.setNavigationOnClickListener(::onNavigationClick)
        }
    }

    override fun createPresentationModel(): ClaimDetailPm {
        return ClaimDetailPm(claimUuid, presentationComponent.claimsRepository(), presentationComponent.analyticsManager())
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentClaimDetailBinding =
        FragmentClaimDetailBinding.inflate(inflater)

    override fun bindPresentationModel(pm: ClaimDetailPm) {
        bindState(pm.getLoadingState(), ::onRefreshingChanged)
        // Pull-to-refresh re-runs the load action; the spinner is turned off only through the
        // loading state bound above.
        binding.refreshLayout.setOnRefreshListener { onRefreshRequested(pm) }
        bindState(pm.getDetailState(), ::onClaimLoaded)
        // Open-file emissions pass through throttleUi before openPdf receives them.
        bindAction(pm.getOpenFileCommand().observable.throttleUi(), ::openPdf)
        // The download command carries the File that failed to load; onPdfLoadFailed ignores it
        // and shows a generic message.
        bindCommand(pm.getDownloadCommand(), ::onPdfLoadFailed)
        // Any value from the retry command finishes the whole host activity, not just this screen.
        bindCommand(pm.getRetryCommand(), ::onFinishRequested)
    }

    private fun onAttachmentClicked(attachment: ClaimDetail.Attachment) {
        pm.getAttachmentClickAction().runActionWith(attachment)
    }

    private fun onRefreshingChanged(isRefreshing: Boolean) {
        binding.refreshLayout.isRefreshing = isRefreshing
    }

    private fun onRefreshRequested(pm: ClaimDetailPm) {
        pm.getLoadAction().runAction()
    }

    private fun onClaimLoaded(claim: ClaimDetail) {
        // A null id means the claim is not registered yet, so a waiting text is shown; otherwise
        // an id such as 1234 is formatted into the claim number string.
        val title = if (claim.base.id == null) {
            resources.getString(R.string.claim_wait_registration)
        } else {
            resources.getString(R.string.claim_number_format, claim.base.id)
        }
        binding.toolbar.setTitle(title)
        infoAdapter.setItem(claim)
        // Attachments are null when details is null, and that null is passed to submitList
        // unchanged.
        attachmentsAdapter.submitList(claim.details?.attachments)
    }

    private fun openPdf(file: File) {
        val intent: Intent = IntentFactory.newOpenPdfFileIntent(requireContext(), file.path)
        // startActivity is called only when some app can resolve the intent, which avoids
        // ActivityNotFoundException; otherwise a warning dialog is shown.
        if (AppUtils.checkResolve(requireContext(), intent)) {
            startActivity(intent)
        } else {
            val message = getString(R.string.warning_no_app_to_open_pdf)
            pm.firstDialog.show(message)
        }
    }

    private fun onPdfLoadFailed(file: File) {
        val message = getString(R.string.send_ezp_error_failed_to_load_pdf_file_title)
        pm.firstDialog.show(message)
    }

    private fun onFinishRequested(aUnit: Unit) {
        activity?.finish()
    }

    companion object {

        private const val ARG_CLAIM_ID = "arg_claim_uuid"

        /**
         * Stores the uuid under the same key that readClaimUuid later reads.
         */
        fun createContract(uuId: String) =
            ScreenContract(ClaimDetailScreen::class.java, Bundle().apply {
                putString(ARG_CLAIM_ID, uuId)
            })
    }

    private fun readClaimUuid() = requireArguments().getString(ARG_CLAIM_ID)
        ?: throw IllegalArgumentException("ARG_CLAIM_ID must not be null")

    private fun onNavigationClick(aView: View) {
        // The toolbar's up arrow goes through the same back handling as handleBackPress.
        handleBackPress()
    }
}
