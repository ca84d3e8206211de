/*
 * Hosts the transfer feature's Compose UI. TransferApp logs the main-screen view once, pushes the
 * current remote configuration into RemoteConfigs, creates the navigation controller with a
 * logging destination listener, and wraps the graph in the design-system theme. TransferAppNavHost
 * builds the graph for the debug, main, C2B and C2C screens, and hands every screen the same
 * PaymentFlowVM and TransferMainVM so entered data survives moving between destinations. The
 * external sign-in launcher is created here because its result writes tokens into the shared flow
 * model and then opens the loading screen for the current flow type.
 */
package ru.welreza.android.rptransfer.ui.compose

import android.os.Bundle
import android.util.Log

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument

import ru.welreza.android.rptransfer.TransfersContract
import ru.welreza.android.rptransfer.analytics.Analytics
import ru.welreza.android.rptransfer.analytics.AnalyticsEvent
import ru.welreza.android.rptransfer.data.RemoteConfigs
import ru.welreza.android.rptransfer.debug.Navigation
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.features.payment_flow.FlowType
import ru.welreza.android.rptransfer.features.transfermain.TransferMainVM
import ru.welreza.android.rptransfer.ui.DebugNavScreenRoot
import ru.welreza.android.rptransfer.ui.utils.Routes
import ru.welreza.design.compose.library.theming.DesignSystemTheme

@Composable
fun TransferApp(onExit: (() -> Unit)?) {
    // Keyed on Unit, so the event fires once when TransferApp enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        Analytics.track(AnalyticsEvent.ViewScreenMain)
    }

    // These two calls sit directly in the composable body, so they run again on every
    // recomposition of TransferApp.
    val plist = TransfersContract.remoteConfigProtocol.getValue()
    RemoteConfigs.updateConfigs(plist)

    val navController = rememberNavController()
    // Keyed on the controller, so the listener is added again if the controller changes and
    // removed on dispose, so it does not outlive the composition.
    DisposableEffect(navController) {
        val listener = NavController.OnDestinationChangedListener { controller, destination, arguments ->
            onDestinationChanged(controller, destination, arguments)
        }
        navController.addOnDestinationChangedListener(listener)
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }
    DesignSystemTheme {
        TransferAppNavHost(
            controller = navController,
            onBack = onExit
        )
    }
}

/**
 * Only writes a debug log; the arguments appear as the Bundle's text form, or as null.
 */
private fun onDestinationChanged(
    controller: NavController,
    destination: NavDestination,
    arguments: Bundle?
) {
    Log.d("TransferApp", "onDestinationChanged TO ${destination.route} with $arguments")
}

/**
 * The default viewModel() calls are evaluated at the call site outside NavHost, so they resolve
 * against the caller's ViewModelStoreOwner and every destination below gets the same two
 * instances.
 */
@Composable
private fun TransferAppNavHost(
    controller: NavHostController,
    onBack: (() -> Unit)?,
    flow: PaymentFlowVM = viewModel(),
    main: TransferMainVM = viewModel()
) {
    val authLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val intent = result.data ?: return@rememberLauncherForActivityResult
        val authResult = TransfersContract.externalAuth.parseResult(intent)
        // Missing tokens are stored as empty strings, so later screens never read null from these
        // fields.
        flow.esiaIdToken = authResult.idToken.orEmpty()
        flow.pochtaIdAuthToken = authResult.accessToken.orEmpty()
        // обновляем состояние и переходим дальше
        when (flow.flowType) {
            FlowType.C2C -> controller.navigate(Routes.C2C.EsiaLoading.route)
            FlowType.C2B -> controller.navigate(Routes.C2B.EsiaLoading.route)
            else -> Unit
        }
    }

    NavHost(
        navController = controller,
        startDestination = Navigation.getDebugTarget() ?: Routes.TransferMain.route,
        modifier = Modifier.fillMaxSize()
    ) {
        composable(Routes.DebugNavScreen.route) {
            DebugNavScreenRoot(main, controller, { controller.popBackStack() })
        }
        composable(Routes.TransferMain.route) {
            // Each route helper is built with its dependencies and then invoked with the
            // destination's back stack entry.
            TransferMainRenderer(main, onBack, controller, flow)(it)
        }
        composable(Routes.UnistreamWebView.route) { UnistreamRoute(controller)(it) }

        // C2B: recipient search and choice, amount, sign-in, sender, blank, payment and status.
        composable(Routes.C2B.RecipientSearch.route) { RecipientSearchRoute(controller, flow)(it) }
        // The declared argument names must match the placeholders in the route string for the
        // values to reach the entry's arguments.
        composable(
            Routes.C2B.RecipientChoose.route,
            arguments = listOf(
                navArgument("arg_inn", DefaultArgumentConfig),
                navArgument("arg_bik", SecondArgumentConfig)
            )
        ) { RecipientChooseComposable(controller, flow).renderRecipientChoose(it) }
        composable(Routes.C2B.RecipientInfo.route) {
            RecipientInfoComposable(flow, controller).renderRecipientInfo(it)
        }
        composable(Routes.C2B.TransferInfo.route) { EnterAmountRoute(controller, flow)(it) }
        // The info screen gets the launcher so it can start sign-in; the result is handled in the
        // launcher callback above, which navigates to EsiaLoading.
        composable(Routes.C2B.EsiaAuthInfo.route) { EsiaAuthInfoRoute(controller, authLauncher)(it) }
        composable(Routes.C2B.EsiaLoading.route) {
            EsiaLoadingComposable(flow, controller).renderEsiaLoading(it)
        }
        composable(
            Routes.C2B.SenderInfo.route,
            arguments = listOf(
                navArgument("ARG_EMAIL", EmailArgumentConfigurer::configureArgument),
                navArgument("ARG_PHONE", PhoneArgumentConfigurer::configureArgument)
            )
        ) { SenderInfoRoute(flow, controller)(it) }
        composable(Routes.C2B.SenderAddress.route) { SenderAddressRoute(controller, flow)(it) }
        composable(Routes.C2B.TransferBlank.route) { TransferBlankRoute(flow, controller)(it) }
        composable(Routes.C2B.Payment.route) { PaymentRoute(flow, controller)(it) }
        composable(
            Routes.C2B.TransferStatus.route,
            arguments = listOf(navArgument("ARG_TRANSFER_ID", NavArgumentTypeSetter))
        ) { TransferStatusRenderer(controller)(it) }

        // C2C: amount, sign-in, sender, recipient, blank, payment and status.
        composable(Routes.C2C.TransferInfo.route) { EnterAmountRenderer(controller, flow)(it) }
        composable(Routes.C2C.EsiaAuthInfo.route) { EsiaAuthInfoRenderer(controller, authLauncher)(it) }
        composable(Routes.C2C.EsiaLoading.route) { C2cEsiaLoadingRoute(flow, controller)(it) }
        // Unlike the C2B sender screen, both arguments here use the same NavArgumentTypeSetter
        // configuration.
        composable(
            Routes.C2C.SenderInfo.route,
            arguments = listOf(
                navArgument("ARG_EMAIL", NavArgumentTypeSetter),
                navArgument("ARG_PHONE", NavArgumentTypeSetter)
            )
        ) { C2cSenderInfoRoute(flow, controller)(it) }
        composable(Routes.C2C.SenderAddress.route) {
            // Reuses the C2B sender-address helper, but calls showSenderAddress instead of
            // invoking it.
            SenderAddressRoute(controller, flow).showSenderAddress(it)
        }
        composable(Routes.C2C.RecipientInfo.route) { C2cRecipientInfoRoute(controller, flow)(it) }
        composable(Routes.C2C.RecipientInfoAdditional.route) {
            C2cRecipientInfoAdditionalRoute(controller, flow)(it)
        }
        composable(Routes.C2C.TransferBlank.route) { C2cTransferBlankRoute(flow, controller)(it) }
        composable(Routes.C2C.Payment.route) { TransferAppPaymentRoute(flow, controller)(it) }
        // The C2C status screen takes an approval id as well as the transfer id that the C2B
        // status screen receives.
        composable(
            Routes.C2C.TransferStatus.route,
            arguments = listOf(
                navArgument("ARG_TRANSFER_ID", NavArgumentTypeSetter),
                navArgument("ARG_APPROVE_ID", NavArgumentTypeSetter)
            )
        ) { TransferStatusRoute(flow, controller)(it) }
    }
}
