/*
 * Shows a self-contained text field for a decimal amount, displayed through
 * DecimalAmountTransformation.
 */
package ru.welreza.android.rptransfer.features.payment_flow.enter_amount

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue

@Composable
fun TestScreen() {
    val textFieldValue = remember { mutableStateOf(TextFieldValue("")) }

    BasicTextField(
        value = textFieldValue.value,
        onValueChange = { newValue ->
            if (InputFilterRegex.DecimalInput.matches(newValue.text)) {
                textFieldValue.value = filterDecimalInput(newValue)
            }
        },
        visualTransformation = DecimalAmountTransformation(),
    )
}
