/*
 * Presentation model behind the scan screen. It checks each scanned barcode with ValidateBarcode
 * and emits only valid ones through barcodeCommand for the activity to return. Scanner errors go
 * to the shared error handling, and the open-screen analytics event is reported on first launch
 * only. All subscriptions are made in onCreate.
 */
package com.norroria.welreza.client.android.ui.tracking.addition

import com.norroria.welreza.client.android.R
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.usecase.ti.ValidateBarcode
import ru.welreza.core.rxpm.ScreenPresentationModel

class TrackedItemScanActivityPm(
    private val analyticsManager: AnalyticsManager,
    private val stringProvider: StringProvider,
    private val validateBarcode: ValidateBarcode
) : ScreenPresentationModel() {

    val initAction = PresentationModel.Action<Boolean>()
    val scanAction = PresentationModel.Action<String>()
    val errorAction = PresentationModel.Action<Throwable>()

    val barcodeCommand = PresentationModel.Command<String>()

    private fun subscribeFirstLaunch() {
        // The flag is true only when the activity had no saved state, so recreation after rotation
        // does not report the event again.
        subscribe(initAction.observable) { first ->
            if (first) {
                analyticsManager.reportTimedEvent(
                    stringProvider.getString(R.string.ym_location_ti_add),
                    stringProvider.getString(R.string.ym_target_self),
                    stringProvider.getString(R.string.ym_id_open_screen)
                )
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        subscribe(scanAction.observable) { barcode ->
            val result = validateBarcode.createUseCase(barcode).execute()
            if (result.isFormatValid) {
                barcodeCommand.accept(barcode)
            }
        }

        subscribe(errorAction.observable) { throwable ->
            handleCommonError(throwable)
        }

        subscribeFirstLaunch()
    }
}
