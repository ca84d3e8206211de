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
import ru.welreza.android.utils.extensions.visibleOrGone
import ru.welreza.entities.sendpackage.WayType

/**
 * Экран с информацией о типе отправления
 * @see ShipmentWayInfoPm
 */
class ShipmentWayInfoScreen : Screen<ShipmentWayInfoPm, FragmentParcelTariffInfoBinding>() {

    /**
     * This screen always reports 0 as its analytics id.
     */
    private val screenAnalyticsId = 0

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
        // The key must match the one written in createContract; if the argument is missing or of
        // another type, the cast below throws and the screen cannot be created.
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

    override fun bindPresentationModel(pm: ShipmentWayInfoPm) {
        binding.apply {

            toolbar.setNavigationOnClickListener { navigateBack() }

            bindState(pm.titleIcon) {
                UiUtils.setLeftDrawable(parcelTypeTitle, it, R.color.grayscale_carbon)
            }

            bindState(pm.title) { parcelTypeTitle.text = it }
            bindState(pm.description) { parcelTypeDescription.title = it }
            bindState(pm.speedOptionVisible) { cvSpeedOption.visibleOrGone(it) }
            bindState(pm.packagingOptionVisible) { cvPackagingOption.visibleOrGone(it) }
            bindState(pm.deliveryOptionVisible) { cvDeliveryOption.visibleOrGone(it) }
            bindState(pm.liftOptionVisible) { cvLiftOption.visibleOrGone(it) }
            bindState(pm.smsOptionVisible) { cvSmsOption.visibleOrGone(it) }
            bindState(pm.cautionNoteServiceVisible) { cvCautionNoteService.visibleOrGone(it) }
            bindState(pm.smsServiceVisible) { cvSmsService.visibleOrGone(it) }
            bindState(pm.legalDeliveryNoticeServiceVisible) { cvLegalDeliveryNoticeService.visibleOrGone(it) }
            bindState(pm.deliveryNoticeServiceVisible) { cvDeliveryNoticeService.visibleOrGone(it) }
            bindState(pm.maxWeightVisible) { cvMaxWeight.visibleOrGone(it) }
            // Visibility and text of each limit card are bound separately, so text can arrive
            // while the card is hidden. The overall limits use the card title, while the Russian
            // and foreign limits use the subtitle.
            bindState(pm.maxWeightText) { cvMaxWeight.title = it }
            bindState(pm.maxRussianWeightVisible) { cvMaxRussianWeight.visibleOrGone(it) }
            bindState(pm.maxRussianWeightText) { cvMaxRussianWeight.subtitle = it }
            bindState(pm.maxForeignWeightVisible) { cvMaxForeignWeight.visibleOrGone(it) }
            bindState(pm.maxForeignWeightText) { cvMaxForeignWeight.subtitle = it }
            bindState(pm.minSizeVisible) { minSizeRoot.visibleOrGone(it) }
            bindState(pm.minSizeText) { minSize.title = it }
            bindState(pm.maxSizeVisible) { cvMaxSize.visibleOrGone(it) }
            bindState(pm.maxSizeText) { cvMaxSize.title = it }
            bindState(pm.maxRussianSizeVisible) { cvMaxRussianSize.visibleOrGone(it) }
            bindState(pm.maxRussianSizeText) { cvMaxRussianSize.subtitle = it }
            bindState(pm.maxForeignSizeVisible) { cvMaxForeignSize.visibleOrGone(it) }
            bindState(pm.maxForeignSizeText) { cvMaxForeignSize.subtitle = it }
            bindState(pm.c2cProfBannerData) {
                // The banner and its divider share one visibility flag, so the divider never shows
                // without the banner.
                c2cProfBanner.isVisible = it.isVisible
                c2cProfDivider.isVisible = it.isVisible
                c2cProfBanner.setTextHeader(it.header)
                c2cProfBanner.setTextBody2(it.body)
            }
            // The state holds a string resource id that is resolved with getText; tapping the link
            // runs packagingInstructionClicks, and the link is tinted common_xenon.
            bindState(pm.packagingInstructionActionTitle) {
                tvPackagingInstructionActionTitle.setClickableText(
                    SpannedString(getText(it)),
                    createClickableSpan(
                        { runAction(pm.packagingInstructionClicks) },
                        requireContext().getColorCompat(R.color.common_xenon)
                    )
                )
            }
            bindState(pm.packagingInstructionActionDescription) { packagingInstructionActionDescription.text = it }
            bindState(pm.writeBarcodeActionSubtitle) { writeBarcodeAction.subtitle = it }
            bindState(pm.sendParcelActionVisible) { cvSendParcelAction.visibleOrGone(it) }
            bindState(pm.callCourierActionVisible) { cvCallCourierAction.visibleOrGone(it) }
            bindCommand(pm.openInstructionCommand) {
                startActivity(
                    SimpleWebViewActivity.newHtmlIntent(
                        requireContext(),
                        resources.getString(R.string.making_parcel_title_instruction),
                        it!!
                    )
                )
            }
            // Finishes the whole host activity rather than popping this screen; does nothing if
            // the fragment is already detached.
            bindCommand(pm.closeScreenCommand) {
                activity?.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestInsetsUpdate()
    }

    companion object {

        /**
         * Создает экран информации о типе отправления
         */
        fun createContract(
            shipmentWayInfoData: Companion.ShipmentWayInfoData,
        ): ScreenContract {
            // Builds the arguments that createPresentationModel later unpacks.
            return ScreenContract(
                ShipmentWayInfoScreen::class.java,
                Bundle().apply {
                    // Stored under the same key that createPresentationModel reads back.
                    putSerializable(
                        "ARG_SHIPMENT_WAY_INFO_DATA",
                        shipmentWayInfoData
                    )
                }
            )
        }

        /**
         * Travels inside the fragment arguments through putSerializable, so every field, including
         * WayType, must stay serializable.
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
