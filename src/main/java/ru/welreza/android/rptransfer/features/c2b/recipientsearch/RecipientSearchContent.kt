/*
 * Renders a recipient search form with two numeric text fields, labelled INN and BIK, between a
 * back header and a continue button. The screen holds no form state of its own. Values and flags
 * come from the caller, and every edit or click goes back out through a callback. From the error
 * and placeholder flags it derives the footer text and error styling for each field. It shows an
 * info bottom sheet while the caller's flag is set. A preview wires the sheet flag to local state
 * so it can be toggled.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package ru.welreza.android.rptransfer.features.c2b.recipientsearch

import ru.welreza.android.rptransfer.ui.utils.DarkLightPreview
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ru.welreza.android.rptransfer.R
import ru.welreza.android.rptransfer.ui.compose.components.CommonModalBottomSheet
import ru.welreza.design.compose.library.theming.iconTintColor
import ru.welreza.design.compose.library.view.button.Button
import ru.welreza.design.compose.library.view.inputs.v1.Footer
import ru.welreza.design.compose.library.view.inputs.v1.RPTextField
import ru.welreza.design.compose.library.view.inputs.v1.TFTrail
import ru.welreza.design.compose.library.view.panelheader.PanelHeaderPush

/**
 * Because values are hoisted, a field only changes on screen once the caller feeds the new text
 * back in after onInnChanged or onBikChanged.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RecipientSearchContent(
    onBtnBackClicked: () -> Unit,
    innValue: String,
    innEmptyError: Boolean,
    showInnPlaceholder: Boolean,
    onInnChanged: (String) -> Unit,
    onInnEndDrawableClicked: () -> Unit,
    showInnBottomSheet: Boolean,
    onInnBottomSheetBtnClicked: () -> Unit,
    bikValue: String,
    bikError: Boolean,
    showBikPlaceholder: Boolean,
    onBikChanged: (String) -> Unit,
    onBtnContinueClicked: () -> Unit,
) {
    // The error flag wins over the hint flag. If innEmptyError and showInnPlaceholder are both
    // true, the footer shows the enter-a-value string. If neither is true the result is null,
    // which means no footer and no error styling.
    val innPlaceholderId = when {
        innEmptyError -> R.string.dt_common_enter_a_value
        showInnPlaceholder -> R.string.dt_search_recipient_inn_placeholder
        else -> null
    }

    // This follows the same precedence as the INN field: bikError over showBikPlaceholder, and
    // null when neither is set.
    val bikPlaceholderId = when {
        bikError -> R.string.dt_common_enter_a_value
        showBikPlaceholder -> R.string.dt_search_recipient_bik_placeholder
        else -> null
    }

    // Both are remembered here and passed to the sheet, so they survive recompositions while the
    // sheet stays open.
    val sheetState = rememberModalBottomSheetState()
    val coroutineScope = rememberCoroutineScope()

    val focusManager = LocalFocusManager.current

    // With the Unit key, the gesture detector is installed once and is not restarted on
    // recomposition.
    Scaffold(
        modifier = Modifier.pointerInput(Unit) {
            // Taps that child elements do not consume clear focus from whichever field holds it.
            detectTapGestures(onTap = { focusManager.clearFocus() })
        },
        topBar = {
            PanelHeaderPush(
                title = stringResource(R.string.dt_common_recipient_title),
                iconRes = ru.welreza.mobileapp.design.icons.R.drawable.ic24_navigation_back,
                onClick = onBtnBackClicked,
                showDivider = true
            )
        },
        bottomBar = {
            Button(
                text = stringResource(R.string.dt_common_continue),
                onClick = onBtnContinueClicked,
                modifier = Modifier.padding(16.dp)
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // The outer column has only this child, so its SpaceBetween arrangement keeps the
            // fields at the top.
            Column {
                Spacer(Modifier.padding(top = 12.dp))

                val innTitle = stringResource(R.string.dt_common_recipient_inn_title)
                // isError follows the footer. Whenever any footer shows, the field is styled as an
                // error, even when the footer is only the hint chosen by showInnPlaceholder.
                // Tapping the info icon calls onInnEndDrawableClicked, and the caller decides
                // whether to raise showInnBottomSheet.
                RPTextField(
                    value = innValue,
                    onValueChange = onInnChanged,
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    ),
                    isError = innPlaceholderId != null,
                    label = innTitle,
                    placeholder = stringResource(R.string.dt_search_recipient_inn_placeholder),
                    trail = TFTrail.Icon(
                        iconRes = ru.welreza.mobileapp.design.icons.R.drawable.ic24_sign_info_default,
                        color = iconTintColor()
                    ),
                    trailAction = onInnEndDrawableClicked,
                    footer = innPlaceholderId?.let { Footer(null, text = stringResource(it)) }
                )

                Spacer(Modifier.padding(top = 12.dp))

                // Unlike the INN field, this one has no trailing icon or trail action. Otherwise
                // its footer and error styling follow the same rule.
                RPTextField(
                    value = bikValue,
                    onValueChange = onBikChanged,
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    ),
                    isError = bikPlaceholderId != null,
                    label = stringResource(R.string.dt_search_recipient_bik_label),
                    placeholder = stringResource(R.string.dt_search_recipient_bik_placeholder),
                    footer = bikPlaceholderId?.let { Footer(null, text = stringResource(it)) }
                )
            }
        }

        // The sheet sits inside the Scaffold content so it can receive innerPadding. Dismissing it
        // calls onInnBottomSheetBtnClicked, and it only disappears once the caller sets
        // showInnBottomSheet back to false.
        if (showInnBottomSheet) {
            CommonModalBottomSheet(
                title = stringResource(R.string.dt_common_recipient_inn_title),
                text = stringResource(R.string.dt_search_recipient_bottomsheet_text),
                onDismissRequest = onInnBottomSheetBtnClicked,
                sheetState = sheetState,
                coroutineScope = coroutineScope,
                contentPadding = innerPadding
            )
        }
    }
}


/**
 * The preview keeps its own sheet flag. The info icon sets it and the dismiss callback clears it,
 * so the sheet opens and closes interactively.
 */
@DarkLightPreview
@Composable
private fun RecipientSearchContentPreview() {
    // Every other input is a fixed empty value or a no-op, so the text fields here do not respond
    // to typing.
    var showBottomSheet by remember { mutableStateOf(false) }
    RecipientSearchContent(
        onBtnBackClicked = {},
        innValue = "",
        innEmptyError = false,
        showInnPlaceholder = false,
        onInnChanged = {},
        onInnEndDrawableClicked = { showBottomSheet = true },
        showInnBottomSheet = showBottomSheet,
        onInnBottomSheetBtnClicked = { showBottomSheet = false },
        bikValue = "",
        bikError = false,
        showBikPlaceholder = false,
        onBikChanged = {},
        onBtnContinueClicked = {}
    )
}
