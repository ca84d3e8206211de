/*
 * Stateless Compose screen where the sender enters a postal address as city, street, house,
 * housing, flat and index. Every value and error flag comes in as a parameter, and every edit or
 * button press goes back out through a callback, so the caller owns the state and the validation.
 * This code only turns flags into error styling and footer text. City and house each merge an
 * empty flag and a format flag into one message, while the other fields map a single flag to a
 * fixed message. A light and dark preview at the end renders the form with sample values and no
 * errors.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package ru.welreza.android.rptransfer.features.c2b.senderaddress

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import ru.welreza.android.rptransfer.R
import ru.welreza.design.compose.library.view.banner.Banner
import ru.welreza.design.compose.library.view.button.Button
import ru.welreza.design.compose.library.view.button.IconPayload
import ru.welreza.design.compose.library.view.inputs.v1.Footer
import ru.welreza.design.compose.library.view.inputs.v1.RPTextField
import ru.welreza.design.compose.library.view.panelheader.PanelHeaderPush

/**
 * Each text field shows exactly the value passed in, so if a change callback does not feed the new
 * text back into the matching value parameter, typing has no visible effect.
 */
@Composable
fun SenderAddressContent(
    cityValue: String,
    onCityChanged: (String) -> Unit,
    cityEmptyError: Boolean,
    cityFormatError: Boolean,

    streetValue: String,
    onStreetChanged: (String) -> Unit,
    streetError: Boolean,

    houseValue: String,
    onHouseChanged: (String) -> Unit,
    houseEmptyError: Boolean,
    houseFormatError: Boolean,

    housingValue: String,
    onHousingChanged: (String) -> Unit,
    housingError: Boolean,

    flatValue: String,
    onFlatChanged: (String) -> Unit,
    flatError: Boolean,

    indexValue: String,
    onIndexChanged: (String) -> Unit,
    indexError: Boolean,

    onBtnBackClicked: () -> Unit,
    onBtnContinueClicked: () -> Unit,
) {
    // The empty check runs first, so when both city flags are true only the enter-a-value message
    // shows. Null means no error, and both the red styling and the footer below key off that null.
    val cityValidationError = if (cityEmptyError) {
        stringResource(R.string.dt_common_enter_a_value)
    } else {
        // The street field reuses this same format message for its single error flag.
        if (cityFormatError) {
            stringResource(R.string.dt_sender_address_err_format_kir)
        } else null
    }

    // House follows the same empty-before-format order as city, but its format message is the
    // generic one that housing and flat also use.
    val houseValidationError = if (houseEmptyError) {
        stringResource(R.string.dt_common_enter_a_value)
    } else {
        if (houseFormatError) {
            stringResource(R.string.dt_sender_address_err_format)
        } else null
    }

    // The focus manager is read during composition so the tap handler below can clear focus.
    // Because pointerInput is keyed on Unit, the detector is not restarted on recomposition and
    // keeps the manager it first captured.
    val focusManager = LocalFocusManager.current
    // Continue gets no error flags, so pressing it always reaches onBtnContinueClicked, and the
    // caller must decide what happens when fields are invalid.
    Scaffold(
        modifier = Modifier
            .pointerInput(Unit) {
                // Tapping outside the fields hides the keyboard
                detectTapGestures(onTap = {
                    focusManager.clearFocus()
                })
            },
        topBar = {
            PanelHeaderPush(
                title = stringResource(id = R.string.dt_sender_address_title),
                iconRes = ru.welreza.mobileapp.design.icons.R.drawable.ic24_navigation_back,
                onClick = {
                    onBtnBackClicked()
                },
                showDivider = true
            )
        },
        bottomBar = {
            Button(
                text = stringResource(id = R.string.dt_common_continue),
                onClick = onBtnContinueClicked,
                modifier = Modifier.padding(16.dp)
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // The outer column holds only this group, so SpaceBetween has a single child to place,
            // and the whole group scrolls as one block.
            Column {

                // The banner title string serves both as the visible title and as the icon's
                // content description, so screen readers announce the same text.
                Banner(
                    icon = IconPayload(
                        iconRes = ru.welreza.mobileapp.design.icons.R.drawable.ic24_sign_info_default,
                        contentDescription = stringResource(id = R.string.dt_sender_address_banner_title)
                    ),
                    title = stringResource(id = R.string.dt_sender_address_banner_title),
                    descriptions = persistentListOf(stringResource(id = R.string.dt_sender_address_banner_message)),
                    modifier = Modifier.padding(vertical = 16.dp)
                )

                // Each field is preceded by a Spacer whose 12dp top padding is the only vertical
                // gap between fields.
                Spacer(Modifier.padding(top = 12.dp))
                // isError and the footer both derive from cityValidationError, so the red state
                // never appears without a message and never disappears while one shows.
                RPTextField(
                    value = cityValue,
                    onValueChange = { newValue ->
                        onCityChanged(newValue)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.dt_sender_address_city_title),
                    isError = cityValidationError != null,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    ),
                    footer = cityValidationError?.let { Footer(null, text = cityValidationError) }
                )

                Spacer(Modifier.padding(top = 12.dp))
                // Street has one flag, so error state and footer are tied directly to streetError,
                // with no empty-versus-format distinction.
                RPTextField(
                    value = streetValue,
                    onValueChange = { newValue ->
                        onStreetChanged(newValue)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.dt_sender_address_street_title),
                    isError = streetError,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    ),
                    footer = if (streetError)
                        Footer(null, text = stringResource(R.string.dt_sender_address_err_format_kir))
                    else null
                )

                Spacer(Modifier.padding(top = 12.dp))
                // Same pattern as city: a non-null houseValidationError turns on the error state
                // and supplies the footer text.
                RPTextField(
                    value = houseValue,
                    onValueChange = { newValue ->
                        onHouseChanged(newValue)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.dt_sender_address_house_title),
                    isError = houseValidationError != null,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    ),
                    footer = houseValidationError?.let { Footer(null, text = houseValidationError) }
                )

                Spacer(Modifier.padding(top = 12.dp))
                // Housing shows the generic format message whenever housingError is true. There is
                // no separate empty-value message, so the caller's flag must cover both cases.
                RPTextField(
                    value = housingValue,
                    onValueChange = { newValue ->
                        onHousingChanged(newValue)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.dt_sender_address_housing_title),
                    isError = housingError ,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    ),
                    footer = if (housingError)
                        Footer(null, text = stringResource(R.string.dt_sender_address_err_format))
                    else null
                )

                Spacer(Modifier.padding(top = 12.dp))
                // Flat behaves like housing, with one flag and the generic format message.
                // ImeAction.Next moves focus on toward the index field.
                RPTextField(
                    value = flatValue,
                    onValueChange = { newValue ->
                        onFlatChanged(newValue)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.dt_sender_address_flat_title),
                    isError = flatError,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    ),
                    footer = if (flatError)
                        Footer(null, text = stringResource(R.string.dt_sender_address_err_format))
                    else null
                )

                Spacer(Modifier.padding(top = 12.dp))
                // As the last field, index uses a numeric keyboard and ImeAction.Done instead of
                // Next. Its footer formats the hint resource with the literal 6 as its argument.
                RPTextField(
                    value = indexValue,
                    onValueChange = { newValue ->
                        onIndexChanged(newValue)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.dt_common_index_title),
                    isError = indexError,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    footer = if (indexError)
                        Footer(null, text = stringResource(R.string.dt_sender_address_index_hint, 6))
                    else null
                )

                // A trailing 12dp gap after the index field keeps it from sitting flush against
                // the bottom bar when scrolled to the end.
                Spacer(Modifier.padding(top = 12.dp))
            }
        }
    }
}

/**
 * PreviewLightDark renders this in both themes. All error flags are false, so no footers or red
 * states appear, and the empty lambdas mean edits in interactive preview do nothing.
 */
@PreviewLightDark
@Composable
fun SenderAddressContentPreview() {
    SenderAddressContent(
        cityValue = "City",
        onCityChanged = {},
        cityEmptyError = false,
        cityFormatError = false,
        streetValue = "Street",
        onStreetChanged = {},
        streetError = false,
        houseValue = "14",
        onHouseChanged = {},
        houseEmptyError = false,
        houseFormatError = false,
        housingValue = "A",
        onHousingChanged = {},
        housingError = false,
        flatValue = "64",
        onFlatChanged = {},
        flatError = false,
        indexValue = "425878",
        onIndexChanged = {},
        indexError = false,
        onBtnBackClicked = {},
        onBtnContinueClicked = {}
    )
}
