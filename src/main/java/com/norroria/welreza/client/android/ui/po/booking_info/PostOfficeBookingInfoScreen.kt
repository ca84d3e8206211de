/*
 * Shows one post-office booking, passed in through the launching Intent, and lets the user cancel
 * it. onCreate builds and injects the Dagger component before super.onCreate, and
 * createPresentationModel uses that component and attaches the booking read from the extras.
 * bindPresentationModel links the PM's state streams to view setters and routes its command to
 * returnPostalCode, which returns RESULT_OK with a postal code plus the original deeplink and
 * finishes. A cancel tap opens a confirm dialog through the PM's dialogControl, and "yes" pushes
 * Unit into pm.action.
 */
package com.norroria.welreza.client.android.ui.po.booking_info

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.location.Location
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog

import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ActivityOpsBookingInfoBinding
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.po.viewmodel.CurrentLoadingViewModel
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import com.norroria.welreza.client.android.ui.shared.map.MarkerFactory

import me.soldavio.rxpm.widget.DialogControl

import ru.welreza.android.data.YandexStaticMap
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.utils.extensions.applyStyleBetweenTokens
import ru.welreza.android.utils.extensions.getColor
import ru.welreza.android.utils.extensions.isDarkMode
import ru.welreza.android.utils.extensions.setVisibleOrGoneIfChanged
import ru.welreza.entities.po.PostOffice
import ru.welreza.entities.po.booking.OpsBookingInfoEntity

class PostOfficeBookingInfoScreen :
    ActivityScreen<PostOfficeBookingInfoPm, ActivityOpsBookingInfoBinding>() {

    /**
     * Assigned in onCreate before super.onCreate; createPresentationModel reads it, so reading it
     * before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var postOfficeBookingInfoComponent: PostOfficeBookingInfoComponent

    override val analyticsScreenId: Int = R.string.ym_location_booking_info

    /**
     * Resolved from the application's presentation component on first use, which here is the first
     * reportMetric call.
     */
    val analyticsManager: AnalyticsManager by lazy { provideAnalytics() }

    private fun provideAnalytics(): AnalyticsManager {
        return applicationContext
            .getPresentationComponent()
            .analyticsManager()
    }

    override fun createBinding(inflater: LayoutInflater): ActivityOpsBookingInfoBinding {
        return ActivityOpsBookingInfoBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableCustomInsets()
        // The component is built and injected ahead of super.onCreate, so it already exists when
        // the base class runs its own creation steps.
        postOfficeBookingInfoComponent =
            DaggerPostOfficeBookingInfoComponent.builder()
                .presentationComponent(presentationComponent)
                .activityModule(ActivityModule(this))
                .build()
        postOfficeBookingInfoComponent.inject(this)

        super.onCreate(savedInstanceState)

        // A non-null bundle means the Activity is being recreated, for example after rotation, so
        // the open-screen event is sent only once per real opening.
        if (savedInstanceState == null) {
            analyticsManager.reportMetric(
                screen = R.string.ym_location_booking_info,
                target = R.string.ym_target_self,
                event = R.string.ym_id_open_screen
            )
        }

        binding.appBar.toolbar.apply {
            setTitle(getString(R.string.ops_booking_info_title))
            setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp)
            // No result is set on this path, so the caller gets the Activity's default canceled
            // result unless returnPostalCode already ran.
            setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun createPresentationModel(): PostOfficeBookingInfoPm {
        val pm = postOfficeBookingInfoComponent.getPresentationModel()
        // The extra must be present and of this type, otherwise the non-null cast throws;
        // createIntent stores it under the matching key.
        val bookingInfo =
            intent.getSerializableExtra(EXTRA_BOOKING_INFO) as OpsBookingInfoEntity
        // bindPresentationModel reads pm.bookingInfo directly for the window and reservation
        // texts, so it must be set before the PM is returned.
        pm.bookingInfo = bookingInfo
        return pm
    }

    override fun bindPresentationModel(pm: PostOfficeBookingInfoPm) {
        bindState(pm.postOfficeState) { binding.bindPostOffice(it) }
        bindState(pm.dateState) { binding.bindDate(it) }
        bindState(pm.timeState) { binding.bindTime(it) }
        bindState(pm.serviceState) { binding.bindVisitPurpose(it) }
        bindState(pm.inProgressState) { binding.bindSwitchState(it) }
        // Every value emitted by the command ends the screen with a result.
        bindCommand(pm.command) { returnPostalCode(it) }
        // The tap does not cancel anything yet; it only opens the confirm dialog with a title and
        // message resource-id pair and logs the tap.
        bindObservable(binding.bookingCancel.clicks()) {
            pm.dialogControl.show(R.string.ops_booking_want_cancel_title to R.string.ops_booking_want_cancel_message)
            analyticsManager.reportMetric(screen = R.string.ym_location_booking_info, target = R.string.ym_target_button_booking_cancel, event = R.string.ym_id_tap)
        }
        // The pair given to dialogControl.show arrives here as data and becomes the dialog's title
        // and message.
        bindDialog(pm.dialogControl) { data, dc -> createConfirmDialog(pm, data, dc) }

        // Text between the "#" markers is shown bold and black
        binding.windowNumber.text = (
            if (pm.bookingInfo.viaElectronicQueue)
                getString(R.string.ops_booking_info_queue, pm.bookingInfo.reservationCode)
            else
                getString(R.string.ops_booking_info, pm.bookingInfo.window)
            ).applyStyleBetweenTokens(
                "#", StyleSpan(Typeface.BOLD),
                ForegroundColorSpan(binding.windowNumber.getColor(R.color.grayscale_black))
            )

        // Shown as the raw code, whichever window-or-queue variant was chosen above.
        binding.bookingNumber.text = pm.bookingInfo.reservationCode
    }

    private fun ActivityOpsBookingInfoBinding.bindPostOffice(postOffice: PostOffice) {
        // A temporary address wins unless it is null or empty; for example, "" falls back to
        // addressSource.
        address.text =
            postOffice.temporaryAddressSource.takeUnless { it.isNullOrEmpty() }
                ?: postOffice.addressSource

        postal.text = getString(R.string.ops_booking_postal, postOffice.postalCode)

        // Anchor coordinates are used only when both of them are set
        val pinLocation = Location("").apply {
            // For example, anchor (55.7, 0.0) fails the check, so the pin uses the plain latitude
            // and longitude instead.
            if (postOffice.anchorLatitude == 0.0 || postOffice.anchorLongitude == 0.0) {
                latitude = postOffice.latitude
                longitude = postOffice.longitude
            } else {
                latitude = postOffice.anchorLatitude
                longitude = postOffice.anchorLongitude
            }
        }

        // The static map URL is built from the pin coordinates, and the map type follows the
        // context's dark-mode flag. Glide then loads it into mapSection.
        YandexStaticMap()
            .setLongitude(pinLocation.longitude)
            .setLatitude(pinLocation.latitude)
            .setMapType(mapSection.context.isDarkMode())
            .buildUrl()
            .let { mapUrl ->
                Glide.with(mapSection.context)
                    .load(mapUrl)
                    .into(mapSection)
            }

        // The pin icon depends on closed or temporarily closed status, private category and office
        // type.
        mapPinLayout.mapPin.setImageResource(
            MarkerFactory.getPinIconRes(
                postOffice.isClosedOrTemporaryClosed(),
                postOffice.isPrivateCategory,
                postOffice.getPostOfficeType()
            )
        )

        // The current traffic value is mapped to a loading level, which picks the indicator
        // drawable.
        mapPinLayout.loadingIndicator.setImageResource(
            MarkerFactory.getLoadingIndicatorRes(
                CurrentLoadingViewModel.fromHourTraffic(postOffice.currentTraffic)
            )
        )
    }

    private fun ActivityOpsBookingInfoBinding.bindDate(date: String) {
        bookingDate.text = date
    }

    private fun ActivityOpsBookingInfoBinding.bindTime(time: String) {
        bookingTime.text = time
    }

    private fun ActivityOpsBookingInfoBinding.bindVisitPurpose(visitPurpose: String) {
        // An empty purpose hides both title and value. The text is only set when non-empty, so a
        // hidden value keeps whatever text it had before.
        visitPurposeTitle.setVisibleOrGoneIfChanged(visitPurpose.isNotEmpty())
        visitPurposeValue.setVisibleOrGoneIfChanged(visitPurpose.isNotEmpty())
        if (visitPurpose.isNotEmpty()) {
            visitPurposeValue.text = visitPurpose
        }
    }

    private fun ActivityOpsBookingInfoBinding.bindSwitchState(isInProgress: Boolean) {
        // Driven by pm.inProgressState, so the toolbar progress shows while the PM reports work in
        // progress.
        appBar.toolbar.setProgress(isInProgress)
    }

    /**
     * Forwards the deeplink from the launching Intent unchanged (null if none was given) alongside
     * the postal code, then closes the screen.
     */
    private fun returnPostalCode(postalCode: String) {
        setResult(
            Activity.RESULT_OK,
            Intent()
                .putExtra(RESULT_EXTRA_POSTAL_CODE, postalCode)
                .putExtra(EXTRA_DEEPLINK, intent.getStringExtra(EXTRA_DEEPLINK)),
        )
        finish()
    }

    private fun createConfirmDialog(
        pm: PostOfficeBookingInfoPm,
        data: Pair<Int, Int>,
        dc: DialogControl<Pair<Int, Int>, *>,
    ): Dialog {
        return AlertDialog.Builder(this)
            .setTitle(data.first)
            .setMessage(data.second)
            .setPositiveButton(R.string.yes) { dialog, which -> confirmCancel(dialog, which, pm) }
            .setNegativeButton(R.string.no) { dialog, which -> dismissDialog(dialog, which) }
            .create()
    }

    /**
     * The PM handles the actual cancellation through its action; this handler only signals it and
     * closes the dialog.
     */
    private fun confirmCancel(dialog: DialogInterface, which: Int, pm: PostOfficeBookingInfoPm) {
        pm.action.consumer.accept(Unit)
        dialog.dismiss()
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    companion object {
        /**
         * Shared between createIntent and the reads in createPresentationModel and
         * returnPostalCode, so renaming one key breaks the round trip.
         */
        private const val EXTRA_BOOKING_INFO = "BOOKING_INFO"
        private const val EXTRA_DEEPLINK = "EXTRA_DEEPLINK"
        private const val RESULT_EXTRA_POSTAL_CODE = "EXTRA_POSTAL_CODE"

        /**
         * The deeplink defaults to null and is returned unchanged in the result Intent.
         */
        fun createIntent(
            context: Context,
            bookingInfo: OpsBookingInfoEntity,
            deeplink: String? = null,
        ): Intent {
            return Intent(context, PostOfficeBookingInfoScreen::class.java)
                .putExtra(EXTRA_BOOKING_INFO, bookingInfo)
                .putExtra(EXTRA_DEEPLINK, deeplink)
        }
    }

}
