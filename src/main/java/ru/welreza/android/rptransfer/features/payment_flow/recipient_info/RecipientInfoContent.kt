/*
 * Builds the recipient details form screen from a RecipientInfoContentState: a back header, a
 * Continue button pinned at the bottom, and a scrollable column with one row per field, drawn
 * according to the field's subtype. The screen holds none of the form data itself. Text edits and
 * checkbox toggles go back through onValueChange with the field's id, and the caller must supply a
 * new state for the change to show. The only local state is a remembered error flag and the scroll
 * position, which together drive an automatic scroll to the bottom. Tapping empty space clears
 * focus, which hides the keyboard.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package ru.welreza.android.rptransfer.features.payment_flow.recipient_info

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.welreza.android.rptransfer.R
import ru.welreza.android.rptransfer.ui.compose.components.CheckboxCell
import ru.welreza.design.compose.library.theming.backgroundColor
import ru.welreza.design.compose.library.view.banner.Banner
import ru.welreza.design.compose.library.view.button.Button
import ru.welreza.design.compose.library.view.button.IconPayload
import ru.welreza.design.compose.library.view.cell.CellValue
import ru.welreza.design.compose.library.view.inputs.v1.Footer
import ru.welreza.design.compose.library.view.inputs.v1.RPTextField
import ru.welreza.design.compose.library.view.panelheader.PanelHeaderPush

/**
 * The Any passed to onValueChange is whatever RPTextField hands to its callback for editable
 * fields, or a Boolean for checkbox fields, so the receiver must check the type against the field
 * id.
 */
@Composable
fun RecipientInfoContent(
    onBtnBackClicked: () -> Unit,
    onBtnContinueClicked: () -> Unit,
    state: RecipientInfoContentState,
    onValueChange: (RecipientFieldEnum, Any) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // The same scroll state must go to both the Column's verticalScroll and the effect's
    // animateScrollBy, or the automatic scroll would move nothing on screen.
    val scrollState = rememberScrollState()
    // This holds the error flag as of the effect's last run and survives recomposition, so the
    // effect can tell whether errors are newly appearing.
    var hasError by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // This is recomputed on every recomposition, but the effect below restarts only when the value
    // actually changes.
    val hasErrorBool = state.hasErrorText()
    // hasError is not a key, so writing it at the end does not restart this effect. The scroll is
    // launched in the composition-wide scope rather than the effect's own, so a restart does
    // not cancel it while it waits. The effect also runs on first composition, when both flags
    // start false, so the screen scrolls once on entry.
    LaunchedEffect(hasErrorBool) {
        // Scroll down unless an error was already shown, then remember the current error flag
        if (!hasError) {
            // Example: on entry with no errors the column scrolls, because hasError starts false.
            // When errors go from false to true it scrolls again. When they go from true to false,
            // the stale true skips the scroll and the flag resets.
            coroutineScope.launch {
                delay(200)
                // ScrollState clamps the move to its maximum, so 1000 px simply lands at the
                // bottom when less content remains below.
                scrollState.animateScrollBy(1000f)
            }
        }
        // This write must come after the check above; assigning first would compare the new flag
        // with itself and skip the scroll whenever errors appear.
        hasError = hasErrorBool
    }

    Scaffold(
        modifier = Modifier.pointerInput(Unit) {
            detectTapGestures(
                onTap = {
                    focusManager.clearFocus()
                },
            )
        },
        topBar = {
            PanelHeaderPush(
                title = stringResource(id = state.toolbarTitle),
                showDivider = true,
                onClick = onBtnBackClicked,
                iconRes = ru.welreza.mobileapp.design.icons.R.drawable.ic24_navigation_back,
            )
        },
        bottomBar = {
            Button(
                text = stringResource(id = R.string.dt_common_continue),
                modifier = Modifier.padding(16.dp),
                onClick = onBtnContinueClicked,
            )
        },
        containerColor = backgroundColor(),
    ) {
        // Padding comes before verticalScroll, so the Scaffold's bar insets stay fixed and only
        // the inner content scrolls beneath them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .verticalScroll(scrollState),
        ) {
            // Rows appear in list order, and each subtype adds its own top spacing, so the gaps
            // depend on which kinds sit next to each other.
            state.fieldList.forEach { field ->
                when (field) {
                    is RecipientInfoFieldState.RecipientInfoFieldStateModifiable -> {
                        Spacer(modifier = Modifier.padding(top = 16.dp))
                        Box(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            contentAlignment = Alignment.CenterStart,
                        ) {
                            // The field id is captured per row, so each edit is reported against
                            // the field that produced it.
                            RPTextField(
                                value = field.value,
                                onValueChange = { onValueChange(field.id, it) },
                                modifier = Modifier.fillMaxWidth(),
                                enabled = field.enabled,
                                readOnly = false,
                                leadingIcon = null,
                                label = stringResource(id = field.title),
                                placeholder = stringResource(id = field.hint),
                                isError = field.errorText != null,
                                visualTransformation = field.transformation,
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = field.keyboardType,
                                    capitalization = KeyboardCapitalization.Words,
                                ),
                                footer = field.errorText?.let { Footer(null, text = stringResource(id = it)) }
                                    ?: field.footerText?.let { Footer(null, text = stringResource(id = it)) },
                            )
                        }
                    }

                    is RecipientInfoFieldState.RecipientInfoFieldStateStatic -> {
                        // Static rows have no callback, so the user cannot change these values
                        // from here.
                        Spacer(modifier = Modifier.padding(top = 12.dp))
                        CellValue(
                            Modifier.fillMaxWidth(),
                            title = stringResource(id = field.title),
                            value = field.value,
                        )
                    }

                    is RecipientInfoFieldState.RecipientInfoFieldStateCheckbox -> {
                        // The checkbox does not toggle itself; it shows field.checked until the
                        // caller sends back a state with the new value.
                        CheckboxCell(
                            title = stringResource(id = field.title),
                            checked = field.checked,
                            modifier = Modifier
                                .padding(horizontal = 18.dp)
                                .padding(top = 12.dp),
                            onCheck = { newCheckState ->
                                onValueChange(field.id, newCheckState)
                            },
                        )
                    }

                    is RecipientInfoFieldState.RecipientInfoFieldStateBanner ->
                        Banner(
                            icon = IconPayload(
                                iconRes = ru.welreza.mobileapp.design.icons.R.drawable.ic24_sign_info_default,
                                contentDescription = stringResource(id = field.text),
                            ),
                            descriptions = persistentListOf(stringResource(id = field.text)),
                            modifier = Modifier.padding(16.dp),
                        )

                    else -> {}
                }
            }
        }
    }
}

/**
 * Every callback is an empty lambda, so the preview shows the layout but does not react to input.
 */
@Composable
@Preview
private fun RecipientInfoContentPreview(state: RecipientInfoContentState) {
    RecipientInfoContent(
        onBtnBackClicked = { },
        onBtnContinueClicked = { },
        state = state,
        onValueChange = { _, _ -> },
    )
}
