/*
 * Normalises typed amount text by dropping leading zeros, putting a zero before a leading dot and
 * keeping only the first dot.
 */
package ru.welreza.android.rptransfer.features.payment_flow.enter_amount

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

private val decimalSeparator = '.'

fun filterDecimalInput(input: TextFieldValue): TextFieldValue {
  // Drops leading zeros, leaving one zero when the text is only zeros
  val trimmedZeros = input.text.replace(Regex("^0+(?!\$)"), "")

  // Prepending a zero moves every character right by one, so the selection is shifted by one too.
  val textMeanToHaveZeroFirst = input.text.startsWith(decimalSeparator)
  val start = if (textMeanToHaveZeroFirst) {
    input.selection.start + 1
  } else {
    input.selection.start
  }

  val end = if (textMeanToHaveZeroFirst) {
    input.selection.end + 1
  } else {
    input.selection.end
  }

  val withLeadingZero = if (textMeanToHaveZeroFirst) {
    "0" + trimmedZeros
  } else {
    trimmedZeros
  }

  val textWithDeterminedFarction =
    withLeadingZero.split(decimalSeparator)
      .let {
        if (it.size > 1) {
          // Later dots are dropped and their parts joined into the fraction, e.g. "1.2.3" becomes
          // "1.23".
          it[0] + decimalSeparator + it.subList(1, it.size).joinToString(separator = "")
        } else {
          it.joinToString(separator = "")
        }
      }

  // Catches a dot exposed by zero trimming, e.g. "00.5" trims to ".5" and becomes "0.5".
  val result = if (textWithDeterminedFarction.startsWith(decimalSeparator)) {
    "0" + textWithDeterminedFarction
  } else {
    textWithDeterminedFarction
  }

  return input.copy(
    text = result,
    selection = TextRange(start, end)
  )
}
