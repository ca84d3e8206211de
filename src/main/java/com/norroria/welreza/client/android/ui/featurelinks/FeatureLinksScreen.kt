/*
 * Shows a grid of feature links and turns the presentation model's commands into navigation. The
 * presentation model supplies the items, which go to the adapter, and taps on items are pushed
 * back into its analytics action. Its commands open internal deep links as a task stack, open
 * external links through another app with a store-page fallback, or finish the activity. The
 * number of grid columns is computed from the screen width when the view is created.
 */
package com.norroria.welreza.client.android.ui.featurelinks

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.TaskStackBuilder
import androidx.recyclerview.widget.GridLayoutManager

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.deeplink.DeepLinkIntentFactory
import com.norroria.welreza.client.android.base.helper.NavigationUtils
import com.norroria.welreza.client.android.databinding.FragmentFeatureLinksBinding
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.main.MainActivity
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.shared.decoration.GridLayoutItemSpacingDecoration

import ru.welreza.android.logger.Logger
import ru.welreza.entities.featurelinks.ExternalLink

public class FeatureLinksScreen : Screen<FeatureLinksPm, FragmentFeatureLinksBinding>() {

    /**
     * Assigned in onViewCreated and read by the linkCommand handler, so that command must not fire
     * before the view exists.
     */
    private lateinit var deepLinkIntentFactory: DeepLinkIntentFactory

    /**
     * Lazy, so bindState and onViewCreated share one instance; each tapped item is sent to the
     * analytics action.
     */
    private val adapter: FeatureLinksAdapter by lazy {
        FeatureLinksAdapter { item -> presentationModel.analyticsAction.consumer.accept(item) }
    }

    /**
     * Package without deeplink gives the package's launch intent, which is null if the app isn't
     * installed. Package with deeplink gives a VIEW intent limited to that package. Deeplink alone
     * gives a VIEW intent any app may handle. Either VIEW intent is returned only if some activity
     * resolves it. Neither field gives null.
     */
    private fun resolveIntent(link: ExternalLink): Intent? {
        if (!link.packageId.isNullOrEmpty()) {
            if (link.deeplink.isNullOrEmpty()) {
                return requireContext().getPackageManager().getLaunchIntentForPackage(link.packageId!!)
            }
            val uri: Uri = Uri.parse(link.deeplink)
            val deeplinkIntent: Intent = Intent("android.intent.action.VIEW", uri).setPackage(link.packageId)
            return if (deeplinkIntent.resolveActivity(requireContext().getPackageManager()) != null) deeplinkIntent else null
        } else if (!link.deeplink.isNullOrEmpty()) {
            val uri: Uri = Uri.parse(link.deeplink)
            val deeplinkIntent: Intent = Intent("android.intent.action.VIEW", uri)
            return if (deeplinkIntent.resolveActivity(requireContext().getPackageManager()) != null) deeplinkIntent else null
        } else {
            return null
        }
    }

    override fun createBinding(

            inflater: LayoutInflater,

          permissionsContainer: ViewGroup?): FragmentFeatureLinksBinding {
        val binding = FragmentFeatureLinksBinding.inflate(inflater, permissionsContainer, false)
        return binding
    }

    override fun getAnalyticsId(): Int {
        return 0
    }

    override fun providePresentationModel() = presentationComponent.featureLinksPm()

    override fun bindPresentationModel(pm: FeatureLinksPm) {
        bindState(pm.featureItemsState) { items -> adapter.submitList(items) }
        bindCommand(pm.linkCommand) { deepLinkIntentFactory.buildTaskStack(requireContext(), it).startActivities() }
        bindCommand(pm.externalLinkCommand) { link ->
                val userChoice: Intent? = resolveIntent(link)
                // A null intent or a start that throws both fall through to the store fallback
                // below; only a successful start returns early.
                if (userChoice != null) {
                    try {
                        startActivity(userChoice)
                        return@bindCommand
                    } catch(e: Exception) {
                        Logger.error(e)
                    }
                }
                // Fall back to the package page when the link could not be opened
                val marketPackage = link.packageId
                // Only links with a package id get the store page, so a deeplink-only link that
                // can't be opened ends here with nothing shown.
                if (marketPackage != null) {
                    NavigationUtils.openAppInStore(requireContext(), marketPackage)
                }
            }


        bindCommand(pm.defaultActionCommand) { activity?.finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestInsetsUpdate()
    }

    override fun onStart() {
        super.onStart()
        // Checked on every start, including coming back to this screen, so MainActivity is
        // launched each time while linkClickedState stays true.
        if (presentationModel.linkClickedState.value) {
            TaskStackBuilder.create(requireContext())
                    .addNextIntent(MainActivity.createIntent(requireContext()))
                    .startActivities()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deepLinkIntentFactory = presentationComponent.deepLinkIntentFactory()
        val totalWidthPixels = getResources().getDisplayMetrics().widthPixels
        // Integer division drops the remainder: a 1080 px screen with a 320 px minimum item width
        // gives 3 columns, each wider than the minimum.
        val numColumns = totalWidthPixels / getResources().getDimensionPixelSize(R.dimen.feature_link_item_min_width)
        binding.recyclerView.setLayoutManager(GridLayoutManager(requireContext(), numColumns))
        val horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.little_margin)
        binding.recyclerView.addItemDecoration(GridLayoutItemSpacingDecoration(horizontalSpacing, numColumns))
        binding.recyclerView.setAdapter(adapter)
        // Key must match the one written by createContract; a missing key reads as false and
        // leaves no back icon.
        if (requireArguments().getBoolean("SHOW_BACK_TOOLBAR_BUTTON_KEY")) {
            binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp)
            binding.toolbar.setNavigationOnClickListener { handleBackPress() }
        }
    }

    companion object {

        fun createContract(showBackToolbarButton: Boolean = false): ScreenContract {
            val args = Bundle().apply { putBoolean("SHOW_BACK_TOOLBAR_BUTTON_KEY", showBackToolbarButton) }
            return ScreenContract(FeatureLinksScreen::class.java, args)
        }
    }
}
