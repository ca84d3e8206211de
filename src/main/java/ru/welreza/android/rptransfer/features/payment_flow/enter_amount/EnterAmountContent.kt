/*
 * Renders the enter-amount screen of a payment flow as a stateless composable: every visible value
 * and error flag comes from EnterAmountState, and every user action goes out through a callback,
 * so the caller owns all state changes. Text typed into the sum field is cleaned by
 * normalizeAmount before onSumChanged receives it, while purpose text is forwarded unchanged.
 * Error flags choose the footer hints, and optional flags add the purpose field, the offer text
 * and the total/commission cell. A service-unavailable dialog is layered over the screen when its
 * flag is set.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package ru.welreza.android.rptransfer.features.payment_flow.enter_amount

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.welreza.android.rptransfer.R
import ru.welreza.android.rptransfer.ui.compose.components.ServiceUnavailableDialog
import ru.welreza.design.compose.library.common.caption
import ru.welreza.design.compose.library.theming.themeContainerColor
import ru.welreza.design.compose.library.theming.themeTextColor
import ru.welreza.design.compose.library.theming.ripple.resolveClickableModifier
import ru.welreza.design.compose.library.view.button.Button
import ru.welreza.design.compose.library.view.cell.CellLargeTitle
import ru.welreza.design.compose.library.view.inputs.v1.Footer
import ru.welreza.design.compose.library.view.inputs.v1.RPTextField
import ru.welreza.design.compose.library.view.panelheader.PanelHeaderPush

/**
 * Fields show state.sumValue and state.purposeValue, so typed input appears only after the caller
 * writes it back into state. A null onInfoClicked hides the info icon in the header.
 */
@Composable
fun EnterAmountContent(
    state: EnterAmountState,
    onSumChanged: (String) -> Unit,
    onPurposeChanged: (String) -> Unit,
    onBtnBackClicked: () -> Unit,
    onBtnContinueClicked: () -> Unit,
    onBtnOfertaClicked: () -> Unit,
    onInfoClicked: (() -> Unit)?,
) {
    // Branches are checked in order: the empty-value error wins over the minimum error, which wins
    // over the maximum error. With no flag set, the general hint is shown, formatted with 100 and
    // 15000.
    val stringSumHint = when {
        state.showSumEmptyErr -> stringResource(id = R.string.dt_common_enter_a_value)

        state.showSumMinErr -> stringResource(
            id = R.string.dt_transfer_info_sum_err_min,
            100
        )

        state.showSumMaxErr -> stringResource(id = R.string.dt_transfer_info_sum_err_max)
        else -> stringResource(
            id = R.string.dt_transfer_info_sum_hint,
            100,
            15000,
        )
    }

    // Shows the empty-value message while the error flag is set, otherwise a hint formatted with
    // 32.
    val stringPurposeHint = if (state.showPurposeEmptyErr) {
        stringResource(id = R.string.dt_common_enter_a_value)
    } else {
        stringResource(
            id = R.string.dt_transfer_info_purpose_hint,
            32,
        )
    }

    val ofertaStart = stringResource(state.ofertaStart)
    // The length of the first, plain part splits taps: an offset at or past it counts as a tap on
    // the second, highlighted part. Example: a 20-character first part leaves offsets 0–19 inert,
    // while 20 onward calls onBtnOfertaClicked.
    val ofertaOffset = ofertaStart.length
    val ofertaText = buildAnnotatedString {
        pushStyle(caption().toSpanStyle())
        append(ofertaStart)
        pushStyle(
            caption(
                color = themeTextColor(),
            ).toSpanStyle()
        )
        pushStringAnnotation("URL", "https://google.com")
        append(stringResource(state.ofertaEnd))
    }

    val focusManager = LocalFocusManager.current

    // Drawn alongside the scaffold rather than instead of it, and its action reuses the back
    // callback.
    if (state.showServiceUnavailableDialog) {
        ServiceUnavailableDialog(onBtnBackClicked)
    }

    Scaffold(
        modifier = Modifier.pointerInput(Unit) {
            // A tap detected on the scaffold clears focus from whichever text field held it.
            detectTapGestures(onTap = { focusManager.clearFocus() })
        },
        topBar = {
            PanelHeaderPush(
                title = stringResource(id = state.toolbarTitleRes),
                iconRes = ru.welreza.mobileapp.design.icons.R.drawable.ic24_navigation_back,
                trailing = {
                    if (onInfoClicked != null) {
                        // Shown only when an info callback is supplied. With a null content
                        // description, accessibility services do not announce it.
                        Icon(
                            painter = painterResource(id = ru.welreza.mobileapp.design.icons.R.drawable.ic24_sign_info_default),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .resolveClickableModifier(
                                    color = themeContainerColor(),
                                    isActive = true,
                                    onClick = onInfoClicked,
                                    bounded = false
                                ),
                            tint = themeTextColor(),
                        )
                    }
                },
                onClick = onBtnBackClicked,
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                // Always clickable, because the screen blocks nothing itself. Checking the entered
                // values is left to whoever handles onBtnContinueClicked.
                Button(
                    text = stringResource(id = R.string.dt_common_continue),
                    onClick = onBtnContinueClicked,
                )
                Spacer(modifier = Modifier.padding(top = 16.dp))

                if (state.showOferta) {
                    ClickableText(
                        text = ofertaText,
                        style = TextStyle(
                            textAlign = TextAlign.Center
                        ),
                        onClick = { offset ->
                            if (offset >= ofertaOffset) {
                                // Fires only for the highlighted second part; taps on the leading
                                // text do nothing.
                                onBtnOfertaClicked()
                            }
                        },
                    )
                }
            }
        },
        containerColor = themeContainerColor(),
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
        ) {
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
            ) {
                Column {
                    Spacer(
                        modifier = Modifier.padding(top = 12.dp)
                    )
                    // Each edit passes through normalizeAmount, so the caller only sees digits
                    // with at most one dot and two fractional digits. The field is marked as an
                    // error when any of the three sum flags is set, the same flags that chose
                    // stringSumHint.
                    RPTextField(
                        modifier = Modifier.fillMaxWidth(),
                        label = stringResource(id = state.sumTitleRes),
                        value = state.sumValue,
                        placeholder = stringResource(id = R.string.dt_transfer_info_sum_placeholder),
                        onValueChange = { newText ->
                            val newTextFiltered = newText.normalizeAmount()
                            onSumChanged(newTextFiltered)
                        },
                        footer = Footer(null, stringSumHint),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Decimal,
                            imeAction = ImeAction.Next,
                        ),
                        isError = state.showSumEmptyErr ||
                                state.showSumMinErr ||
                                state.showSumMaxErr,
                        visualTransformation = DecimalAmountTransformation(),
                    )
                    // Optional purpose field; its Done action follows the sum field's Next action.
                    if (state.showPaymentPurpose) {
                        Spacer(
                            modifier = Modifier.padding(top = 12.dp)
                        )
                        RPTextField(
                            modifier = Modifier.fillMaxWidth(),
                            label = stringResource(id = R.string.dt_transfer_info_purpose_title),
                            value = state.purposeValue,
                            placeholder = stringResource(id = R.string.dt_common_enter_a_value),
                            onValueChange = onPurposeChanged,
                            footer = Footer(null, stringPurposeHint),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Done,
                            ),
                            isError = state.showPurposeEmptyErr,
                        )
                    }
                }
            }
            // Total and commission values from state are inserted into the string resources as
            // they are.
            if (state.showTotalAndCommission) {
                Spacer(modifier = Modifier.padding(top = 4.dp))
                CellLargeTitle(
                    title = stringResource(id = R.string.dt_transfer_info_total, state.totalValue),
                    subtitle = stringResource(
                        id = R.string.dt_transfer_info_comission,
                        state.commissionValue,
                    ),
                )
            }
        }
    }
}

/**
 * Преобразование строки, вводимой в поле суммы, к виду дробного числа.
 */
fun String.normalizeAmount(): String {
    // Оставляем только цифры и разделитель
    val filtered = filter { it.isDigit() || it == '.' || it == ',' }
    // A separator of either kind switches to the decimal branch. Without one, only the digits
    // remain, e.g. "1 2a3" becomes "123".
    return if (filtered.contains(",") || filtered.contains(".")) {
        // Commas become dots so both separators split alike. Splitting a string that holds a
        // separator yields at least two parts, so digits[1] below exists. Example: "12,345" gives
        // ["12","345"], while "1.2.3" gives ["1","2","3"] and the third part is dropped.
        val digits = filtered.replace(",", ".").split(".")
        val integerPart = digits.getOrNull(0) ?: "0"
        // Keeps at most two fractional digits, so "12,345" ends as "12.34". A trailing separator,
        // as in "5,", gives "5." so typing can continue.
        val fractionalPart = digits[1].take(2) // ограничиваем до двух знаков
        "$integerPart.$fractionalPart"
    } else {
        filtered
    }
}

/**
 * Wraps the screen with no-op callbacks for previews. Because onInfoClicked is non-null here, the
 * info icon is drawn.
 */
@Composable
private fun TransferInfoContentPreview(
    state: EnterAmountState,
) {
    EnterAmountContent(
        state = state,
        onSumChanged = {},
        onPurposeChanged = {},
        onBtnBackClicked = {},
        onBtnContinueClicked = {},
        onBtnOfertaClicked = {},
        onInfoClicked = {},
    )
}
