/*
 * Shows the user's notification feed with type filter chips, an enable-notifications banner, ad
 * rows, pagination progress and empty or error placeholders, all driven by a presentation model.
 * The recycler stacks five child adapters in a ConcatAdapter, and bindModel feeds each one from a
 * model state; submitting null or an empty item removes that section. User input flows the other
 * way into model actions: chip changes, pull to refresh, reaching the list end, banner buttons and
 * link taps. Model commands come back to close the activity, open links or open the system
 * notification settings. The settings screen is started with request code 1001, and
 * onActivityResult reports its return to the model under that same code.
 */
package com.norroria.welreza.client.android.ui.notificationcenter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.FragmentNotificationCenterBinding
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.notificationcenter.NotificationCenterPm.LoadNotificationsEvent
import com.norroria.welreza.client.android.ui.notificationcenter.NotificationCenterPm.NotificationDataType
import com.norroria.welreza.client.android.ui.notificationcenter.NotificationCenterPm.NotificationErrorType
import com.norroria.welreza.client.android.ui.notificationcenter.viewholderdelegate.BannerViewHolderDelegate
import com.norroria.welreza.client.android.ui.notificationcenter.viewholderdelegate.NotificationViewHolderDelegate
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.tracking.details.sections.EmptyItemViewHolderDelegate
import com.norroria.welreza.client.android.ui.webview.WebViewActivity
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import ru.welreza.android.utils.IntentFactory
import ru.welreza.core.common.di.MobileAdsDependencies
import ru.welreza.core.common.di.provider.MobileAdsDependenciesProvider
import ru.welreza.core.ui.delegates.PaginationProgressBarViewHolderDelegate
import ru.welreza.entities.notificationcenter.NotificationType
import ru.welreza.entities.ads.CarouselAd
import ru.welreza.mobileapp.widget.adapterdelegates.ListDelegationAdapter
import ru.welreza.mobileapp.widget.adapterdelegates.SingleAdapter

class NotificationCenterScreen : Screen<NotificationCenterPm, FragmentNotificationCenterBinding>() {

    override fun getAnalyticsId(): Int = 0

    /**
     * Used only by the open-app-link command, which builds a task stack from the link; lazy, so it
     * is created on the first app link.
     */
    private val deepLinkFactory by lazy {
        presentationComponent.deepLinkIntentFactory()
    }

    /**
     * The application context must implement MobileAdsDependenciesProvider or this cast throws
     * ClassCastException; requireContext also needs the fragment attached, so first access must
     * come after attach.
     */
    private val adsDependencies: MobileAdsDependencies by lazy {
        (requireContext().applicationContext as MobileAdsDependenciesProvider).mobileAdsDependencies
    }

    override fun providePresentationModel(): NotificationCenterPm {
        return presentationComponent.notificationCenterPm()
    }

    /**
     * Shared by the service-error and connection-error empty states, so their button runs the same
     * refresh action as pull to refresh.
     */
    private val refreshClickListener = View.OnClickListener {
        presentationModel.getRefreshAction().runAction()
    }

    /**
     * Not lazy; bindModel gives it Unit as its single item, which puts one row at the top of the
     * list, ahead of the banner.
     */
    private val emptyAdapter = SingleAdapter(EmptyItemViewHolderDelegate())

    /**
     * Both banner buttons push Unit into model actions; the banner row exists only while the
     * banner state reports isVisible.
     */
    private val bannerAdapter by lazy {
        SingleAdapter(BannerViewHolderDelegate(
            onTurnOnButtonClick = { presentationModel.getEnableNotificationsAction().consumer.accept(Unit) },
            onCloseButtonClick = { presentationModel.getDismissBannerAction().consumer.accept(Unit) }
        ))
    }

    private val progressAdapter by lazy {
        SingleAdapter(PaginationProgressBarViewHolderDelegate())
    }

    /**
     * Link taps in notification rows go to the open-link action; the web and app link commands
     * bound in bindModel are what actually open them.
     */
    private val notificationsAdapter by lazy {
        ListDelegationAdapter<NotificationViewHolderDelegate.Data>(NotificationViewHolderDelegate(
            openLink = { link -> presentationModel.getOpenLinkAction().consumer.accept(link) }
        ))
    }

    /**
     * The created adapter is force-cast to ListDelegationAdapter<Any>, and the retry callback
     * casts its argument to CarouselAd, so any other ad type reaching it would throw
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private val adsAdapter by lazy {
        adsDependencies.mobileAdsFeatureInjector.createDelegationAdapter { ad ->
            presentationModel.mobileAdsSection.retryAction.consumer.accept(ad as CarouselAd)
        } as ListDelegationAdapter<Any>
    }

    /**
     * Argument order is the on-screen section order: empty row, banner, ads, notifications, then
     * the pagination spinner last so it sits below the loaded items.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(
            emptyAdapter,
            bannerAdapter,
            adsAdapter,
            notificationsAdapter,
            progressAdapter
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): FragmentNotificationCenterBinding {
        // attachToParent is false because the fragment host adds the returned root view itself.
        return FragmentNotificationCenterBinding.inflate(inflater, group, false)
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every ad row each time the screen resumes, without submitting a new list.
        adsAdapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            toolbar.setNavigationOnClickListener { handleBackPress() }
            refreshLayout.setOnRefreshListener { presentationModel.getRefreshAction().runAction() }

            notificationsRecycler.adapter = concatAdapter
            // The listener property is declared further down but is initialized when the fragment
            // is constructed, so it is already set by the time the view is created.
            notificationsRecycler.addOnScrollListener(paginationScrollListener)
            notificationsRecycler.addItemDecoration(
                NotificationDateItemDecorator(
                    requireContext(),
                    notificationsRecycler
                )
            )
            // With no item animator, list and section changes apply instantly without change
            // animations.
            notificationsRecycler.itemAnimator = null

            refreshLayout.setColorSchemeResources(
                R.color.common_xenon,
                R.color.grayscale_blanc
            )

            // Only the first checked id counts; no checked chip or an id outside this mapping
            // becomes null, sent as Optional.empty for no filter. Example: checking offerChip
            // gives [offerChip], which maps to OFFER and is sent as Optional.of(OFFER).
            notificationFiltersLayout.notificationFilterChips.setOnCheckedStateChangeListener { _, checkedIds ->
                val type = checkedIds.firstOrNull()?.let {
                    when (it) {
                        R.id.ezpChip -> NotificationType.EZP
                        R.id.offerChip -> NotificationType.OFFER
                        R.id.trackingChip -> NotificationType.TRACKING
                        R.id.receiptChip -> NotificationType.RECEIPT
                        R.id.postomatChip -> NotificationType.POSTOMAT
                        R.id.codeChip -> NotificationType.CODE
                        else -> null
                    }
                }
                presentationModel.getSelectedTypeAction().consumer.accept(Optional.ofNullable(type))
            }
        }
    }

    // Requests the next page once the list has been scrolled to the bottom and stopped
    private val paginationScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // canScrollVertically(1) is false once the bottom is reached; also requiring
            // SCROLL_STATE_IDLE sends the load event once when scrolling stops, not on every
            // scroll step.
            if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                presentationModel.getLoadNotificationsAction().consumer.accept(LoadNotificationsEvent.SCROLL_TO_END)
            }
        }
    }

    override fun bindModel(pm: NotificationCenterPm) {
        with(binding) {
            // Each emission is a pair that is destructured into what data exists and which error,
            // if any, applies.
            pm.getScreenDataState() bindTo { (dataType, errorType) ->
                when (dataType) {
                    NotificationDataType.NOTIFICATIONS -> {
                        emptyView.isVisible = false
                        notificationsRecycler.isVisible = true
                        // While notifications are shown, NONE and NOTIFICATIONS_DISABLED leave the
                        // screen unchanged, and the two network errors show a dialog over the
                        // still-visible list.
                        when (errorType) {
                            NotificationErrorType.NONE,
                            NotificationErrorType.NOTIFICATIONS_DISABLED -> {

                            }
                            NotificationErrorType.SERVICE_ERROR -> {
                                pm.secondDialog.show(
                                    getString(R.string.notification_service_error_title) to
                                            getString(R.string.notification_service_error_subtitle)
                                )
                            }
                            NotificationErrorType.CONNECTION_ERROR -> {
                                // The connection-error dialog reuses the service-error subtitle
                                // string.
                                pm.secondDialog.show(
                                    getString(R.string.notification_connection_error_title) to
                                            getString(R.string.notification_service_error_subtitle)
                                )
                            }
                        }
                    }
                    NotificationDataType.EMPTY_ALL,
                    NotificationDataType.EMPTY_FILTER -> {
                        emptyView.isVisible = true
                        notificationsRecycler.isVisible = false
                        when (errorType) {
                            NotificationErrorType.NONE -> {
                                emptyView.setIconResource(R.drawable.ic36_action_notification_default)
                                emptyView.setTitle(R.string.notification_absent_title)
                                // EMPTY_FILTER means the current filter matched nothing, so it
                                // gets its own subtitle; EMPTY_ALL gets the general one.
                                val subtitle =
                                    if (dataType == NotificationDataType.EMPTY_FILTER)
                                        R.string.notification_absent_fot_selected_filter_subtitle
                                    else R.string.notification_absent_subtitle
                                emptyView.setSubtitle(subtitle)
                                // Clears any action text left by an earlier error state.
                                emptyView.setActionText(null)
                            }
                            NotificationErrorType.NOTIFICATIONS_DISABLED -> {
                                emptyView.setIconResource(R.drawable.ic36_action_notification_default)
                                emptyView.setTitle(R.string.notification_absent_title)
                                emptyView.setSubtitle(R.string.notification_setting_disabled_error_subtitle)
                                emptyView.setActionText(R.string.notification_setting_disabled_error_button)
                                emptyView.setOnActionClickListener {
                                    presentationModel.getEnableNotificationsAction().runAction()
                                }
                            }
                            NotificationErrorType.SERVICE_ERROR -> {
                                emptyView.setIconResource(R.drawable.ic36_sign_warning)
                                emptyView.setTitle(R.string.notification_service_error_title)
                                emptyView.setSubtitle(R.string.notification_service_error_subtitle)
                                emptyView.setActionText(R.string.update)
                                emptyView.setOnActionClickListener(refreshClickListener)
                            }
                            NotificationErrorType.CONNECTION_ERROR -> {
                                emptyView.setIconResource(R.drawable.ic36_device_no_signal)
                                emptyView.setTitle(R.string.notification_connection_error_title)
                                emptyView.setSubtitle(R.string.notification_service_error_subtitle)
                                emptyView.setActionText(R.string.update)
                                emptyView.setOnActionClickListener(refreshClickListener)
                            }
                        }
                    }
                }
            }
            // An empty list is submitted as null.
            pm.getNotificationsState() bindTo { notifications ->
                notificationsAdapter.submitList(notifications.takeIf(List<*>::isNotEmpty))
            }
            pm.getSelectedTypeState() bindTo { type ->
                val chip = when (type.getOrNull()) {
                    null -> notificationFiltersLayout.allChip
                    NotificationType.EZP -> notificationFiltersLayout.ezpChip
                    NotificationType.OFFER -> notificationFiltersLayout.offerChip
                    NotificationType.TRACKING -> notificationFiltersLayout.trackingChip
                    NotificationType.RECEIPT -> notificationFiltersLayout.receiptChip
                    NotificationType.POSTOMAT -> notificationFiltersLayout.postomatChip
                    NotificationType.CODE -> notificationFiltersLayout.codeChip
                }
                chip.isChecked = true
                // Scrolls the chip row so the chip's left edge sits at the chip group's padding.
                // Example: chip.left 240 and paddingLeft 16 give an x of 224.
                notificationFiltersLayout.scrollView
                    .smoothScrollTo(chip.left - notificationFiltersLayout.notificationFilterChips.paddingLeft, 0)
                // Posted so the jump to the top runs after the current message, once pending
                // adapter updates for the new filter have had a chance to apply.
                notificationsRecycler.post {
                    notificationsRecycler.scrollToPosition(0)
                }
            }
            pm.getLoadingState() bindTo { isLoading ->
                refreshLayout.isRefreshing = isLoading
            }
            // The progress row is present only while the pagination state reports isLoading.
            pm.getPaginationProgressState() bindTo { state ->
                progressAdapter.setItem(state.takeIf(PaginationProgressBarViewHolderDelegate.ProgressBarData::isLoading))
            }
            pm.getBannerState() bindTo { state ->
                bannerAdapter.setItem(state.takeIf(BannerViewHolderDelegate.Data::isVisible))
            }
            pm.getReloadCommand() bindTo {
                // Safe-called because the fragment may already be detached from its activity.
                activity?.finish()
            }
            pm.getOpenWebLinkCommand() bindTo { link ->
                val intent = WebViewActivity.createIntent(requireContext(), "", link)
                startActivity(intent)
            }
            pm.getOpenAppLinkCommand() bindTo { link ->
                deepLinkFactory.buildTaskStack(requireContext(), link).startActivities()
            }
            pm.getEnableNotificationsCommand() bindTo {
                val intent = IntentFactory.newNotificationSettingsIntent(requireContext())
                // Request code 1001 must match the branch in onActivityResult that reports the
                // return to the model.
                startActivityForResult(intent, 1001)
            }
            // As with notifications, an empty ad list is submitted as null.
            pm.mobileAdsSection.state bindTo { ads ->
                adsAdapter.submitList(ads.takeIf(List<*>::isNotEmpty))
            }
            emptyAdapter.setItem(Unit)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Result code and data are ignored; any return from the settings screen is reported so
            // the model can check the notification permission again.
            1001 -> presentationModel.getNotificationsEnabledAction().consumer.accept(Unit)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestInsetsUpdate()
    }

    override fun onDestroyView() {
        // The adapters are fragment fields that outlive each view, so clearing the recycler's
        // adapter before super detaches it from them when the view is destroyed.
        binding.notificationsRecycler.adapter = null
        super.onDestroyView()
    }

    companion object {

        /**
         * Describes how to open this screen by wrapping its class in a ScreenContract.
         */
        fun contract(): ScreenContract = ScreenContract(NotificationCenterScreen::class.java)
    }
}
