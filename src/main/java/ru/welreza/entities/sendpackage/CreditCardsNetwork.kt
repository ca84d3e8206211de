package ru.welreza.entities.sendpackage

import com.google.gson.annotations.SerializedName

/** The saved bank cards, as cards.saved.list answers. */
data class CreditCardsNetwork(
    @SerializedName("cards") val cards: List<CreditCard>
)
