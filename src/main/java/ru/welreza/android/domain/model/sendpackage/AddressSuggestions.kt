package ru.welreza.android.domain.model.sendpackage

/**
 * Suggested address strings for a typed input, plus an optional recipient-by-phone match.
 */
data class AddressSuggestions(
  val inputAddress: String,
  val outputAddressSuggestions: List<String>,
  val inputAsAddress: Boolean,
  val human: RecipientByPhoneSuggestion?
)
