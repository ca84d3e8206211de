/*
 * Shows a menu of sending options in which every tap runs an action on the presentation model, and
 * the model answers with commands that this fragment turns into navigation to other screens. The
 * model's shipment state toggles two optional items, while the nested c2CProfPm drives a discount
 * banner, an error banner, a sign-in request and an alert. The sign-in result comes back through
 * onActivityResult under request code 1001 and is handed to the nested model. The screen-opened
 * action is sent only on a fresh creation, and the toolbar is configured on start and shown again
 * on resume.
 */
package com.norroria.welreza.client.android.ui.shipment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.activity.ToolbarOwner
import com.norroria.welreza.client.android.databinding.FragmentShipmentBinding
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity
import com.norroria.welreza.client.android.ui.c2cprof.onboarding.C2CProfOnboardingScreen
import com.norroria.welreza.client.android.ui.main.DrawerSectionedFragment
import com.norroria.welreza.client.android.ui.main.ToolbarVisibilityController
import com.norroria.welreza.client.android.ui.order_courier.CourierActivity
import com.norroria.welreza.client.android.ui.sendezp.SendEzpScreen
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackageScreen
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar
import com.norroria.welreza.client.android.ui.webview.WebViewActivity
import ru.welreza.android.rptransfer.TransfersContract
import ru.welreza.core.ui.applyInsetsPadding

class ShipmentScreen : Screen<ShipmentPm, FragmentShipmentBinding>(), DrawerSectionedFragment {

    companion object {
        fun newInstance(): ShipmentScreen = ShipmentScreen()
    }

    /**
     * The model comes from presentationComponent rather than being built here.
     */
    override fun providePresentationModel(): ShipmentPm = presentationComponent.shipmentPm()
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentShipmentBinding.inflate(inflater)

    /**
     * Returns a fixed value on every call.
     */
    override fun getSectionTitleResId(): Int = 2

    override fun getAnalyticsId(): Int = 0

    override fun resetSections() = Unit

    /**
     * Returns false on every call, whatever the state of the screen.
     */
    override fun handleBackPress(): Boolean = false

    /**
     * Taps never navigate directly: each click only runs a model action, and navigation happens
     * only when the matching command is emitted. This is why each command below needs its own
     * bindTo. bindViews is called last to wire the nested c2CProfPm.
     */
    override fun bindModel(model: ShipmentPm) = with(binding) {
        parcel.setOnClickListener { model.parcelAction.runAction() }
        bag.setOnClickListener { model.luggageAction.runAction() }
        sport.setOnClickListener { model.sportInventoryAction.runAction() }

        paperLetter.setOnClickListener { model.paperLetterAction.runAction() }
        digitalLetter.setOnClickListener { model.electronicLetterAction.runAction() }
        telegram.setOnClickListener { model.telegramAction.runAction() }
        postcard.setOnClickListener { model.postcardAction.runAction() }

        moneyTransfer.setOnClickListener { model.moneyTransferAction.runAction() }
        courierButton.setOnClickListener { model.courierAction.runAction() }

        boxes.setOnClickListener { model.parcelPackagingAction.runAction() }
        envelopes.setOnClickListener { model.letterPackagingAction.runAction() }
        stamps.setOnClickListener { model.stampsAction.runAction() }

        // Only the bag and sport items react to state; every other option stays as laid out.
        model.shipmentState.observable.bindTo { state ->
            bag.isVisible = state.isBagShown
            sport.isVisible = state.isSportShown
        }

        // The parcel option passes null to createContract, while luggage and sport pass 6 and 9,
        // so all three open the same screen with different contracts.
        model.parcelCommand.bindTo {
            AppActivity.start(requireContext(), SendPackageScreen.createContract(null))
        }

        model.luggageCommand.bindTo {
            AppActivity.start(
                requireContext(),
                SendPackageScreen.createContract(6)
            )
        }

        model.sportCommand.bindTo {
            AppActivity.start(
                requireContext(),
                SendPackageScreen.createContract(9)
            )
        }

        model.electronicLetterCommand.bindTo {
            AppActivity.start(
                requireContext(),
                SendEzpScreen.screenContract
            )
        }

        // Money transfer and courier are started with plain intents through startActivity, not
        // through AppActivity.start.
        model.moneyTransferCommand.bindTo {
            startActivity(TransfersContract.createIntent(requireContext()))
        }

        model.courierCommand.bindTo {
            startActivity(CourierActivity.createIntent(requireContext(), null))
        }

        // The command's value is the URL, passed on to WebViewActivity unchanged.
        model.urlCommand.bindTo { url ->
            startActivity(WebViewActivity.createIntent(requireContext(), "", url))
        }

        bindViews()
    }

    private fun bindViews() = with(binding) {
        // Both banners read the same isShowProgressLoading flag, so their progress bars always
        // appear and disappear together.
        presentationModel.c2CProfPm.uiState.bindTo { state ->
            parcel.setDiscountText(state.parcelDiscountText)
            c2cProfDiscountBanner.apply {
                root.isVisible = state.isDiscountBannerVisible
                title.text = state.discountBannerTitle
                discountButton.text = state.discountButtonText
                discountButtonProgressBar.isVisible = state.isShowProgressLoading
            }
            c2cProfErrorBanner.apply {
                root.isVisible = state.isErrorBannerVisible
                refreshButton.text = state.refreshButtonText
                refreshButtonProgressBar.isVisible = state.isShowProgressLoading
            }
        }
        presentationModel.c2CProfPm.discountBannerClickCommand.bindTo {
            AppActivity.start(requireContext(), C2CProfOnboardingScreen.create())
        }
        presentationModel.c2CProfPm.joinBonusCommand.bindTo {
            // The request code 1001 must match the branch in onActivityResult, or the sign-in
            // result will not reach the nested model.
            startActivityForResult(SignInActivity.createIntent(requireContext(), null), 1001)
        }
        // The handler receives the alert data and a dialog control, and the positive button closes
        // the dialog through dc.dismiss.
        presentationModel.c2CProfPm.dialogControlAction.bindTo { alertData, dc ->
            AlertDialog.Builder(requireContext())
                .setTitle(alertData.title)
                .setMessage(alertData.message)
                .setPositiveButton(alertData.positiveButtonText) { _, _ -> dc.dismiss() }
                .create()
        }
        c2cProfDiscountBanner.root.setOnClickListener {
            presentationModel.c2CProfPm.discountBannerAction.runAction()
        }
        c2cProfDiscountBanner.discountButton.setOnClickListener {
            presentationModel.c2CProfPm.discountButtonAction.runAction()
        }
        c2cProfErrorBanner.refreshButton.setOnClickListener {
            presentationModel.c2CProfPm.refreshButtonAction.runAction()
        }
    }

    /**
     * Only 1001 is handled here; any other request code goes to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A cancelled sign-in or a missing user-info extra sends nothing to the model.
                    SignInActivity.getUserInfoExtra(data)?.let {
                        presentationModel.c2CProfPm.nonMemberInfoAction.runActionWith(it)
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle is null only on a first creation, so a recreated fragment does not report the
        // screen as opened a second time.
        if (savedInstanceState == null) {
            presentationModel.screenOpenedAction.consumer.accept(Unit)
        }
    }

    override fun onStart() {
        super.onStart()

        findToolbar().apply {
            setTitle(R.string.shipment_toolbar_title)
            // Clears any items already on the activity's toolbar, so this screen shows only its
            // title.
            menu.clear()
        }
        showToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the root for the bottom system inset.
        binding.root.applyInsetsPadding(bottom = true)
    }


    override fun onResume() {
        super.onResume()
        // Asks again for the toolbar to be shown on each resume, not only on start.
        showToolbar()
    }

    /**
     * If the activity is not a ToolbarVisibilityController, the call does nothing.
     */
    private fun showToolbar() = (activity as? ToolbarVisibilityController)?.setToolbarVisible(this, true)

    /**
     * Throws IllegalStateException when the activity is not a ToolbarOwner, and the !! throws when
     * it has no toolbar. Either failure surfaces in onStart.
     */
    private fun findToolbar() : TypefaceToolbar {
        val owner = activity as? ToolbarOwner ?: throw IllegalStateException(
            "Activity $activity does not implement ToolbarOwner."
        )
        return owner.toolbar!!
    }

}
