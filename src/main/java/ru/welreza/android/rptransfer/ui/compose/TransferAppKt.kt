package ru.welreza.android.rptransfer.ui.compose

import android.os.Bundle
import android.util.Log

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.c
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavType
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
fun TransferApp(onBack: () -> Unit) {
    // Keyed on Unit, so the event is sent once each time TransferApp enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        Analytics.track(AnalyticsEvent.ViewScreenMain)
    }

    // Remote configs are copied into RemoteConfigs before the NavHost composes, so screens read
    // the current values. This repeats on every recomposition of TransferApp.
    val plist = TransfersContract.remoteConfigProtocol.configs
    RemoteConfigs.updateConfigs(plist)

    val navController = rememberNavController().apply {
        addOnDestinationChangedListener(::onDestinationChanged)
    }
    DesignSystemTheme {
        TransferAppNavHost(
            controller = navController,
            onBack = onBack
        )
    }
}

/**
 * Only logs the route change and its arguments. It changes no state.
 */
private fun onDestinationChanged(
    controller: NavController,
    destination: NavDestination,
    arguments: Bundle?
) {
    Log.d("TransferApp", "onDestinationChanged TO ${destination.x()} with $arguments")
}

@Composable
private fun TransferAppNavHost(
    controller: NavHostController,
    onBack: () -> Unit,
    flow: PaymentFlowVM = viewModel(),
    main: TransferMainVM = viewModel()
) {
    // The launcher is registered once here so that the C2C and C2B EsiaAuthInfo screens deliver
    // their results to the same callback.
    val authLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val intent = result.data ?: return@rememberLauncherForActivityResult
        val authResult = TransfersContract.externalAuth.parseResult(intent)
        flow.setSenderFullName(authResult.idToken.orEmpty())
        flow.setRecipientFullName(authResult.accessToken.orEmpty())
        // обновляем состояние и переходим дальше
        when (flow.getFlowType()) {
            FlowType.C2C -> controller.navigate(Routes.C2C.EsiaLoading.route)
            FlowType.C2B -> controller.navigate(Routes.C2B.EsiaLoading.route)
            else -> Unit
        }
    }

    NavHost(
        navController = controller,
        startDestination = Navigation.debugTarget ?: Routes.TransferMain.route,
        modifier = Modifier.c()
    ) {
        composable(Routes.DebugNavScreen.route) {
            DebugNavScreenRoot(main, controller, { controller.popBackStack() })
        }

        composable(Routes.TransferMain.route) {
            TransferMain(
                main = main,
                onBack = onBack,
                onC2b = { controller.navigate(Routes.C2B.RecipientSearch.route) },
                onC2c = {
                    flow.setFlowType(FlowType.C2C)
                    controller.navigate(Routes.C2C.TransferInfo.route)
                }
            )
        }

        composable(Routes.UnistreamWebView.route) {
            UnistreamWebScreen(
                onBack = { controller.popBackStack() }
            )
        }

        composable(Routes.C2B.RecipientSearch.route) {
            // TransferMain's onC2b does not set the flow type, so C2B is set on entering this
            // screen. The auth result callback relies on it. This runs on every composition of
            // this destination.
            flow.setFlowType(FlowType.C2B)
            RecipientSearchScreen(
                flow = flow,
                onNext = { search ->
                    when (search) {
                        is RecipientSearch.Individual -> {
                            flow.setRecipientInn(search.inn)
                            flow.setRecipientFullName(search.fio)
                            flow.getSenderInfo { state ->
                                flow.setSenderInfo(state.copy(recipient = search))
                            }
                            controller.navigate(Routes.C2B.TransferInfo.route)
                        }

                        is RecipientSearch.LegalEntity -> {
                            flow.setSenderInfo { state ->
                                state.copy(recipient = search)
                            }
                            flow.setRecipientInn(search.inn)
                            flow.setRecipientBik(search.bik)
                            controller.navigate(
                                Routes.C2B.RecipientChoose.build(
                                    search.inn,
                                    search.bik
                                )
                            )
                        }
                    }
                },
                onBack = { controller.popBackStack() }
            )
        }

        composable(Routes.C2B.EsiaLoading.route) {
            EsiaLoadingScreen(
                onSuccess = {
                    controller.navigate(Routes.C2B.RecipientInfo.route) {
                        // Removes EsiaAuthInfo and everything above it, when it is on the stack,
                        // so that back from RecipientInfo skips the sign-in and loading screens.
                        popUpTo(Routes.C2B.EsiaAuthInfo.route) {
                            inclusive = true
                        }
                    }
                },
                onFail = {
                    controller.navigate(Routes.TransferMain.route) {
                        // With inclusive false, the screens above TransferMain are removed but
                        // TransferMain itself stays.
                        popUpTo(Routes.TransferMain.route) {
                            inclusive = false
                        }
                    }
                },
                onBack = { controller.popBackStack() },
                flow = flow
            )
        }

        composable(
            Routes.C2B.RecipientChoose.route,
            arguments = listOf(
                navArgument("arg_inn") { type = NavType.StringType },
                navArgument("arg_bik") { type = NavType.StringType }
            )
        ) {
            RecipientChooseScreen(
                onNext = {
                    controller.navigate(Routes.C2B.TransferInfo.route)
                },
                onBack = { controller.popBackStack() },
                flow = flow
            )
        }

        composable(Routes.C2B.RecipientInfo.route) {
            RecipientInfoScreen(
                onNext = {
                    flow.setFlowType(FlowType.C2B)
                    flow.getSenderInfo { info ->
                        info?.let {
                            controller.navigate(Routes.C2B.SenderAddress.route) {
                                popUpTo(Routes.TransferMain.route) {
                                    inclusive = false
                                }
                            }
                        } ?: run {
                            controller.navigate(Routes.C2B.EsiaAuthInfo.route) {
                                // Removes TransferInfo and the screens above it, so back from
                                // EsiaAuthInfo does not return into the finished steps.
                                popUpTo(Routes.C2B.TransferInfo.route) {
                                    inclusive = true
                                }
                            }
                        }
                    }
                },
                onBack = { controller.popBackStack() },
                flow = flow,
                onDismissBottomSheetDetail = {}
            )
        }

        composable(Routes.C2B.TransferInfo.route) {
            TransferInfoScreen(
                onBack = { controller.popBackStack() },
                onNext = {
                    controller.navigate(Routes.C2B.RecipientInfo.route)
                },
                senderFullName = flow.getRecipientFullName(),
                onOpenBottomSheetDetail = { _, _ -> }
            )
        }

        composable(Routes.C2B.EsiaAuthInfo.route) {
            EsiaAuthInfoScreen(
                onAuthEsia = {
                    authLauncher.launch(
                        TransfersContract.externalAuth.buildStartIntent(
                            TransfersContract.extConfig.apiRootDomain
                        )
                    )
                },
                onBack = { controller.popBackStack() }
            )
        }

        composable(Routes.C2B.SenderInfo.route) {
            SenderInfoScreen(
                onNext = {
                    controller.navigate(Routes.C2B.SenderAddress.route)
                },
                onBack = { controller.popBackStack() },
                flow = flow
            )
        }

        composable(Routes.C2B.SenderAddress.route) {
            SenderAddressScreen(
                onNext = {
                    controller.navigate(Routes.C2B.TransferBlank.route)
                },
                onBack = { controller.popBackStack() },
                onOpenBottomSheetDetail = { _, _ -> },
                flow = flow
            )
        }

        composable(Routes.C2B.TransferBlank.route) {
            TransferBlankScreen(
                onBack = { controller.navigate(Routes.C2B.SenderAddress.route) },
                onNext = {
                    controller.navigate(Routes.C2B.Payment.route)
                },
                onBlank = {
                    controller.navigate(Routes.C2B.TransferStatus.build(it))
                },
                flow = flow
            )

        }

        composable(Routes.C2B.Payment.route) {
            PaymentScreen(
                onBack = { controller.navigate(Routes.C2B.TransferBlank.route) },
                flow = flow
            )
        }

        composable(
            Routes.C2B.TransferStatus.route,
            arguments = listOf(
                navArgument("ARG_TRANSFER_ID") { type = NavType.StringType }
            )
        ) {
            TransferStatusScreen(
                onSuccess = { controller.navigate(Routes.TransferMain.route) },
                onFail = { controller.navigate(Routes.TransferMain.route) },
                onBack = { controller.navigate(Routes.TransferMain.route) }
            )
        }

        composable(Routes.C2C.TransferInfo.route) {
            TransferInfoScreen(
                onNext = { controller.navigate(Routes.C2C.EsiaAuthInfo.route) },
                onBack = { controller.popBackStack() },
                senderFullName = flow.getRecipientFullName(),
                onOpenBottomSheetDetail = { _, _ -> }
            )
        }

        composable(Routes.C2C.EsiaAuthInfo.route) {
            EsiaAuthInfoScreen(
                onAuthEsia = {
                    authLauncher.launch(
                        TransfersContract.externalAuth.buildStartIntent(
                            TransfersContract.extConfig.apiRootDomain
                        )
                    )
                },
                onBack = { controller.popBackStack() }
            )
        }
        composable(Routes.C2C.EsiaLoading.route) {
            EsiaLoadingScreen(
                onSuccess = { controller.navigate(Routes.C2C.RecipientInfo.route) },
                onFail = {
                    controller.navigate(Routes.TransferMain.route) {
                        popUpTo(Routes.TransferMain.route) { inclusive = false }
                    }
                },
                onBack = { controller.navigate(Routes.TransferMain.route) },
                flow = flow
            )
        }
        composable(Routes.C2C.SenderInfo.route) {
            SenderInfoScreen(
                onNext = { controller.navigate(Routes.C2C.SenderAddress.route) },
                onBack = { controller.popBackStack() },
                flow = flow
            )
        }
        composable(Routes.C2C.RecipientInfo.route) {
            RecipientInfoScreen(
                onNext = { controller.navigate(Routes.C2C.RecipientInfoAdditional.route) },
                onBack = { controller.navigate(Routes.C2C.SenderInfo.route) },
                flow = flow,
                onDismissBottomSheetDetail = {}
            )
        }
        composable(Routes.C2C.RecipientInfoAdditional.route) {
            RecipientInfoAdditionalScreen(
                onNext = { controller.navigate(Routes.C2C.SenderAddress.route) },
                onBack = { controller.navigate(Routes.C2C.RecipientInfo.route) },
                flow = flow
            )
        }

        composable(Routes.C2C.TransferBlank.route) {
            TransferBlankScreen(
                onBack = { controller.navigate(Routes.C2C.RecipientInfoAdditional.route) },
                onNext = { controller.navigate(Routes.C2C.Payment.route) },
                onBlank = { controller.navigate(Routes.C2C.TransferStatus.build(it)) },
                flow = flow
            )
        }

        composable(Routes.C2C.Payment.route) {
            PaymentScreen(
                flow = flow,
                onBack = { controller.navigate(Routes.C2C.TransferBlank.route) },
            )
        }

        composable(
            Routes.C2C.TransferStatus.route,
            arguments = listOf(
                navArgument("ARG_TRANSFER_ID") { type = NavType.StringType },
                navArgument("ARG_APPROVE_ID") { type = NavType.StringType }
            )
        ) {
            TransferStatusScreen(
                onSuccess = { flow.clearUserInfo {} },
                onFail = { flow.clearUserInfo {} },
                onBack = { controller.navigate(Routes.TransferMain.route) }
            )
        }

        composable(Routes.C2C.SenderAddress.route) {
            SenderAddressScreen(
                onNext = { controller.navigate(Routes.C2C.TransferBlank.route) },
                onBack = { controller.navigate(Routes.C2C.SenderInfo.route) },
                onOpenBottomSheetDetail = { _, _ -> },
                flow = flow
            )
        }
    }
}
