/*
 * Navigation host screen for picking: it reads the barcode, cost and OMS flag from its own
 * arguments and opens the order creation screen with them as its first contract. Its presentation
 * model has no behavior of its own.
 */
package com.norroria.welreza.client.android.ui.picking

import android.os.Bundle

import com.norroria.welreza.client.android.ui.base.NavHostScreen
import com.norroria.welreza.client.android.ui.base.ScreenContract

class PickingNavScreen : NavHostScreen<PickingNavScreenPM>() {

    private val locationRes = 0

    override fun createContract(): ScreenContract {
        val args = requireArguments()
        // !! throws NullPointerException when the barcode or cost argument is missing.
        val barcode = args.getString(ARG_BARCODE)!!
        val cost = args.getString(ARG_COST)!!
        val isOms = args.getBoolean(ARG_IS_OMS)
        return PickingCreateOrderScreen.createContract(barcode, cost, isOms)
    }

    override fun bindPresentationModel(pm: PickingNavScreenPM) {
    }

    override fun getAnalyticsId(): Int = locationRes

    override fun createPresentationModel(): PickingNavScreenPM {
        return PickingNavScreenPM()
    }

    companion object {

        /**
         * These keys only need to match this class's createContract, because the values are
         * repacked into a new bundle for PickingCreateOrderScreen.
         */
        private const val ARG_BARCODE = "ARG_BARCODE"
        private const val ARG_COST = "ARG_COST"
        private const val ARG_IS_OMS = "ARG_IS_OMS"

        @JvmStatic
        fun createContract(barcode: String, costString: String, isOms: Boolean): ScreenContract {
            val args = Bundle()
            args.putString(ARG_BARCODE, barcode)
            args.putString(ARG_COST, costString)
            args.putBoolean(ARG_IS_OMS, isOms)
            return ScreenContract(PickingNavScreen::class.java, args)
        }
    }
}
