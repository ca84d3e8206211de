/*
 * Shows the information screen for one shipment way, driven entirely by a ShipmentWayInfoPm.
 * Callers build the screen through createContract, which puts a ShipmentWayInfoData into the
 * arguments bundle. createPresentationModel reads that data back under the same key and passes it
 * to the model together with services from presentationComponent. bindPresentationModel then ties
 * each model state to one view's visibility or text, and ties the model's commands to navigation.
 * The screen keeps no state of its own besides the binding, so every visibility flag and text
 * shown comes from the model.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.shipmentwayinfo

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.FragmentParcelTariffInfoBinding
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.common_files.SimpleWebViewActivity
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import java.io.Serializable
import ru.welreza.android.utils.UiUtils
import ru.welreza.android.utils.extensions.createClickableSpan
import ru.welreza.android.utils.extensions.getColorCompat
import ru.welreza.android.utils.extensions.setClickableText
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.entities.sendpackage.WayType

/**
 * Экран с информацией о типе отправления
 * @see ShipmentWayInfoPm
 */
class ShipmentWayInfoScreen : Screen<ShipmentWayInfoPm, FragmentParcelTariffInfoBinding>() {

    private val screenAnalyticsId = 0

    /**
     * Returns the fixed value stored in screenAnalyticsId.
     */
    override fun getAnalyticsId(): Int {
        return screenAnalyticsId
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentParcelTariffInfoBinding {
        return FragmentParcelTariffInfoBinding.inflate(inflater)
    }

    override fun createPresentationModel(): ShipmentWayInfoPm {
        // The key must match the one written in createContract; if the argument is missing, the
        // cast below fails because null cannot be cast to the non-null data type.
        val shipmentWayInfoData =
            requireArguments().getSerializable("ARG_SHIPMENT_WAY_INFO_DATA")

        return ShipmentWayInfoPm(
            shipmentWayInfoData as Companion.ShipmentWayInfoData,
            presentationComponent.makingParcelModel(),
            presentationComponent.remoteConfigPreferences(),
            presentationComponent.stringProvider(),
            presentationComponent.analyticsManager()
        )
    }

    /**
     * Each bindState call applies the model's current value to one view and applies it again
     * whenever that value changes, so visibility is never set directly here.
     */
    override fun bindPresentationModel(pm: ShipmentWayInfoPm) {
        binding.apply {

            // The toolbar back button does not finish the activity itself; it hands defaultAction
            // to the model, and the screen finishes only when defaultCommand arrives.
            toolbar.setNavigationOnClickListener { submit(pm.defaultAction) }

            bindState(pm.icon) {
                UiUtils.setLeftDrawable(parcelTypeTitle, it, R.color.grayscale_carbon)
            }

            bindState(pm.buttonText) { parcelTypeTitle.text = it }
            bindState(pm.description) { parcelTypeDescription.setTitle(it) }
            bindState(pm.isNotSimple) { speedOption.setVisibleOrGone(it) }
            bindState(pm.isEms) { packagingOption.setVisibleOrGone(it) }
            bindState(pm.emsBlockVisible) { deliveryOption.setVisibleOrGone(it) }
            bindState(pm.emsBlockVisibleAlt) { liftOption.setVisibleOrGone(it) }
            bindState(pm.isFast) { smsOption.setVisibleOrGone(it) }
            bindState(pm.isSimple) { cautionNoteService.setVisibleOrGone(it) }
            bindState(pm.isNotFast) { smsService.setVisibleOrGone(it) }
            bindState(pm.isNotEms) { legalDeliveryNoticeService.setVisibleOrGone(it) }
            bindState(pm.isNotEmsBlock) { deliveryNoticeService.setVisibleOrGone(it) }
            bindState(pm.isNotFastBlock) { maxWeight.setVisibleOrGone(it) }
            bindState(pm.noteText) { maxWeight.setTitle(it) }
            bindState(pm.isFastOnly) { maxRussianWeight.setVisibleOrGone(it) }
            bindState(pm.fastNoteText) { maxRussianWeight.setSubtitle(it) }
            bindState(pm.isFastFlag) { maxForeignWeight.setVisibleOrGone(it) }
            bindState(pm.fastSubtitle) { maxForeignWeight.setSubtitle(it) }
            bindState(pm.isFastBlock) { minSizeRoot.setVisibleOrGone(it) }
            bindState(pm.fastText) { minSize.setTitle(it) }
            bindState(pm.isEmsFlag) { maxSize.setVisibleOrGone(it) }
            bindState(pm.emsText) { maxSize.setTitle(it) }
            bindState(pm.isNotEmsFlag) { maxRussianSize.setVisibleOrGone(it) }
            bindState(pm.secondaryText) { maxRussianSize.setSubtitle(it) }
            bindState(pm.isNotEmsSecondary) { maxForeignSize.setVisibleOrGone(it) }
            bindState(pm.primaryText) { maxForeignSize.setSubtitle(it) }
            // The banner and its divider share one visibility flag, so the divider never shows
            // without the banner.
            bindState(pm.c2cBannerData) {
                banner.isVisible = it.isVisible
                c2cProfDivider.isVisible = it.isVisible
                banner.setTextHeader(it.title)
                banner.setTextBody2(it.secondSubtitle)
            }
            // The state holds a string resource id that is resolved with getText; tapping the link
            // runs retryAction (which loads the instruction), and the link is tinted common_xenon.
            bindState(pm.packagingTitleRes) {
                packagingInstructionActionTitle.setClickableText(
                    SpannedString(getText(it)),
                    createClickableSpan(
                        { submit(pm.retryAction) },
                        resources.getColorCompat(R.color.common_xenon)
                    )
                )
            }
            bindState(pm.packagingText) { packagingInstructionActionDescription.text = it }
            bindState(pm.barcodeDescription) { writeBarcodeAction.setSubtitle(it) }
            bindState(pm.isNotEmsBanner) { sendParcelAction.setVisibleOrGone(it) }
            bindState(pm.isEmsBanner) { callCourierAction.setVisibleOrGone(it) }
            // The command's payload is converted with toString and opened as HTML in a web view
            // activity, titled with the instruction string resource.
            bindCommand(pm.retryCommand) {
                startActivity(
                    SimpleWebViewActivity.newHtmlIntent(
                        requireContext(),
                        resources.getString(R.string.making_parcel_title_instruction),
                        it.toString()
                    )
                )
            }
            // The safe call means nothing happens if the fragment is no longer attached to an
            // activity.
            bindCommand(pm.defaultCommand) {
                activity?.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate so that the base Screen is set up before insets are
        // requested.
        requestInsetsUpdate()
    }

    companion object {

        /**
         * Создает экран информации о типе отправления
         */
        fun createContract(
            shipmentWayInfoData: Companion.ShipmentWayInfoData,
        ): ScreenContract {
            // Pairs the screen class with its arguments bundle, so the data travels with the
            // screen and is read back in createPresentationModel.
            return ScreenContract(
                ShipmentWayInfoScreen::class.java,
                Bundle().apply {
                    putSerializable(
                        "ARG_SHIPMENT_WAY_INFO_DATA",
                        shipmentWayInfoData
                    )
                }
            )
        }

        /**
         * It must be Serializable to pass through putSerializable, and Java serialization also
         * requires every field value to be serializable when the bundle is written;
         * c2cProfDiscountPercentText may be null.
         */
        data class ShipmentWayInfoData(
            val wayType: WayType,
            /**
             * Информация по скидке C2C PROF.
             */
            val c2cProfDiscountPercentText: String?
        ) : Serializable
    }
}
