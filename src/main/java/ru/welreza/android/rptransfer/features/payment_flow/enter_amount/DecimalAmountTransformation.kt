/*
 * Supplies the amount field's visual transformation and a number format that groups digits with a
 * space and uses a dot as the decimal separator.
 */
package ru.welreza.android.rptransfer.features.payment_flow.enter_amount

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

private val groupingSeparator = ' '
private val decimalSeparator = '.'
/**
 * Pattern "#,###" groups integer digits by three, so 1234567 formats as "1 234 567" with these
 * symbols.
 */
private val format = DecimalFormat("#,###").apply {
  val symbols = DecimalFormatSymbols(Locale.getDefault()).apply {
    setGroupingSeparator(groupingSeparator)
    setDecimalSeparator(decimalSeparator)
  }
  decimalFormatSymbols = symbols
}

class DecimalAmountTransformation() : VisualTransformation {

  /**
   * The shown text equals the input text, so every cursor offset maps to itself in both
   * directions.
   */
  override fun filter(text: AnnotatedString): TransformedText {
    return TransformedText(
      AnnotatedString(text.text),
      object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
          return offset
        }

        override fun transformedToOriginal(offset: Int): Int {
          return offset
        }
      }
    )
  }
}
