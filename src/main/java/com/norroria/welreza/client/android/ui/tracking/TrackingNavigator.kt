/*
 * Opens tracking screens from the host activity held by BaseNavigator. Every method does nothing
 * when that activity is null. The details entry points all pass through startTrackingDetails,
 * which chooses between a plain start and a start for result.
 */
package com.norroria.welreza.client.android.ui.tracking

import com.norroria.welreza.client.android.base.view.BaseNavigator
import com.norroria.welreza.client.android.di.scope.PerActivity
import com.norroria.welreza.client.android.ui.tracking.addition.TrackedItemScanActivity
import com.norroria.welreza.client.android.ui.tracking.barcode_generator.BarcodeImageActivity
import com.norroria.welreza.client.android.ui.tracking.blank_generator.BlankGeneratorActivity
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsActivity
import androidx.fragment.app.FragmentActivity

@PerActivity
class TrackingNavigator(
    activity: FragmentActivity
) : BaseNavigator(activity) {

    fun openTrackingDetails(barcode: String) {
        startTrackingDetails(barcode = barcode)
    }

    /**
     * flagged becomes the details screen's addition mode.
     */
    fun openTrackingDetailsFlagged(
        barcode: String,
        showMyItems: Boolean,
        flagged: Boolean
    ) {
        startTrackingDetails(
            barcode = barcode,
            showMyItems = showMyItems,
            addToMyItems = flagged
        )
    }

    /**
     * showMyItems is passed on as enableEvaluating and addToMyItems as isAddition, and both
     * default to false.
     */
    fun startTrackingDetails(
        barcode: String,
        showMyItems: Boolean = false,
        addToMyItems: Boolean = false,
        autoOpenFilter: Boolean = false,
        autoOpenFilterFromService: Boolean = false,
        showParcelIcon: Boolean = false,
        requestCode: Int? = null,
    ) {
        activity?.run {
            val intent = TrackedItemDetailsActivity.createDetailsIntent(
                context = this,
                barcode = barcode,
                enableEvaluating = showMyItems,
                isAddition = addToMyItems
            )
            // let returns Unit, which is not null, so startActivity runs only when requestCode is
            // null. Otherwise the result comes back to this activity's onActivityResult under that
            // code.
            requestCode?.let {
                startActivityForResult(intent, it)
            } ?: startActivity(intent)
        }
    }

    fun openBarcodeImage(barcode: String) {
        activity?.run {
            startActivity(BarcodeImageActivity.createIntent(this, barcode))
        }
    }

    fun openBlankGenerator(barcode: String, isChargeable: Boolean) {
        activity?.run {
            startActivity(BlankGeneratorActivity.createIntent(this, barcode, isChargeable))
        }
    }

    /**
     * The scan screen is always started for a result, which comes back under requestCode.
     */
    fun openTrackedItemScan(requestCode: Int) {
        activity?.run {
            startActivityForResult(TrackedItemScanActivity.createIntent(this), requestCode)
        }
    }

}
