/*
 * Hosts the package-sending and EZP-sending pages in a pager the user cannot swipe, and drives it
 * from SelectDeliveryWayContainerPM. The radio group feeds the PM's way selection. The PM's
 * commands switch the page, check a radio button, open sign-in or EZP activation, or show an
 * alert. Results from those activities return through onActivityResult and become PM actions
 * again. A screen made with create(true) starts the EZP check on its first resume without a tap.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.container

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.AlertData
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity
import com.norroria.welreza.client.android.ui.main.MainActivity
import com.norroria.welreza.client.android.ui.main.MainScreenCallback
import com.norroria.welreza.client.android.ui.sendezp.SendEzpScreen
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackageScreen
import com.norroria.welreza.client.android.ui.tracking.registeredmail.RegisteredMailLoginActivity
import ru.welreza.android.utils.extensions.setVisibleOrGone
import com.norroria.welreza.client.android.databinding.SelectDeliveryWayContainerBinding

@Suppress("unused")
class SelectDeliveryWayContainerScreen: Screen<SelectDeliveryWayContainerPM, SelectDeliveryWayContainerBinding>(),
        MainScreenCallback {

    private var currentPage = 0
    /**
     * Reported through getPageCount and matches the two pages PagerAdapter creates.
     */
    private val tabCount = 2

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 1003 is the sign-in code issued by the PM, and that result belongs to the package page.
        // A successful activation goes straight to ezpCheckAction as true, so the page switches to
        // EZP without fetching the user again. A cancelled one puts the radio back on PACKAGE.
        // Other codes are ignored here.
        val isSendPackageResult = requestCode == 1003
        val isEzpSuccess = requestCode == REQUEST_AUTH_EZP && resultCode == Activity.RESULT_OK
        val isEzpCanceled = requestCode == REQUEST_AUTH_EZP && resultCode == Activity.RESULT_CANCELED

        if (isSendPackageResult) {
            getPackageFragment()?.onActivityResult(requestCode, resultCode, data)
        } else if (isEzpSuccess) {
            presentationModel.ezpCheckAction.consumer.accept(true)
        } else if (isEzpCanceled) {
            presentationModel.packageRequestAction.consumer.accept(Unit)
        }
    }

    override fun onResume() {
        super.onResume()

        // Arguments are cleared after the first EZP request so later resumes do not start the
        // check again.
        arguments?.let { args ->
            if (args.getBoolean(ARG_IS_EZP, false)) {
                presentationModel.ezpRequestAction.consumer.accept(Unit)
                arguments = null
            }
        }

        // Runs on every resume and needs the host activity to be MainActivity, since the cast
        // throws otherwise.
        registerWithMainActivity()
    }

    // region Screen members

    fun isToolbarVisible() = false

    override fun getAnalyticsId() = 0

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
            SelectDeliveryWayContainerBinding.inflate(inflater, container, false)

    /**
     * Built by hand from presentationComponent, with a new SelectDeliveryWayLogoutController
     * around the mobile account cache.
     */
    override fun createPresentationModel() =
            presentationComponent.let {
                SelectDeliveryWayContainerPM(it.networkStateManager(), it.getCachedUser(), it.settingsRepository(),
                        it.userExperiencePreferences(), SelectDeliveryWayLogoutController(it.mobileAccountCache()), it.stringProvider())
            }
    // endregion

    // region MainScreenCallback members

    override fun getCurrentPageIndex() = currentPage

    override fun getPageCount() = tabCount

    override fun onRefresh() {
        // Nothing
    }
    // endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewPager.apply {
            adapter = PagerAdapter(this@SelectDeliveryWayContainerScreen)
            // With swiping off, the page changes only through the selectedWay command, which the
            // PM issues only after an EZP check passes.
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Going back to the package page tells the EZP page, if it has been created,
                    // that it was left.
                    if (position == 0) {
                        getEzpFragment()?.onScreenLeave()
                    }
                }
            })
        }
    }

    override fun bindPresentationModel(pm: SelectDeliveryWayContainerPM) {
        binding.apply {
            // Any checked id other than packageWay counts as EZP.
            selectDeliverySegmentedRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                pm.waySelectionAction.consumer.accept(if (checkedId == R.id.packageWay) {
                    SelectDeliveryWayContainerPM.DeliveryWaySelection.PACKAGE
                } else SelectDeliveryWayContainerPM.DeliveryWaySelection.EZP)
            }
        }

        bindState(pm.ezpSendAllowed) {
            binding.selectDeliverySegmentedRadioGroup.setVisibleOrGone(it)
        }

        // PACKAGE maps to page 0 and EZP to page 1, the order in which PagerAdapter creates them.
        bindCommand(pm.selectedWay) { selectedWay ->
            setCurrentPage(if (selectedWay == SelectDeliveryWayContainerPM.DeliveryWaySelection.PACKAGE) 0 else 1)
        }

        // The result comes back in onActivityResult under REQUEST_AUTH_EZP. Nothing starts while
        // the fragment has no activity.
        bindCommand(pm.ezpUnavailableState) {
            activity?.let {
                startActivityForResult(RegisteredMailLoginActivity.createIntent(it), REQUEST_AUTH_EZP)
            }
        }

        // requestCode comes from the PM (1003), so onActivityResult routes the result to the
        // package page.
        bindCommand(pm.authRequestCode) { requestCode ->
            presentationComponent.analyticsManager().logEvent("AuthCommand")
            startActivityForResult(SignInActivity.createIntent(requireContext(), null), requestCode)
        }

        // Setting isChecked can fire the group's change listener above and so send a new way
        // selection to the PM.
        bindCommand(pm.radioWay) { selectedRadioButtonId ->
            when (selectedRadioButtonId) {
                SelectDeliveryWayContainerPM.DeliveryWaySelection.PACKAGE ->
                    binding.packageRadioButton.isChecked = true
                SelectDeliveryWayContainerPM.DeliveryWaySelection.EZP ->
                    binding.ezpRadioButton.isChecked = true
            }
        }

        // The positive button only dismisses the dialog through dc.
        bindDialog(pm.alertDialogWidget) { alertData: AlertData, dc ->
            AlertDialog.Builder(requireContext())
                    .setTitle(alertData.title)
                    .setMessage(alertData.message)
                    .setPositiveButton(alertData.positiveButtonText) { _, _ -> dc.dismiss() }
                    .create()
        }
    }

    /**
     * The page order must match the setCurrentPage mapping and the f0 and f1 tags used to find the
     * pages.
     */
    private inner class PagerAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {

        override fun getItemCount() = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> SendPackageScreen()
                1 -> SendEzpScreen()
                else -> throw IllegalArgumentException("SelectDeliveryWayAdapter has not correct number of fragment")
            }
        }
    }

    /**
     * FragmentStateAdapter tags pages "f" followed by the item id, which by default is the
     * position. Each lookup returns null until that page has been created.
     */
    private fun getEzpFragment() = childFragmentManager.findFragmentByTag("f1") as SendEzpScreen?

    private fun getPackageFragment() = childFragmentManager.findFragmentByTag("f0") as SendPackageScreen?

    /**
     * Позиционировать ссответствующую выбору пользователя страницу
     */
    private fun setCurrentPage(position: Int) {
        binding.viewPager.setCurrentItem(position, true)
    }

    private fun registerWithMainActivity() {
        (activity as MainActivity).registerScreen(this, false)
    }

    companion object {
        private const val ARG_IS_EZP = "ARG_IS_EZP"
        /**
         * Request code for the EZP activation activity, kept apart from 1003, which is used for
         * sign-in.
         */
        private const val REQUEST_AUTH_EZP = 4

        /**
         * The flag is read only in onResume and cleared after it triggers an EZP request.
         */
        fun create(isEzp: Boolean): SelectDeliveryWayContainerScreen =
                SelectDeliveryWayContainerScreen().also {
                    val bundle = Bundle()
                    bundle.putBoolean(ARG_IS_EZP, isEzp)
                    it.arguments = bundle
                }
    }
}
