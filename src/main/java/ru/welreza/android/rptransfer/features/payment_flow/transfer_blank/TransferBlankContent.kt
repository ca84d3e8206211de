/*
 * Draws the transfer blank screen from hoisted state. It shows a header with a back button, an
 * info banner, the cells from `TransferBlackContentState`, a public-offer checkbox with a
 * link-style description button, an optional storage-agreement checkbox and a pay button. Every
 * flag arrives from the caller and every interaction is forwarded through a callback, so this code
 * keeps no screen state of its own beyond sheet and scroll state. The error dialog takes
 * precedence over the bottom sheets, and at most one sheet is shown at a time. While loading, a
 * loader replaces the body and the header stays visible.
 */
package ru.welreza.android.rptransfer.features.payment_flow.transfer_blank

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.welreza.android.rptransfer.R
import ru.welreza.design.compose.library.common.body
import ru.welreza.design.compose.library.theming.typography
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.persistentListOf
import ru.welreza.android.rptransfer.ui.compose.components.CommonModalBottomSheet
import ru.welreza.android.rptransfer.ui.compose.components.LoaderBox
import ru.welreza.android.rptransfer.ui.compose.components.ServiceUnavailableDialog
import ru.welreza.design.compose.library.common.VerticalSpacer
import ru.welreza.design.compose.library.common.title2Primary
import ru.welreza.design.compose.library.theming.backgroundPrimary
import ru.welreza.design.compose.library.theming.contentPrimary
import ru.welreza.design.compose.library.theming.headerColor
import ru.welreza.design.compose.library.theming.statusInfo
import ru.welreza.design.compose.library.view.banner.Banner
import ru.welreza.design.compose.library.view.button.IconPayload
import ru.welreza.design.compose.library.view.cell.CellValue
import ru.welreza.design.compose.library.view.cell.CellLargeTitle
import ru.welreza.design.compose.library.view.cell_selection_controls.CellCheckboxLeft
import ru.welreza.design.compose.library.view.divider.dividerCellMolecule
import ru.welreza.design.compose.library.view.panelheader.PanelHeaderPallet
import ru.welreza.design.compose.library.view.button.Button
import ru.welreza.android.rptransfer.features.payment_flow.transfer_blank.TransferBlackContentCell
import ru.welreza.android.rptransfer.features.payment_flow.transfer_blank.TransferBlackContentState
import ru.welreza.mobileapp.design.icons.R.drawable as DDesignIcons24Navigation
import ru.welreza.mobileapp.design.icons.R.drawable as DDesignIcons24Sign

/**
 * Row content holding the public-offer description text, padded 16dp horizontally and 12dp
 * vertically, in the theme's body style.
 */
val contentLambda: @Composable RowScope.() -> Unit = {
    Text(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 12.dp),
        text = stringResource(R.string.dt_transfer_blank_pub_off_desc),
        style = typography().body(),
    )
}

/**
 * Header row with a back icon and a title, plus an optional divider below. The colors come from
 * `pallet`, which defaults to the theme's header, content and background colors.
 */
@Composable
fun PanelHeaderExtendedPush(
    title: AnnotatedString,
    modifier: Modifier = Modifier,
    pallet: PanelHeaderPallet = PanelHeaderPallet(headerColor(), contentPrimary(), backgroundPrimary()),
    enabled: Boolean = true,
    onBackClick: () -> Unit = {},
    showDivider: Boolean = false,
) {
    // Each color is animated separately, so passing a different pallet fades the title, icon and
    // background to the new colors instead of switching at once.
    val titleColorState = animateColorAsState(pallet.titleColor)
    val iconColorState = animateColorAsState(pallet.foregroundColor)
    val backgroundColorState = animateColorAsState(pallet.backgroundColor)
    Column(
        modifier = modifier
            .background(backgroundColor(backgroundColorState))
    ) {
        // Наша строка с заголовком и кнопкой назад
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {

            // The interaction source is remembered so the ripple's pressed state survives
            // recomposition. The ripple is bounded with a 24dp radius around the icon.
            val interactionSource = remember { MutableInteractionSource() }
            val indication = ripple(bounded = true, radius = 24.dp)

            // The back icon is the only click target. `enabled` turns the click off without hiding
            // the icon, and `Role.Button` marks it as a button for accessibility services. The
            // icon is tinted with the animated foreground color.
            Image(
                rememberVectorPainter(ImageVector.vectorResource(id = DDesignIcons24Navigation.ic24_navigation_back)),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = indication,
                        enabled = enabled,
                        role = Role.Button,
                        onClick = onBackClick,
                    ),
                colorFilter = ColorFilter.tint(iconColor(iconColorState))
            )

            // The title fills the rest of the row and is cut with an ellipsis after two lines.
            Text(
                title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                style =
                    title2Primary(
                        color = titleColor(titleColorState)
                    )
            )
        }
        if (showDivider) dividerCellMolecule(
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Reading `.value` of the animated `State` during composition makes the header recompose on every
 * animation frame.
 */
private fun titleColor(titleColor: State<Color>) = titleColor.value

private fun iconColor(iconColor: State<Color>) = iconColor.value

private fun backgroundColor(backgroundColor: State<Color>) = backgroundColor.value

/**
 * Convenience overload that wraps a plain string in an `AnnotatedString` and always uses the
 * default theme pallet.
 */
@Composable
fun PanelHeaderExtendedPush(
    title: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onBackClick: () -> Unit = {},
    showDivider: Boolean = false,
) = PanelHeaderExtendedPush(
    title = AnnotatedString(title),
    modifier = modifier,
    enabled = enabled,
    onBackClick = onBackClick,
    showDivider = showDivider,
)

/**
 * Stateless screen body. Checkbox values, sheet visibility, the error flag and loading all come
 * from the caller, which must update them in response to the callbacks for anything on screen to
 * change.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransferBlankContent(
    state: TransferBlackContentState,
    isPubOffChecked: Boolean,
    showPubOffInfoBottomSheet: Boolean,
    showPubOffWarningBottomSheet: Boolean,
    showPubOffAccNeededBottomSheet: Boolean,
    showErrorDialog: Boolean,
    onPubOffCheckChanged: (Boolean) -> Unit,
    onPubOffDescClicked: () -> Unit,
    onPubOffInfoBottomSheetBtnClicked: () -> Unit,
    onPubOffWarningBottomSheetBtnClicked: () -> Unit,
    onPubOffAccNeededBottomSheetBtnClicked: () -> Unit,
    onBtnPayClicked: () -> Unit,
    onBtnBackClicked: () -> Unit,
    isLoading: Boolean,
    onAgreementToProlongingStorageClicked: (Boolean) -> Unit,
) {

    // Each sheet gets its own remembered state so the sheets do not share expansion state. The
    // coroutine scope is handed to `CommonModalBottomSheet` along with them.
    val pubOffInfoBottomSheetState = rememberModalBottomSheetState()
    val pubOffWarningBottomSheetState = rememberModalBottomSheetState()
    val pubOffAccNeededBottomSheetState = rememberModalBottomSheetState()
    val coroutineScope = rememberCoroutineScope()

    // Dismissing the error dialog is treated as going back. While the dialog is up, none of the
    // bottom sheets are composed.
    if (showErrorDialog) {
        ServiceUnavailableDialog(
            onDismiss = onBtnBackClicked
        )
    } else {
        // The else-if chain sets a priority of info, then warning, then acceptance-needed. If the
        // info and warning flags are both true, only the info sheet appears. Each sheet's dismiss
        // request goes to its own callback.
        if (showPubOffInfoBottomSheet) {
            CommonModalBottomSheet(
                title = stringResource(R.string.dt_transfer_blank_pub_off_bottom_info_title),
                text = stringResource(R.string.dt_transfer_blank_pub_off_bottom_info_text),
                onDismissRequest = onPubOffInfoBottomSheetBtnClicked,
                sheetState = pubOffInfoBottomSheetState,
                coroutineScope = coroutineScope,
            )
        } else if (showPubOffWarningBottomSheet) {
            CommonModalBottomSheet(
                text = stringResource(R.string.dt_transfer_blank_pub_off_bottom_warning),
                onDismissRequest = onPubOffWarningBottomSheetBtnClicked,
                sheetState = pubOffWarningBottomSheetState,
                coroutineScope = coroutineScope,
            )
        } else if (showPubOffAccNeededBottomSheet) {
            CommonModalBottomSheet(
                text = stringResource(R.string.dt_transfer_blank_pub_off_bottom_acceptance_needed),
                onDismissRequest = onPubOffAccNeededBottomSheetBtnClicked,
                sheetState = pubOffAccNeededBottomSheetState,
                coroutineScope = coroutineScope,
            )
        }
    }

    // A tap anywhere on the screen clears keyboard focus. The `pointerInput` key is `Unit`, so the
    // gesture detector is not restarted on recomposition.
    val focusManager = LocalFocusManager.current
    Scaffold(
        modifier = Modifier
            .pointerInput(Unit) {
                detectTapGestures(onTap = {
                    focusManager.clearFocus()
                })
            },
        topBar = {
            PanelHeaderExtendedPush(
                stringResource(R.string.dt_transfer_blank_title),
                enabled = true,
                onBackClick = onBtnBackClicked
            )
        },
        containerColor = backgroundPrimary(),
        content = { pv ->
            if (!isLoading) {
                // `padding(pv)` keeps the content below the top bar. The column scrolls because
                // the list of cells can be longer than the screen.
                Column(
                    modifier = Modifier
                        .padding(pv)
                        .verticalScroll(rememberScrollState())
                ) {

                    VerticalSpacer(8)

                    Banner(
                        icon = IconPayload(
                            iconRes = DDesignIcons24Sign.ic24_sign_info_default
                        ),
                        descriptions = persistentListOf(stringResource(R.string.dt_transfer_blank_banner_message)),
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )

                    VerticalSpacer(8)

                    // Cells are drawn in list order. The `when` covers every subtype of the sealed
                    // class, so adding a subtype requires a new branch here.
                    state.itemList.forEach {
                        when (it) {
                            is TransferBlackContentCell.Header -> {
                                CellLargeTitle(
                                    title = stringResource(it.title)
                                )
                            }

                            is TransferBlackContentCell.Value -> {
                                CellValue(
                                    title = stringResource(it.title),
                                    value = it.value
                                )
                            }

                            is TransferBlackContentCell.ValueMasked -> {
                                // Every occurrence of the mask inside the value is replaced with
                                // the resolved string resource. For example, value "X 5" with mask
                                // "X" and a resource reading "Card" is shown as "Card 5".
                                CellValue(
                                    title = stringResource(it.title),
                                    value = it.value.replace(
                                        it.replaceInValueMask,
                                        stringResource(it.replaceInValueResId)
                                    )
                                )
                            }
                        }
                    }

                    VerticalSpacer(16)

                    // The checkbox shows `isPubOffChecked` and reports taps through
                    // `onPubOffCheckChanged`. It changes visually only when the caller passes the
                    // new value back.
                    CellCheckboxLeft(
                        title = stringResource(R.string.dt_transfer_blank_pub_off_acceptance),
                        checked = isPubOffChecked,
                        onCheckedChange = onPubOffCheckChanged,
                    )


                    // A full-width button made to look like a text link: square corners, no
                    // padding and the screen's own background color. It sends
                    // `onPubOffDescClicked`, which the caller can use to raise the info sheet.
                    Button(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(0.dp),
                        onClick = onPubOffDescClicked,
                        colors = ButtonDefaults.buttonColors(
                            contentColor = contentPrimary(),
                            containerColor = backgroundPrimary(),
                        ),
                        contentPadding = PaddingValues(0.dp),
                        content = {
                            Column(
                                Modifier.fillMaxWidth(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // The link text uses the status-info color so it stands out from
                                // body text.
                                Text(
                                    text = stringResource(id = R.string.dt_transfer_blank_pub_off_desc),
                                    style = body(
                                        color = statusInfo()
                                    ),
                                    modifier = Modifier
                                        .padding(start = 16.dp, end = 16.dp)
                                )
                            }
                        }
                    )

                    // The storage-agreement checkbox appears only when the state asks for it. Its
                    // checked value comes from the state, which defaults to true.
                    if (state.showAgreementToProlongingStorage) {

                        VerticalSpacer(16)

                        CellCheckboxLeft(
                            title = stringResource(R.string.dt_transfer_blank_agreement),
                            checked = state.hasAgreementToProlongingStorage,
                            onCheckedChange = onAgreementToProlongingStorageClicked,
                        )
                    }


                    VerticalSpacer(20)

                    // The pay button is always enabled here and forwards the click unchanged. This
                    // function does not consult the checkbox values.
                    Button(
                        text = stringResource(R.string.dt_transfer_blank_pay),
                        onClick = onBtnPayClicked,
                        modifier = Modifier
                            .padding(16.dp),
                    )
                }
            } else {
                // This branch runs only while `isLoading` is true, so the loader always receives
                // `true` here.
                LoaderBox(
                    loading = isLoading
                )
            }

        }
    )

}

/**
 * Preview with every sheet, the dialog and the loader switched off and no-op callbacks, so only
 * the main content of the given state is drawn.
 */
@Composable
@Preview(showBackground = true)
private fun TransferBlankContentPreview(
    state: TransferBlackContentState,
) {
    TransferBlankContent(
        state = state,
        isPubOffChecked = true,
        showPubOffInfoBottomSheet = false,
        showPubOffWarningBottomSheet = false,
        showPubOffAccNeededBottomSheet = false,
        showErrorDialog = false,
        onPubOffCheckChanged = {},
        onPubOffDescClicked = {},
        onPubOffInfoBottomSheetBtnClicked = {},
        onPubOffWarningBottomSheetBtnClicked = {},
        onPubOffAccNeededBottomSheetBtnClicked = {},
        onBtnPayClicked = {},
        isLoading = false,
        onBtnBackClicked = {},
        onAgreementToProlongingStorageClicked = {},
    )
}
