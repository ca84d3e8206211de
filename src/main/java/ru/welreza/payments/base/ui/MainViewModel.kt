/*
 * Backs the payments start screen. On creation it builds a fixed list of menu cells and hands them
 * to addFields; some cells are added only when PaymentContract flags allow. Each cell either
 * navigates inside the app or opens an external payment page in the browser. On each resume it
 * clears temporary transfer and charges data, then turns any pending barcode parameters or
 * incoming deep-link intent into a NavDeepLinkRequest pushed through deepLinkRequest(). checkAuth
 * reacts to the authorisation controller's state and keeps the previous one in lastAuthState, so a
 * second NOT_AUTH in a row closes the activity instead of logging out again.
 */
package ru.welreza.payments.base.ui

import android.content.Intent
import android.os.Handler
import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDeepLinkRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.welreza.android.protocols.auth.AuthState
import ru.welreza.mobileapp.design.R as DesignR
import ru.welreza.payments.PaymentContract
import ru.welreza.payments.R
import ru.welreza.payments.base.domain.PaymentStartParamsRepository
import ru.welreza.payments.data.repositories.BaseRepository
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.features.charges.domain.ChargesRepository
import ru.welreza.payments.features.payment.domain.TransferRepository

class MainViewModel(
    private val chargesRepository: ChargesRepository,
    private val transferRepository: TransferRepository,
    private val paramsRepository: PaymentStartParamsRepository,
    appContextProvider: AppContextProvider
) : BaseStartActivityViewModel(appContextProvider) {

    /**
     * Set in onCreate when barcode info is stored, then read and cleared in the next onResume, so
     * barcode handling runs at most once per onCreate.
     */
    private var pendingDeepLink: Boolean = false
    /**
     * State seen by the previous checkAuth call; null before the first call, so the first NOT_AUTH
     * logs out rather than closing the activity.
     */
    private var lastAuthState: AuthState? = null
    /**
     * Collector started after a logout; kept so a later logout can cancel it before launching a
     * new one.
     */
    private var authStateJob: Job? = null

    // Set once the user signs in after a logout; the screen may observe it.
    private val authorisedEvent = MutableLiveData<Boolean>()
    /**
     * Returns the mutable holder itself; checkAuth sets it to true through this accessor.
     */
    fun authorisedEvent() = authorisedEvent

    /**
     * Stores typeId as the charges uin before navigating, so the detail screen can read it from
     * the repository; onResume only ever passes "docIdx" or "ruleId", so the else branch is not
     * reached from there.
     */
    private fun openDocumentDetail(parameterName: String, typeId: String?) {
        chargesRepository.saveData(chargesRepository.getData().copy(uin = typeId))

        val deepLinkUri = when (parameterName) {
            "docIdx" -> context.resources.getString(R.string.ps_uid_tax_detail_url)
            "ruleId" -> context.resources.getString(R.string.ps_fine_detail_url)
            else -> ""
        }

        // The chosen URL string resource becomes the request URI, e.g. "docIdx" leads to
        // ps_uid_tax_detail_url.
        deepLinkRequest().setValue(
            NavDeepLinkRequest.Builder.run {
                fromUri(deepLinkUri.toUri())
                    .build()
            }
        )
    }

    private fun handleDeepLink() {
        // Runs only when the static intent exists and carries data; the uin query parameter
        // replaces the stored uin, becoming null when the link has none.
        PaymentContract.deepLinkIntent?.data?.apply {
            chargesRepository.saveData(chargesRepository.getData().copy(uin = getQueryParameter("uin")))

            // The detail screen is addressed by the incoming link path plus a fixed suffix
            val historyUri = "$scheme://$authority$path" + "_detail_fragment"

            deepLinkRequest().setValue(
                NavDeepLinkRequest.Builder.run {
                    fromUri(historyUri.toUri())
                        .build()
                }
            )
        }
        // Cleared whether or not it was handled, so the same intent is not replayed on the next
        // resume.
        PaymentContract.deepLinkIntent = null
    }

    /**
     * Sets the title, then appends the cells in display order; each fixed cell is followed by a
     * divider, the accounts block puts its divider first, and the "other" cell gets none.
     */
    private fun initFields() {
        val resources = context.resources

        title().value = resources.getString(R.string.ps_main_screen)

        val data = mutableListOf<BaseFieldValue>()

        // One icon tint and one divider start padding are shared by every cell.
        val color = DesignR.color.grayscale_stone
        val divider = R.dimen.ps_horizontal_margin

        data.addAll(
            listOf(
                CellFieldValue(
                    id = R.id.ps_tax,
                    title = resources.getString(R.string.ps_tax),
                    startDrawableRes = DesignR.drawable.ic24_finance_rouble,
                    startDrawableColorRes = color,
                    action = { openTax() }
                ),
                DividerFieldValue(paddingStartRes = divider)
            )
        )

        data.addAll(
            listOf(
                CellFieldValue(
                    id = R.id.ps_auto_fines,
                    title = resources.getString(R.string.ps_auto_fines),
                    startDrawableRes = DesignR.drawable.ic24_map_car_outline,
                    startDrawableColorRes = color,
                    action = { openAutoFines() }
                ),
                DividerFieldValue(paddingStartRes = divider)
            )
        )

        data.addAll(
            listOf(
                CellFieldValue(
                    title = resources.getString(R.string.ps_gosposhlina),
                    startDrawableRes = DesignR.drawable.ic24_logo_emblem,
                    startDrawableColorRes = color,
                    action = { openGosposhlina() }
                ),
                DividerFieldValue(paddingStartRes = divider)
            )
        )

        // The data string reaches the action as its argument and becomes the last path segment of
        // the browser URL, e.g. "mobile" opens .../payments/mobile.
        data.addAll(
            listOf(
                CellFieldValue(
                    title = resources.getString(R.string.ps_old_payment_section2),
                    startDrawableRes = DesignR.drawable.ic24_map_home_work,
                    startDrawableColorRes = color,
                    action = { onOldPaymentClick(it) },
                    data = "Kommunalnye_uslugi"
                ),
                DividerFieldValue(paddingStartRes = divider)
            )
        )

        data.addAll(
            listOf(
                CellFieldValue(
                    title = resources.getString(R.string.ps_old_payment_section3),
                    startDrawableRes = DesignR.drawable.ic24_device_iphone,
                    startDrawableColorRes = color,
                    action = { onOldPaymentClick(it) },
                    data = "mobile"
                ),
                DividerFieldValue(paddingStartRes = divider)
            )
        )

        data.addAll(
            listOf(
                CellFieldValue(
                    title = resources.getString(R.string.ps_old_payment_section4),
                    startDrawableRes = DesignR.drawable.ic24_communication_phone_default,
                    startDrawableColorRes = color,
                    action = { onOldPaymentClick(it) },
                    data = "telephone"
                ),
                DividerFieldValue(paddingStartRes = divider)
            )
        )

        data.addAll(
            listOf(
                CellFieldValue(
                    title = resources.getString(R.string.ps_old_payment_section5),
                    startDrawableRes = DesignR.drawable.ic24_postal_worldwide_processing,
                    startDrawableColorRes = color,
                    action = { onOldPaymentClick(it) },
                    data = "Internet"
                ),
                DividerFieldValue(paddingStartRes = divider)
            )
        )

        data.addAll(
            listOf(
                CellFieldValue(
                    title = resources.getString(R.string.ps_old_payment_section6),
                    startDrawableRes = DesignR.drawable.ic24_device_tv,
                    startDrawableColorRes = color,
                    action = { onOldPaymentClick(it) },
                    data = "Televidenie"
                ),
                DividerFieldValue(paddingStartRes = divider)
            )
        )

        // The accounts and other-payments entries appear only while their PaymentContract flags
        // are true when onCreate runs; later flag changes do not rebuild the list.
        if (PaymentContract.isAccountsEnabled) {
            data.addAll(
                listOf(
                    DividerFieldValue(paddingStartRes = divider),
                    CellFieldValue(
                        title = resources.getString(R.string.ps_old_payment_section7),
                        startDrawableRes = DesignR.drawable.ic24_commerce_percent,
                        startDrawableColorRes = color,
                        action = { onOldPaymentClick(it) },
                        data = "Accounts"
                    )
                )
            )
        }

        if (PaymentContract.isOtherPaymentsEnabled) {
            val others = listOf(
                CellFieldValue(
                    title = resources.getString(R.string.ps_old_payment_section8),
                    startDrawableRes = DesignR.drawable.ic24_action_category,
                    startDrawableColorRes = color,
                    action = { onOldPaymentClick(it) },
                    data = "other"
                )
            )
            data.addAll(others)
        }

        // A read-only copy of the assembled list is passed on.
        addFields(data.toList())
    }

    override fun onCreate() {
        super.onCreate()

        // Only the presence of barcode info is checked here; its contents are consumed later in
        // onResume.
        pendingDeepLink = paramsRepository.getData().barcodeInfo != null

        initFields()
    }

    override fun onResume() {
        super.onResume()

        // Temporary data is reset before links are handled, so a uin saved by the barcode or
        // deep-link branches below is not wiped afterwards.
        transferRepository.clearTempData()
        chargesRepository.saveData(chargesRepository.getData().copy(uin = null))

        if (pendingDeepLink) {
            // If the stored info is null, the screen navigates back. A non-null map with neither
            // key opens nothing and does not navigate back, because apply returns the map. When
            // both keys are present, docIdx wins.
            consumeBarcodeInfo()?.apply {
                when {
                    containsKey("docIdx") -> openDocumentDetail("docIdx", get("docIdx"))
                    containsKey("ruleId") -> openDocumentDetail("ruleId", get("ruleId"))
                }
            } ?: navigateBack().setValue(true)
            pendingDeepLink = false
        }

        // Runs on every resume, after barcode handling.
        handleDeepLink()
    }

    override fun onMenuItem1Selected() {
        // The first menu item opens the history screen.
        navigation().value = MainFragmentDirections.historyDirections()
    }

    override fun handleResultIntent(intent: Intent?) {
    }

    private fun openTax() {
        navigation().value = MainFragmentDirections.uidTaxDirections()
    }

    private fun openAutoFines() {
        navigation().value = MainFragmentDirections.autoFinesDirections()
    }

    private fun openGosposhlina() {
        navigation().value = MainFragmentDirections.gosposhlinaDirections()
    }

    /**
     * Null ids are ignored, so a cell without data opens nothing.
     */
    private fun onOldPaymentClick(paymentId: Any?) {
        paymentId?.also {
            openUrlInBrowser("https://pay.example/payments/$it")
        }
    }

    private fun openUrlInBrowser(link: String) {
        val context = this.context
        val i = Intent(Intent.ACTION_VIEW)
        i.data = link.toUri()
        // The new-task flag lets startActivity work when the provided context is not an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(i)
    }

    /**
     * Clears the stored barcode info and returns the previous value, so a second call returns
     * null.
     */
    private fun consumeBarcodeInfo(): Map<String, String>? {
        return paramsRepository.getData().let {
            paramsRepository.setData(it.copy(barcodeInfo = null))
            it.barcodeInfo
        }
    }

    fun checkAuth(onBackstackReset: () -> Unit) {
        val controller = PaymentContract.authorisationController
        val state = controller.getState()
        when (state) {
            AuthState.NOT_AUTH -> {
                // The back stack is reset for every NOT_AUTH, before deciding whether to close or
                // log out.
                onBackstackReset()
                if (lastAuthState == AuthState.NOT_AUTH) {
                    // Two NOT_AUTH checks in a row with nothing else between them close the
                    // activity.
                    closeActivity().value = true
                } else {
                    controller.logout()

                    // Each non-repeated NOT_AUTH replaces the previous collector, so only one
                    // collector fires authorisedEvent on each AUTHENTICATED emission.
                    authStateJob?.cancel()
                    authStateJob = viewModelScope.launch {
                        BaseRepository.getAuthState().collect {
                            if (it == AuthState.AUTHENTICATED) {
                                // Posting to the main looper defers setting the value to a later
                                // main-thread message.
                                Handler(context.mainLooper).post {
                                    authorisedEvent().value = true
                                }
                            }
                        }
                    }
                }
            }
            // NOT_INIT shows the service-unavailable dialog and closes the activity from its
            // callback.
            AuthState.NOT_INIT -> showServiceUnavailableDialog {
                closeActivity().value = true
            }
            else -> {}
        }
        // Every state is recorded, including those the when ignores, so any other state between
        // two NOT_AUTH checks resets the close rule.
        lastAuthState = state
    }
}
