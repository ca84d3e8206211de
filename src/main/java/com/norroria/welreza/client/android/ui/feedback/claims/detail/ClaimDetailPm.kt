/*
 * Drives the screen for one claim, identified by claimUuId. It loads the claim detail from the
 * repository and exposes loading and detail state, plus commands to open or download an attachment
 * and to retry. performCreate connects three streams, then fires loadAction to start the first
 * load. Attachment taps are reported to analytics and resolved to a local File through the
 * repository. That file is then opened if it exists, or passed on for download. The default
 * action, retryAction, only emits retryCommand.
 */
package com.norroria.welreza.client.android.ui.feedback.claims.detail

import com.norroria.welreza.client.android.R
import java.io.File
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.repository.ClaimsRepository
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.NetworkData
import ru.welreza.entities.claims.ClaimDetail

class ClaimDetailPm(
    private val claimUuId: String,
    private val claimsRepository: ClaimsRepository,
    private val analyticsManager: AnalyticsManager
) : ScreenPresentationModel() {
    private val loadAction = Action<Unit>()
    private val retryAction = Action<Unit>()
    private val attachmentClickAction = Action<ClaimDetail.Attachment>()

    private val loadingState = State<Boolean>()
    private val detailState = State<ClaimDetail>()

    private val openFileCommand = Command<File>()
    private val downloadCommand = Command<File>()
    private val retryCommand = Command<Unit>()

    fun getRetryCommand() = retryCommand
    fun getDetailState() = detailState
    fun getAttachmentClickAction() = attachmentClickAction
    fun getDownloadCommand() = downloadCommand
    fun getLoadingState() = loadingState
    fun getOpenFileCommand() = openFileCommand
    fun getLoadAction() = loadAction

    override val defaultAction: Action<Unit>
        get() = retryAction

    override fun performBind() {
        // The open-screen metric is reported on every bind.
        analyticsManager.reportMetric(titleResId, R.string.ym_target_self, R.string.ym_id_open_screen)
    }

    override fun performCreate() {
        super.performCreate()

        // After an error, handleError runs and retry() resubscribes, so later taps are still
        // handled.
        untilDestroy(attachmentClickAction.observable
                .doOnNext { trackAttachmentTap(it) }
                .doOnError { handleError(it) }
                .map { resolveAttachmentFile(it) }
                .retry()) { openOrDownloadFile(it) }

        untilDestroy(loadAction.observable
                .switchMap { loadClaimDetail(it) }
                .doOnError { handleLoadError(it) }
                .retry()) { handleDetailData(it) }

        untilDestroy(defaultAction.observable) { emitRetryCommand(it) }

        // This is fired after the subscriptions above exist, which starts the initial load.
        acceptUnit(loadAction)
    }

    private fun trackAttachmentTap(attachment: ClaimDetail.Attachment){
        analyticsManager.reportMetric(titleResId, R.string.ym_target_claim_attachment_list, R.string.ym_id_tap)
    }

    private fun handleDetailData(networkData: NetworkData<ClaimDetail?>) {
        // Loading is true only while the status is LOADING, and any other status clears it.
        acceptValue(loadingState, networkData.status == NetworkData.Status.LOADING)
        // When the data is null, for example while loading, the last shown detail stays in place.
        networkData.data?.let { acceptValue(detailState, it) }
    }

    private fun emitRetryCommand(unit: Unit) {
        acceptUnit(retryCommand)
    }

    private fun handleError(it: Throwable) {
        handleCommonErrorWithDefaults(it)
    }

    private fun resolveAttachmentFile(it: ClaimDetail.Attachment): File {
        return claimsRepository.getClaimFile(claimUuId, it.filename)
    }

    // A file already on disk is opened, otherwise it is downloaded first
    private fun openOrDownloadFile(file: File) {
        if (file.exists()) {
            acceptValue(openFileCommand, file)
        } else {
            acceptValue(downloadCommand, file)
        }
    }

    /**
     * The repository result is converted to an Observable so that switchMap can use it.
     */
    private fun loadClaimDetail(it: Unit) = claimsRepository.getClaimById(claimUuId).toObservable()

    private fun handleLoadError(it: Throwable) {
        handleCommonErrorWithDefaults(it)
    }

    companion object {
        private val titleResId = R.string.ym_location_claim_detail
    }
}
