/*
 * Drives a screen that describes one shipment way (SIMPLE, FAST or EMSWAY), turning its way type
 * and remote-config limits into many view states. In performCreate, loadAction goes through a
 * subscriber that reads shipment-ways info from remote config, stores it in waysInfo and then
 * calls updateState. updateState pushes every output state through the *Value helpers, which
 * branch on wayInfoData's way type. The helpers read waysInfo.value, so they can only run after
 * that store. A screen-opened analytics event is sent once, guarded by a saved flag; retryAction
 * refetches through makingParcelModel and defaultAction is only throttled.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.shipmentwayinfo

import com.norroria.welreza.client.android.R

import me.soldavio.rxpm.PresentationModel

import ru.welreza.android.domain.model.makingparcel.MakingParcelModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.sendpackage.ShipmentWaysInfo
import ru.welreza.entities.sendpackage.WayType

class ShipmentWayInfoPm(
    shipmentWayInfoData: ShipmentWayInfoScreen.Companion.ShipmentWayInfoData,
    private val makingParcelModel: MakingParcelModel,
    private val remoteConfigPreferences: RemoteConfigPreferences,
    private val stringProvider: StringProvider,
    private val analyticsManager: AnalyticsManager,
) : ScreenPresentationModel() {
    /**
     * Holds the screen argument and is never reassigned here, so the way type that every helper
     * branches on stays fixed for this model's lifetime.
     */
    private val wayInfoData = PresentationModel.State(shipmentWayInfoData)
    /**
     * Empty until the load subscriber in performCreate stores the remote-config value; updateState
     * and the text helpers read it.
     */
    private val waysInfo = PresentationModel.State<ShipmentWaysInfo>()
    // Becomes false once the screen-opened analytics event has been reported
    private val isFirstScreenOpeningState by savedState(true)

    /**
     * A drawable resource id from iconValue, not a decoded image.
     */
    val icon = PresentationModel.State<Int>()
    val buttonText = PresentationModel.State<String>()
    val description = PresentationModel.State<String>()
    val isNotSimple = PresentationModel.State<Boolean>()
    /**
     * Set in updateState to wayType == EMSWAY, and so are emsBlockVisible, emsBlockVisibleAlt,
     * isEmsFlag and isEmsBanner, so these five always hold the same value.
     */
    val isEms = PresentationModel.State<Boolean>()
    val emsBlockVisible = PresentationModel.State<Boolean>()
    val emsBlockVisibleAlt = PresentationModel.State<Boolean>()
    /**
     * Equal to wayType == FAST, as are isFastOnly, isFastFlag and isFastBlock; isNotFast and
     * isNotFastBlock hold the opposite.
     */
    val isFast = PresentationModel.State<Boolean>()
    val isSimple = PresentationModel.State<Boolean>()
    val isNotFast = PresentationModel.State<Boolean>()
    /**
     * Equal to wayType != EMSWAY, as are isNotEmsBlock, isNotEmsFlag, isNotEmsSecondary and
     * isNotEmsBanner.
     */
    val isNotEms = PresentationModel.State<Boolean>()
    val isNotEmsBlock = PresentationModel.State<Boolean>()
    val isNotFastBlock = PresentationModel.State<Boolean>()
    val noteText = PresentationModel.State<String>()
    val isFastOnly = PresentationModel.State<Boolean>()
    val fastNoteText = PresentationModel.State<String>()
    val isFastFlag = PresentationModel.State<Boolean>()
    val fastSubtitle = PresentationModel.State<String>()
    val isFastBlock = PresentationModel.State<Boolean>()
    val fastText = PresentationModel.State<String>()
    val isEmsFlag = PresentationModel.State<Boolean>()
    val emsText = PresentationModel.State<String>()
    val isNotEmsFlag = PresentationModel.State<Boolean>()
    val secondaryText = PresentationModel.State<String>()
    val isNotEmsSecondary = PresentationModel.State<Boolean>()
    val primaryText = PresentationModel.State<String>()
    val c2cBannerData = PresentationModel.State<C2CProfBannerData>()
    /**
     * Holds a string resource id for the view to resolve, unlike packagingText, which holds text
     * that is already resolved.
     */
    val packagingTitleRes = PresentationModel.State<Int>()
    val packagingText = PresentationModel.State<String>()
    val barcodeDescription = PresentationModel.State<String>()
    val isNotEmsBanner = PresentationModel.State<Boolean>()
    val isEmsBanner = PresentationModel.State<Boolean>()


    /**
     * Private and fired only once, from performCreate, to start the remote-config load.
     */
    private val loadAction = PresentationModel.Action<Unit>()

    val retryAction = PresentationModel.Action<Unit>()
    override val defaultAction = PresentationModel.Action<Unit>()

    /**
     * throttleUi limits rapid taps before fetchAll is called. doOnError passes each failure to the
     * common handler, and retry() then resubscribes, so the chain keeps listening after an error.
     * The fetched result does not update any state of this model.
     */
    val retryCommand: PresentationModel.Command<*> = (
        retryAction.observable
            .throttleUi()
            .flatMap { makingParcelModel.fetchAll() }
            .doOnError { handleCommonErrorWithDefaults(it) }
            .retry()
    ).toCommand()

    val defaultCommand: PresentationModel.Command<*> = (
        defaultAction.observable
            .throttleUi()
    ).toCommand()

    /**
     * SIMPLE and FAST share one barcode text. Any other way type, such as COURIER, makes error()
     * throw IllegalStateException, and the helpers below share this rule.
     */
    private fun barcodeDescriptionValue(): String {
        return when (wayInfoData.value.wayType) {
            WayType.SIMPLE, WayType.FAST -> stringProvider.getString(R.string.shipment_way_info_write_barcode_description)
            WayType.EMSWAY -> stringProvider.getString(R.string.shipment_way_info_write_ems_barcode_description)
            else -> error("Unsupported way type: ${wayInfoData.value.wayType}")
        }
    }


    /**
     * Called only from the load subscriber, after waysInfo is set. Every output is recomputed from
     * the current way type each time.
     */
    private fun updateState() {
        acceptValue(icon, iconValue())
        acceptValue(buttonText, buttonValue())
        acceptValue(description, descriptionValue())
        acceptValue(isNotSimple, wayInfoData.value.wayType != WayType.SIMPLE)
        acceptValue(isEms, wayInfoData.value.wayType == WayType.EMSWAY)
        acceptValue(emsBlockVisible, wayInfoData.value.wayType == WayType.EMSWAY)
        acceptValue(emsBlockVisibleAlt, wayInfoData.value.wayType == WayType.EMSWAY)
        acceptValue(isFast, wayInfoData.value.wayType == WayType.FAST)
        acceptValue(isSimple, wayInfoData.value.wayType == WayType.SIMPLE)
        acceptValue(isNotFast, wayInfoData.value.wayType != WayType.FAST)
        acceptValue(isNotEms, wayInfoData.value.wayType != WayType.EMSWAY)
        acceptValue(isNotEmsBlock, wayInfoData.value.wayType != WayType.EMSWAY)
        acceptValue(isNotFastBlock, wayInfoData.value.wayType != WayType.FAST)
        acceptValue(noteText, noteValue())
        acceptValue(isFastOnly, wayInfoData.value.wayType == WayType.FAST)
        acceptValue(fastNoteText, fastNoteValue())
        acceptValue(isFastFlag, wayInfoData.value.wayType == WayType.FAST)
        acceptValue(fastSubtitle, fastSubtitleValue())
        acceptValue(isFastBlock, wayInfoData.value.wayType == WayType.FAST)
        acceptValue(fastText, fastTextValue())
        acceptValue(isEmsFlag, wayInfoData.value.wayType == WayType.EMSWAY)
        acceptValue(emsText, emsNoteValue())
        acceptValue(isNotEmsFlag, wayInfoData.value.wayType != WayType.EMSWAY)
        acceptValue(secondaryText, secondaryValue())
        acceptValue(isNotEmsSecondary, wayInfoData.value.wayType != WayType.EMSWAY)
        acceptValue(primaryText, primaryValue())

        // A null percent text hides the banner and nulls both texts. Otherwise the title is
        // formatted with that text, and takeIf keeps the second subtitle only for EMSWAY. For
        // example, FAST with a percent text gives isVisible = true, a title and secondSubtitle =
        // null.
        val c2cProfDiscountPercentText = wayInfoData.value.c2cProfDiscountPercentText
        acceptValue(
            c2cBannerData, if (c2cProfDiscountPercentText == null) {
                C2CProfBannerData(isVisible = false, title = null, secondSubtitle = null)
            } else {
                C2CProfBannerData(
                    isVisible = true,
                    title = stringProvider.getFormattedString(
                        R.string.shipment_way_c2c_prof_banner_title,
                        c2cProfDiscountPercentText,
                    ),
                    secondSubtitle = stringProvider.getString(R.string.shipment_way_c2c_prof_banner_second_subtitle)
                        .takeIf { wayInfoData.value.wayType == WayType.EMSWAY },
                )
            }
        )

        acceptValue(packagingTitleRes, packagingTitleValue())
        acceptValue(packagingText, packagingValue())
        acceptValue(barcodeDescription, barcodeDescriptionValue())
        acceptValue(isNotEmsBanner, wayInfoData.value.wayType != WayType.EMSWAY)
        acceptValue(isEmsBanner, wayInfoData.value.wayType == WayType.EMSWAY)
    }

    /**
     * Picks one description string per supported way type.
     */
    private fun descriptionValue(): String {
        return when (wayInfoData.value.wayType) {
            WayType.SIMPLE -> stringProvider.getString(R.string.shipment_way_info_simple_description)
            WayType.FAST -> stringProvider.getString(R.string.shipment_way_info_fast_description)
            WayType.EMSWAY -> stringProvider.getString(R.string.shipment_way_info_ems_description)
            else -> error("Unsupported way type: ${wayInfoData.value.wayType}")
        }
    }

    /**
     * The flag is a saved state, so once it is set to false, a recreated model restored from saved
     * state skips the report. This when has no else and lists COURIER, so unlike the value
     * helpers, a COURIER screen is reported instead of throwing.
     */
    private fun reportScreenOpenedOnce() {
        if (isFirstScreenOpeningState.value) {
            val tag = when (wayInfoData.value.wayType) {
                WayType.SIMPLE -> "Экран описания тарифа обычной доставки"
                WayType.FAST -> "Экран описания тарифа ускоренной доставки"
                WayType.EMSWAY -> "Экран описания тарифа доставки EMS"
                WayType.COURIER -> "Экран описания тарифа курьерской доставки"
            }
            // The event is keyed by the per-type tag chosen above, and it does not depend on
            // waysInfo.
            analyticsManager.reportTimedEvent(tag, "self", "открытие_экрана")
            // Cleared only after the report call returns, so a throw inside reportTimedEvent
            // leaves the flag true.
            acceptValue(isFirstScreenOpeningState, false)
        }
    }

    /**
     * EMSWAY has no primary text. Its content comes from emsWayInfo.maxSize through emsNoteValue.
     */
    private fun primaryValue(): String {
        // SIMPLE and FAST each read maxForeignSize from their own info block.
        return when (wayInfoData.value.wayType) {
            WayType.SIMPLE -> waysInfo.value.simpleWayInfo.maxForeignSize
            WayType.FAST -> waysInfo.value.fastWayInfo.maxForeignSize
            WayType.EMSWAY -> ""
            else -> error("Unsupported way type: ${wayInfoData.value.wayType}")
        }
    }

    /**
     * Only FAST has a value here, its maxForeignWeight, which feeds the fastSubtitle state; the
     * other types get an empty string.
     */
    private fun fastSubtitleValue(): String {
        return when (wayInfoData.value.wayType) {
            WayType.SIMPLE -> ""
            WayType.FAST -> waysInfo.value.fastWayInfo.maxForeignWeight
            WayType.EMSWAY -> ""
            else -> error("Unsupported way type: ${wayInfoData.value.wayType}")
        }
    }

    /**
     * For SIMPLE and FAST this is maxRussianSize from the matching info block, and EMSWAY gets an
     * empty string, in line with isNotEmsSecondary being false for EMSWAY.
     */
    private fun secondaryValue(): String {
        return when (wayInfoData.value.wayType) {
            WayType.SIMPLE -> waysInfo.value.simpleWayInfo.maxRussianSize
            WayType.FAST -> waysInfo.value.fastWayInfo.maxRussianSize
            WayType.EMSWAY -> ""
            else -> error("Unsupported way type: ${wayInfoData.value.wayType}")
        }
    }

    /**
     * Only FAST fills fastNoteText, with maxRussianWeight.
     */
    private fun fastNoteValue(): String {
        return when (wayInfoData.value.wayType) {
            WayType.SIMPLE -> ""
            WayType.FAST -> waysInfo.value.fastWayInfo.maxRussianWeight
            WayType.EMSWAY -> ""
            else -> error("Unsupported way type: ${wayInfoData.value.wayType}")
        }
    }

    /**
     * Only EMSWAY has a value here, emsWayInfo.maxSize, which goes into emsText.
     */
    private fun emsNoteValue(): String {
        return when (wayInfoData.value.wayType) {
            WayType.SIMPLE -> ""
            WayType.FAST -> ""
            WayType.EMSWAY -> waysInfo.value.emsWayInfo.maxSize
            else -> error("Unsupported way type: ${wayInfoData.value.wayType}")
        }
    }

    /**
     * SIMPLE and EMSWAY take maxWeight from their own blocks. FAST gets an empty string because
     * its weights go into fastSubtitle and fastNoteText instead.
     */
    private fun noteValue(): String {
        return when (wayInfoData.value.wayType) {
            WayType.SIMPLE -> waysInfo.value.simpleWayInfo.maxWeight
            WayType.FAST -> ""
            WayType.EMSWAY -> waysInfo.value.emsWayInfo.maxWeight
            else -> error("Unsupported way type: ${wayInfoData.value.wayType}")
        }
    }

    /**
     * Only FAST fills fastText, with fastWayInfo.minSize.
     */
    private fun fastTextValue(): String {
        return when (wayInfoData.value.wayType) {
            WayType.SIMPLE -> ""
            WayType.FAST -> waysInfo.value.fastWayInfo.minSize
            WayType.EMSWAY -> ""
            else -> error("Unsupported way type: ${wayInfoData.value.wayType}")
        }
    }

    /**
     * SIMPLE and FAST share the general packaging instruction, and EMSWAY has its own.
     */
    private fun packagingValue(): String {
        return when (wayInfoData.value.wayType) {
            WayType.SIMPLE, WayType.FAST -> stringProvider.getString(R.string.shipment_way_info_packaging_instruction_description)
            WayType.EMSWAY -> stringProvider.getString(R.string.shipment_way_info_packaging_ems_instruction_description)
            else -> error("Unsupported way type: ${wayInfoData.value.wayType}")
        }
    }

    /**
     * Returns a resource id rather than resolved text; it pairs with packagingValue, which uses
     * the same per-type split.
     */
    private fun packagingTitleValue() = when (wayInfoData.value.wayType) {
        WayType.SIMPLE, WayType.FAST -> R.string.shipment_way_info_packaging_instruction_title
        WayType.EMSWAY -> R.string.shipment_way_info_packaging_ems_instruction_title
        else -> error("Unsupported way type: ${wayInfoData.value.wayType}")
    }


    /**
     * Picks one drawable id per supported way type.
     */
    private fun iconValue() =
        when (wayInfoData.value.wayType) {
            WayType.SIMPLE -> R.drawable.ic24_postal_box_default
            WayType.FAST -> R.drawable.ic24_time_timer
            WayType.EMSWAY -> R.drawable.ic24_postal_vehicle
            else -> error("Unsupported way type: ${wayInfoData.value.wayType}")
        }

    /**
     * EMSWAY uses the EMS courier button text, and SIMPLE and FAST each have their own.
     */
    private fun buttonValue() = when (wayInfoData.value.wayType) {
        WayType.SIMPLE -> stringProvider.getString(R.string.send_package_simple_button)
        WayType.FAST -> stringProvider.getString(R.string.send_package_fast_button)
        WayType.EMSWAY -> stringProvider.getString(R.string.send_package_ems_courier_button)
        else -> error("Unsupported way type: ${wayInfoData.value.wayType}")
    }

    /**
     * The order matters here: subscribe to loadAction, report the opening event, then fire
     * loadAction once.
     */
    override fun performCreate() {
        super.performCreate()

        untilDestroy(
            loadAction.observable
                .map { remoteConfigPreferences.getShipmentWaysInfo()!! }
        ) { shipmentWayInfoRemote ->
            acceptValue(waysInfo, shipmentWayInfoRemote)
            // Must follow the store above, because every text helper reads waysInfo.value.
            updateState()
        }
        // Runs before the load fires, since the event depends only on the way type.
        reportScreenOpenedOnce()
        // Registered after the subscription above, so this single emission reaches the
        // remote-config map.
        acceptUnit(loadAction)
    }

    /**
     * When isVisible is false, both texts are null; secondSubtitle is also null for any visible
     * banner whose way type is not EMSWAY.
     */
    data class C2CProfBannerData(
        val isVisible: Boolean,
        val title: String?,
        val secondSubtitle: String?,
    )
}
