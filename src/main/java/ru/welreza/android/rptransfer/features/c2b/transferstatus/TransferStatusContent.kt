/*
 * Renders the screen shown once a transfer has gone through: a success banner with the sum, a list
 * of labelled value rows, a return button, a loading overlay and an optional explanatory bottom
 * sheet. The caller supplies every value as a ready-made string or flag, and the only state owned
 * here is whether the bottom sheet is open. The flow type decides what appears. C2C adds a copy
 * action on the transfer number, a fixed country row and a row that opens the sheet, while C2B
 * gets its own banner message. While isLoading is true the rows and the button are left out, so
 * only the loader can show.
 */
package ru.welreza.android.rptransfer.features.c2b.transferstatus

import androidx.compose.material3.ExperimentalMaterial3Api
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import ru.welreza.android.rptransfer.R
import ru.welreza.android.rptransfer.features.payment_flow.FlowType
import ru.welreza.android.rptransfer.ui.compose.components.CommonModalBottomSheet
import ru.welreza.android.rptransfer.ui.compose.components.ReturnToMainDialog
import ru.welreza.android.rptransfer.ui.compose.components.LoaderBox
import ru.welreza.design.compose.library.common.body
import ru.welreza.design.compose.library.theming.ripple.resolveClickableModifier
import ru.welreza.design.compose.library.theming.themeBackgroundColor
import ru.welreza.design.compose.library.theming.themeIconTint
import ru.welreza.design.compose.library.theming.themeTextColor
import ru.welreza.design.compose.library.view.banner.Banner
import ru.welreza.design.compose.library.view.banner.forestBannerPalette
import ru.welreza.design.compose.library.view.button.Button
import ru.welreza.design.compose.library.view.button.IconPayload
import ru.welreza.design.compose.library.view.cell.CellEndAction
import ru.welreza.design.compose.library.view.cell.CellValue

/**
 * The caller owns showDialog and isLoading and must flip them itself. Nothing in this function
 * changes either flag, so the dialog stays up and the loader stays on until new arguments arrive.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransferStatusContent(
    sumValue: String,
    transferNumberValue: String,
    messageValue: String,
    transferTypeValue: String,
    senderValue: String,
    recipientValue: String,
    showDialog: Boolean,
    withSms: Boolean,
    password: String,
    onReturnToTheMainClicked: () -> Unit,
    isLoading: Boolean,
    flowType: FlowType
) {
    val context = LocalContext.current
    // The scope and sheet state are remembered across recompositions and handed to
    // CommonModalBottomSheet, so opening and closing the sheet drive the same state object each
    // time.
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // This is plain remember, not rememberSaveable, so the sheet returns to closed whenever this
    // composable leaves the composition or its state is recreated.
    var isSheetShown by remember { mutableStateOf(false) }

    // The confirm callback is the same one the bottom button uses, so both paths lead to the same
    // navigation. Only onYesClick is wired here.
    if (showDialog) ReturnToMainDialog(
        onYesClick = onReturnToTheMainClicked
    )

    Scaffold(
        topBar = { TransferStatusContentTitle() },
        containerColor = themeBackgroundColor()
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // When loading, this column composes no children at all, which leaves the screen to
            // LoaderBox below.
            if (!isLoading) {
                // weight(1f) gives the scrolling area all the height the button does not need. The
                // button therefore stays pinned at the bottom, and long content such as a
                // many-line recipient scrolls instead of pushing the button off screen.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The sum string is substituted into the title resource. Only C2B uses the
                    // plain message. Every other flow type gets a C2C message, chosen by withSms,
                    // so withSms has no effect on C2B.
                    Banner(
                        modifier = Modifier.padding(16.dp),
                        icon = IconPayload(ru.welreza.mobileapp.design.icons.R.drawable.ic24_action_done),
                        title = stringResource(id = R.string.dt_transfer_status_banner_title, sumValue),
                        descriptions = if (flowType == FlowType.C2B) persistentListOf(
                            stringResource(id = R.string.dt_transfer_status_banner_message)
                        ) else persistentListOf(
                            stringResource(id = if (withSms) R.string.dt_transfer_status_banner_message_c2c_with_sms else R.string.dt_transfer_status_banner_message_c2c)
                        ),
                        palette = forestBannerPalette()
                    )

                    // The label of the clip is the localized "transfer number" title and its text
                    // is transferNumberValue. If the clipboard service comes back null, the copy
                    // is skipped, but the toast still appears.
                    val copyTransferId = {
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                        val clip: ClipData = ClipData
                            .newPlainText(
                                context.getString(R.string.dt_transfer_status_transfer_number),
                                transferNumberValue
                            )
                        clipboard?.setPrimaryClip(clip)
                        Toast.makeText(
                            context,
                            context.getText(R.string.dt_transfer_id_copied),
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }

                    // Only C2C rows get the copy icon and the click handler. For other flow types
                    // both action and onClick are null, which leaves a plain read-only row.
                    CellValue(
                        title = stringResource(id = R.string.dt_transfer_status_transfer_number),
                        value = transferNumberValue,
                        action = if (flowType == FlowType.C2C)
                            CellEndAction.Icon(
                                iconRes = ru.welreza.mobileapp.design.icons.R.drawable.ic24_action_copy,
                                iconTint = themeIconTint()
                            ) else null,
                        onClick = if (flowType == FlowType.C2C) copyTransferId else null
                    )

                    // An empty string hides the keyword row entirely rather than showing a blank
                    // value. The message row below follows the same rule.
                    if (password.isNotEmpty())
                        CellValue(
                            title = stringResource(id = R.string.dt_recipient_info_keyword),
                            value = password
                        )

                    if (messageValue.isNotEmpty())
                        CellValue(
                            title = stringResource(id = R.string.dt_transfer_blank_message_title),
                            value = messageValue
                        )

                    // The transfer type, sender and recipient rows are always shown, even if their
                    // strings are empty.
                    CellValue(
                        title = stringResource(id = R.string.dt_transfer_status_transfer_type),
                        value = transferTypeValue
                    )

                    // The country value comes from a fixed string resource, not from any
                    // parameter, so every C2C transfer shows the same country.
                    if (flowType == FlowType.C2C)
                        CellValue(
                            title = stringResource(id = R.string.dt_transfer_country),
                            value = stringResource(id = R.string.dt_russia)
                        )

                    CellValue(
                        title = stringResource(id = R.string.dt_transfer_status_sender),
                        value = senderValue
                    )

                    CellValue(
                        title = stringResource(id = R.string.dt_common_recipient_title),
                        value = recipientValue
                    )

                    // Tapping anywhere on this full-width row only sets isSheetShown. The sheet
                    // itself is composed further down, outside the scrolling column.
                    if (flowType == FlowType.C2C) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .resolveClickableModifier(
                                    color = themeBackgroundColor(),
                                    isActive = true,
                                    onClick = { isSheetShown = true }
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // contentDescription is empty, so the adjacent text carries the
                            // meaning of this row.
                            Image(
                                painter = painterResource(id = ru.welreza.mobileapp.design.icons.R.drawable.ic24_sign_info_default),
                                contentDescription = "",
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                                colorFilter = ColorFilter.tint(themeTextColor())
                            )
                            Text(
                                text = stringResource(id = R.string.dt_how_to_get_money),
                                style = body(themeTextColor())
                            )
                        }
                    }
                }

                // This button sits outside the scrolling column but inside the loading check, so
                // it stays fixed at the bottom and is hidden while loading.
                Button(
                    text = stringResource(id = R.string.dt_transfer_status_return_to_the_main),
                    onClick = onReturnToTheMainClicked,
                    modifier = Modifier.padding(16.dp),
                )
            }
        }

        // The loading flag is passed straight through, and LoaderBox decides for itself what to
        // draw. It is composed on every pass, not only while loading.
        LoaderBox(loading = isLoading)

        // The sheet exists only while isSheetShown is true. Its dismiss callback clears the flag,
        // and it gets the scaffold padding so its content respects the same insets as the screen.
        if (isSheetShown) CommonModalBottomSheet(
            title = stringResource(id = R.string.dt_how_to_get_money_no_question_mark),
            text = stringResource(id = R.string.dt_how_to_get_money_dialog_description),
            textAlign = TextAlign.Center,
            onDismissRequest = { isSheetShown = false },
            coroutineScope = scope,
            sheetState = sheetState,
            contentPadding = padding
        )
    }
}

/**
 * Wraps the screen with fixed sample data so either flow type can be rendered by passing flowType.
 */
@Composable
internal fun TransferStatusContentPreview(
    flowType: FlowType
) {
    // The empty password hides the keyword row, showDialog is false, and the long multi-line
    // recipient exercises scrolling with the button pinned below.
    TransferStatusContent(
        sumValue = "500",
        transferNumberValue = "152256",
        messageValue = "Оплата страховки за 2023 год",
        transferTypeValue = "Перевод компаниям",
        senderValue = "Сергей Андреевич Смирнов",
        recipientValue = "АО “Ромашка\n123\n123\n123\n123\n123\n123\n123\n123\n123\n123\n123\n123\n123\n123\n123\n123\n123\n123\n123\n123\n123\n123”",
        showDialog = false,
        withSms = true,
        password = "",
        onReturnToTheMainClicked = { },
        isLoading = false,
        flowType = flowType
    )
}
