/*
 * Base activity for screens driven by a ScreenPresentationModel. onCreate builds the subclass's
 * view binding, takes the sign-out and deep-link helpers from the app-wide presentation component,
 * reports push taps and sets up system bars and insets. onBindPresentationModel first runs the
 * subclass's bindings. It then routes the model's shared error, token and API commands, plus four
 * notification event streams, into dialogs, toasts, sign-out or store navigation. A lazily built
 * main component serves as this activity's component. The binding is usable only between onCreate
 * and onDestroy.
 */
package com.norroria.welreza.client.android.ui.sendpackage.base

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.deeplink.DeepLinkIntentFactory
import com.norroria.welreza.client.android.base.event.notification.NotificationEvents
import com.norroria.welreza.client.android.base.gcm.getCampaignName
import com.norroria.welreza.client.android.base.gcm.handleIntent
import com.norroria.welreza.client.android.base.gcm.isOpenedByPush
import com.norroria.welreza.client.android.base.helper.NavigationUtils
import com.norroria.welreza.client.android.di.HasComponent
import com.norroria.welreza.client.android.di.component.ActivityComponent
import com.norroria.welreza.client.android.di.component.PresentationComponent
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.main.DaggerMainComponent
import com.norroria.welreza.client.android.ui.main.MainActivity
import com.norroria.welreza.client.android.ui.main.MainComponent
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialogFree
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.deeplink.OpenDeepLinkDialog
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.externallink.OpenExternalLinkDialog
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.simple.SimpleFreeTextDialog
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.webview.OpenWebViewDialog
import com.norroria.welreza.client.android.ui.splash.dialog.InvalidVersionErrorDialog
import me.soldavio.rxpm.base.PmSupportActivity
import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.InputControl
import ru.welreza.android.domain.helper.ToastHelper
import ru.welreza.android.domain.usecase.ud.SignOut
import ru.welreza.android.utils.extensions.ContextExtensions
import ru.welreza.android.utils.extensions.fitDecorView
import ru.welreza.android.utils.extensions.setSystemBarsAppearance
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.core.ui.applyInsetsMargins

abstract class ActivityScreen<PM : ScreenPresentationModel, VB : ViewBinding> : PmSupportActivity<PM>(),
    HasComponent<ActivityComponent>,
    InvalidVersionErrorDialog.InvalidVersionDialogListener {

    /**
     * Lazy, so the Dagger graph is built once per activity instance, on first use, with this
     * activity passed into ActivityModule.
     */
    private val mainComponent by lazy { createMainComponent() }

    /**
     * Zero means onResume reports nothing; subclasses override it with their analytics id.
     */
    open val analyticsScreenId: Int = 0

    /**
     * The nullable backing field lets onDestroy release the views. The binding getter throws if it
     * is read before onCreate assigns the field or after onDestroy clears it.
     */
    private var _binding: VB? = null

    val binding: VB
        get() = _binding!!
    /**
     * These are assigned in onCreate after super.onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var signOut: SignOut
    lateinit var deepLinkIntentFactory: DeepLinkIntentFactory

    /**
     * The helper is looked up only when a toast is first needed.
     */
    private val toastHelperLazy = lazy { createToastHelper() }
    val toastHelper: ToastHelper
        get() = toastHelperLazy.value

    private fun createMainComponent(): MainComponent = DaggerMainComponent
        .builder()
        .presentationComponent(presentationComponent)
        .activityModule(ActivityModule(this))
        .build()

    override fun getComponent(): ActivityComponent = mainComponent

    /**
     * Each read fetches the component again through applicationContext rather than caching it
     * here.
     */
    val presentationComponent: PresentationComponent
        get() = getPresentationComponent(applicationContext)

    abstract fun createBinding(inflater: LayoutInflater): VB

    abstract fun bindPresentationModel(pm: PM)

    /**
     * Binds the control to the layout's inner EditText and sends its error text to the layout. The
     * non-null assertion requires the layout to contain an EditText.
     */
    override fun InputControl.bindTo(textInputLayout: TextInputLayout) {
        this.bindTo(textInputLayout.editText!!)
        this.error.bindTo(textInputLayout::setError)
    }

    /**
     * Subclass bindings run first, then the handlers shared by every screen.
     */
    override fun onBindPresentationModel(pm: PM) {
        bindPresentationModel(pm)
        // The Boolean from the command chooses between a dialog (true) and a toast (false).
        pm.connectionCommand.bindTo {
            showNetworkError(it)
        }
        pm.unknownErrorCommand.bindTo {
            showUnknownError(it)
        }
        // An invalid token signs out and restarts the main screen, while an invalid device token
        // signs out silently and leaves the user here.
        pm.invalidTokenCommand.bindTo {
            onSignOutRequested()
        }
        pm.invalidDeviceTokenCommand.bindTo {
            onSilentSignOutRequested()
        }
        pm.invalidApiCommand.bindTo {
            showInvalidVersionDialog()
        }
        // These dialog controls build their dialogs through createErrorDialog and
        // createTitledDialog.
        pm.firstDialog.bindTo(::createErrorDialog)
        pm.secondDialog.bindTo(::createTitledDialog)
        // Each notification source is narrowed with ofType to exactly one event class, so each
        // handler receives only its own kind of event.
        presentationComponent
            .notificationEventsSourceContainer()
            .getFreeTextSource()
            .observe()
            .ofType(NotificationEvents.FreeTextEvent::class.java)
            .bindTo(::onFreeTextEvent)
        presentationComponent
            .notificationEventsSourceContainer()
            .getDeepLinkPushSource()
            .observe()
            .ofType(NotificationEvents.DeepLinkPushEvent::class.java)
            .bindTo(::onDeepLinkPushEvent)

        presentationComponent
            .notificationEventsSourceContainer()
            .getOpenWebViewSource()
            .observe()
            .ofType(NotificationEvents.OpenWebViewEvent::class.java)
            .bindTo(::onOpenWebViewEvent)

        presentationComponent
            .notificationEventsSourceContainer()
            .getFreeTextExternalLinkSource()
            .observe()
            .ofType(NotificationEvents.FreeTextExternalLinkEvent::class.java)
            .bindTo(::onFreeTextExternalLinkEvent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is applied before super.onCreate unless custom insets were requested. A
        // subclass must therefore call enableCustomInsets before this method runs for it to take
        // effect.
        if (!customInsets)
            enableEdgeToEdge()

        super.onCreate(savedInstanceState)
        // The binding is created after super.onCreate, then its root becomes the content view.
        _binding = createBinding(layoutInflater)
        setContentView(binding.root)

        signOut = presentationComponent.signOut()
        deepLinkIntentFactory = presentationComponent.deepLinkIntentFactory()

        // The check is skipped when savedInstanceState is present, so a push tap is reported and
        // handled once and not again after recreation.
        if (savedInstanceState == null && intent.isOpenedByPush()) {
            presentationComponent.analyticsManager().reportPair(
                R.string.ym_id_push_notification_tapped,
                intent.getCampaignName()
            )

            presentationComponent.ralveNoPushController().handleIntent(intent)
        }

        fitDecorView()
        // The same flag, true in day mode and false in night mode, is passed for both system bars.
        setSystemBarsAppearance(
            !ContextExtensions.isNightModeEnabled(this),
            !ContextExtensions.isNightModeEnabled(this)
        )

        // With custom insets, margins are applied to the root view itself instead of relying on
        // edge-to-edge.
        if (customInsets)
            binding.root.applyInsetsMargins(true, true, true)
    }

    /**
     * Defaults to false at construction, before onCreate reads it.
     */
    private var customInsets = false
    fun enableCustomInsets() {
        customInsets = true
    }

    private fun showNetworkError(showDialog: Boolean) {
        // ErrorDialogFree shows the full message when showDialog is true; otherwise only a toast
        // appears.
        if (showDialog)
            ErrorDialogFree.show(this, R.string.error_main_error_title, R.string.error_network, null)
        else
            toastHelper.showToast(R.string.error_network_toast)
    }

    private fun showUnknownError(showDialog: Boolean) {
        if (showDialog)
            ErrorDialogFree.show(this, R.string.error_main_unknown_error_title, R.string.error_unknown, null)
        else
            toastHelper.showToast(R.string.error_unknown_toast)
    }

    private fun onSignOutRequested() {
        // Passing false selects the non-silent sign-out. Once it completes, the app returns to the
        // main screen.
        signOut
            .signOutAndClearCache(false)
            .doOnComplete { openMainScreen() }
            .subscribe()
    }

    private fun openMainScreen() {
        // The task is cleared, and this activity finishes after starting MainActivity.
        val intent = MainActivity
            .createIntent(this)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    private fun onSilentSignOutRequested() {
        // Passing true selects the silent sign-out. Its completion handler does nothing, so
        // navigation stays where it is.
        signOut
            .signOutAndClearCache(true)
            .doOnComplete { onSilentSignOutComplete() }
            .subscribe()
    }

    private fun onSilentSignOutComplete() {
    }

    private fun showInvalidVersionDialog() {
        InvalidVersionErrorDialog.showDialog(supportFragmentManager)
    }

    /**
     * Called from the invalid-version dialog. It opens the store listing for this app's own
     * package name.
     */
    override fun onUpdateRequested() {
        val packageName = packageName
        NavigationUtils.openAppInStore(this, packageName)
    }

    /**
     * The only button sends Unit through the control, which completes that dialog's result.
     */
    private fun createErrorDialog(errorText: String, result: DialogControl<String, Unit>): Dialog =
        AlertDialog.Builder(this)
            .setMessage(errorText)
            .setPositiveButton(R.string.clear) { _, _ -> result.sendResult(Unit) }
            .create()

    /**
     * The positive button has no listener, so it just dismisses the dialog without sending
     * anything through the result control.
     */
    private fun createTitledDialog(
        titleAndDescription: Pair<String, String>,
        result: DialogControl<Pair<String, String>, *>
    ): Dialog {
        val title = titleAndDescription.first
        val text = titleAndDescription.second

        return AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(text)
            .setPositiveButton(R.string.clear, null)
            .create()
    }

    private fun onFreeTextEvent(event: NotificationEvents.FreeTextEvent) {
        showNotificationEvent(event)
    }

    private fun onDeepLinkPushEvent(event: NotificationEvents.DeepLinkPushEvent) {
        showNotificationEvent(event)
    }

    private fun onOpenWebViewEvent(event: NotificationEvents.OpenWebViewEvent) {
        showNotificationEvent(event)
    }

    private fun onFreeTextExternalLinkEvent(event: NotificationEvents.FreeTextExternalLinkEvent) {
        showNotificationEvent(event)
    }

    /**
     * Only free-text, external-link, web-view and deep-link events open a dialog here. Every other
     * NotificationEvents subtype has an empty branch.
     */
    private fun showNotificationEvent(event: NotificationEvents) {
        when (event) {
            is NotificationEvents.SendEzpErrorEvent -> {}
            is NotificationEvents.FreeTextEvent -> SimpleFreeTextDialog.show(
                event.title,
                event.text,
                event.time,
                this
            )
            is NotificationEvents.FreeTextExternalLinkEvent -> OpenExternalLinkDialog.show(
                event.title,
                event.text,
                event.time,
                event.externalLink,
                this,
                event.campaignName,
                event.pbPushMessageId
            )
            is NotificationEvents.OpenWebViewEvent -> OpenWebViewDialog.show(
                event.title,
                event.screenTitle,
                event.time,
                event.text,
                event.url,
                this,
                event.campaignName,
                event.pbPushMessageId
            )
            is NotificationEvents.DeepLinkPushEvent -> OpenDeepLinkDialog.show(
                event.title,
                event.screenTitle,
                event.time,
                event.text,
                event.deepLinkUrl,
                this,
                event.campaignName,
                event.pbPushMessageId
            )

            is NotificationEvents.CustomsPaymentRequiredEvent -> {}
            is NotificationEvents.CustomsPaymentReceivedEvent -> {}
            is NotificationEvents.ChatMessageEvent -> {}
            is NotificationEvents.ChatRateEvent -> {}
            is NotificationEvents.AttestEvent -> {}
            is NotificationEvents.EMSBookingEvent -> {}
            is NotificationEvents.BarcodeEvent -> {}
            is NotificationEvents.RpoAutoAddedEzpEvent -> {}
        }
    }

    override fun onResume() {
        super.onResume()

        // An id of 0 skips reporting. Otherwise the screen id and class simple name are reported
        // on every resume.
        if (analyticsScreenId == 0)
            return

        presentationComponent
            .analyticsManager()
            .reportValue(analyticsScreenId, javaClass.simpleName)
    }

    private fun createToastHelper(): ToastHelper = presentationComponent.toastHelper()

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy so the destroyed views are not retained, after which
        // binding throws if read.
        _binding = null
    }
}
