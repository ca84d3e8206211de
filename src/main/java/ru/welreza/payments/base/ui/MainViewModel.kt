package ru.welreza.payments.base.ui

import android.content.Intent
import android.os.Handler
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDeepLinkRequest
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

    private var pendingDeepLink: Boolean = false
    private var lastAuthState: AuthState? = null

    private fun openDocumentDetail(parameterName: String, typeId: String?) {
        // The repository uin is set from typeId before navigation, and a null typeId clears it.
        chargesRepository.setData(chargesRepository.data.copy(uin = typeId))

        // Only docIdx and ruleId are passed in from onResume. Any other name yields an empty URI.
        val deepLinkUri = when (parameterName) {
            "docIdx" -> context().resources.getString(R.string.ps_uid_tax_detail_url)
            "ruleId" -> context().resources.getString(R.string.ps_fine_detail_url)
            else -> ""
        }

        navDeepLink().onCmd(
            NavDeepLinkRequest.Builder.run {
                fromUri(deepLinkUri.toUri())
                    .build()
            }
        )
    }

    private fun handleDeepLink() {
        PaymentContract.deepLinkIntent?.data?.apply {
            // The uin is stored before navigating so the detail screen can read it. A link without
            // a uin query parameter stores null.
            chargesRepository.setData(chargesRepository.data.copy(uin = getQueryParameter("uin")))

            // The detail screen is addressed by the incoming link path plus a fixed suffix
            val historyUri = "$scheme://$authority$path" + "_detail_fragment"

            navDeepLink().onCmd(
                NavDeepLinkRequest.Builder.run {
                    fromUri(historyUri.toUri())
                        .build()
                }
            )
        }
        // Cleared even when the intent has no data, so each link is handled at most once.
        PaymentContract.deepLinkIntent = null
    }

    private fun initFields() {
        val resources = context().resources

        title().onCmd(
            resources.getString(R.string.ps_main_screen)
        )

        val data = mutableListOf<BaseFieldValue>()

        val color = DesignR.color.grayscale_stone
        val divider = R.dimen.ps_horizontal_margin

        data.addAll(
            listOf(
                CellFieldValue(
                    viewId = R.id.ps_tax,
                    name = resources.getString(R.string.ps_tax),
                    icon = DesignR.drawable.ic24_finance_rouble,
                    iconTintId = color,
                    onCellClickListener = { openTax() }
                ),
                DividerFieldValue(paddingStartRes = divider)
            )
        )

        data.addAll(
            listOf(
                CellFieldValue(
                    viewId = R.id.ps_auto_fines,
                    name = resources.getString(R.string.ps_auto_fines),
                    icon = DesignR.drawable.ic24_map_car_outline,
                    iconTintId = color,
                    onCellClickListener = { openAutoFines() }
                ),
                DividerFieldValue(paddingStartRes = divider)
            )
        )

        data.addAll(
            listOf(
                CellFieldValue(
                    name = resources.getString(R.string.ps_gosposhlina),
                    icon = DesignR.drawable.ic24_logo_emblem,
                    iconTintId = color,
                    onCellClickListener = { openGosposhlina() }
                ),
                DividerFieldValue(paddingStartRes = divider)
            )
        )

        data.addAll(
            listOf(
                CellFieldValue(
                    name = resources.getString(R.string.ps_old_payment_section2),
                    icon = DesignR.drawable.ic24_map_home_work,
                    iconTintId = color,
                    onCellClickListener = { onOldPaymentClick(it) },
                    tag = "Kommunalnye_uslugi"
                ),
                DividerFieldValue(paddingStartRes = divider)
            )
        )

        data.addAll(
            listOf(
                CellFieldValue(
                    name = resources.getString(R.string.ps_old_payment_section3),
                    icon = DesignR.drawable.ic24_device_iphone,
                    iconTintId = color,
                    onCellClickListener = { onOldPaymentClick(it) },
                    tag = "mobile"
                ),
                DividerFieldValue(paddingStartRes = divider)
            )
        )

        data.addAll(
            listOf(
                CellFieldValue(
                    name = resources.getString(R.string.ps_old_payment_section4),
                    icon = DesignR.drawable.ic24_communication_phone_default,
                    iconTintId = color,
                    onCellClickListener = { onOldPaymentClick(it) },
                    tag = "telephone"
                ),
                DividerFieldValue(paddingStartRes = divider)
            )
        )

        data.addAll(
            listOf(
                CellFieldValue(
                    name = resources.getString(R.string.ps_old_payment_section5),
                    icon = DesignR.drawable.ic24_postal_worldwide_processing,
                    iconTintId = color,
                    onCellClickListener = { onOldPaymentClick(it) },
                    tag = "Internet"
                ),
                DividerFieldValue(paddingStartRes = divider)
            )
        )

        data.addAll(
            listOf(
                CellFieldValue(
                    name = resources.getString(R.string.ps_old_payment_section6),
                    icon = DesignR.drawable.ic24_device_tv,
                    iconTintId = color,
                    onCellClickListener = { onOldPaymentClick(it) },
                    tag = "Televidenie"
                ),
                DividerFieldValue(paddingStartRes = divider)
            )
        )

        // Unlike the cells above, this block puts its divider before the cell and none after it.
        if (PaymentContract.isAccountsEnabled) {
            data.addAll(
                listOf(
                    DividerFieldValue(paddingStartRes = divider),
                    CellFieldValue(
                        name = resources.getString(R.string.ps_old_payment_section7),
                        icon = DesignR.drawable.ic24_commerce_percent,
                        iconTintId = color,
                        onCellClickListener = { onOldPaymentClick(it) },
                        tag = "Accounts"
                    )
                )
            )
        }

        // This cell is last in the list, so it has no trailing divider.
        if (PaymentContract.isOtherPaymentsEnabled) {
            val others = listOf(
                CellFieldValue(
                    name = resources.getString(R.string.ps_old_payment_section8),
                    icon = DesignR.drawable.ic24_action_category,
                    iconTintId = color,
                    onCellClickListener = { onOldPaymentClick(it) },
                    tag = "other"
                )
            )
            data.addAll(others)
        }

        // A copy is passed, so later changes to the local list do not reach the screen data.
        setData(data.toList())
    }

    override fun onCreateScreen() {
        super.onCreateScreen()

        initFields()
    }

    override fun onResume() {
        super.onResume()

        // Temporary transfer data and the uin are reset on every return to this screen. This must
        // happen before handleDeepLink, which may set the uin again.
        transferRepository.clearTempData()
        chargesRepository.setData(chargesRepository.data.copy(uin = null))

        if (pendingDeepLink) {
            // The barcode info is cleared as it is read, so a later resume cannot reopen the same
            // detail screen.
            consumeBarcodeInfo()?.apply {
                // If both keys are present, docIdx wins. A map with neither key still counts as
                // non-null, so it neither navigates nor goes back.
                when {
                    containsKey("docIdx") -> openDocumentDetail("docIdx", get("docIdx"))
                    containsKey("ruleId") -> openDocumentDetail("ruleId", get("ruleId"))
                }
            } ?: navigateBack()
            pendingDeepLink = false
        }

        handleDeepLink()
    }

    override fun onMenuItem1Selected() {
        nav().onCmd(
            MainFragmentDirections.actionMainFragmentToHistoryMainFragment()
        )
    }

    override fun handleResultIntent(intent: Intent?) {
    }

    private fun openTax() {
        nav().onCmd(
            MainFragmentDirections.actionMainFragmentToTaxFragment()
        )
    }

    private fun openAutoFines() {
        nav().onCmd(
            MainFragmentDirections.actionMainFragmentToAutoFinesFragment()
        )
    }

    private fun openGosposhlina() {
        nav().onCmd(
            MainFragmentDirections.actionMainFragmentToGosposhlinaFragment()
        )
    }

    private fun onOldPaymentClick(paymentId: Any?) {
        // A null id opens nothing.
        paymentId?.also {
            openUrlInBrowser("https://pay.example/payments/$it")
        }
    }

    private fun openUrlInBrowser(link: String) {
        val context = context()
        val i = Intent(Intent.ACTION_VIEW)
        i.data = link.toUri()
        // Required when starting an activity from a context that is not an Activity. Without it,
        // startActivity throws.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(i)
    }

    private fun consumeBarcodeInfo(): Map<String, String>? {
        // The value captured before clearing is returned, so the caller still gets the barcode
        // info.
        return paramsRepository.getData().let {
            paramsRepository.setData(it.copy(barcodeInfo = null))
            it.barcodeInfo
        }
    }

    fun checkAuth(onBackstackReset: () -> Unit) {
        val controller = PaymentContract.authorisationController
        val state = controller.state
        when (state) {
            AuthState.NOT_AUTH -> {
                onBackstackReset()
                // A second NOT_AUTH in a row means the user left the login flow without signing
                // in, so the screen closes instead of logging out again.
                if (lastAuthState == AuthState.NOT_AUTH) {
                    closeEvent().onCmd(
                        true
                    )
                } else {
                    controller.logout()

                    // Each non-repeated NOT_AUTH launches another collector that lives as long as
                    // viewModelScope, and every later AUTHENTICATED emission fires authorisedEvent
                    // again.
                    viewModelScope.launch {
                        BaseRepository.authStateFlow.collect {
                            if (it == AuthState.AUTHENTICATED) {
                                // The event is posted to the main looper, so observers get it on
                                // the main thread whatever thread delivers the flow value.
                                Handler(context().mainLooper).post {
                                    authorisedEvent().onCmd(true)
                                }
                            }
                        }
                    }
                }
            }
            AuthState.NOT_INIT -> initAuthorisation {
                closeEvent().onCmd(
                    true
                )
            }
            else -> {}
        }
        // Recorded after the branch so the check above compares with the state seen on the
        // previous call.
        lastAuthState = state
    }
}
