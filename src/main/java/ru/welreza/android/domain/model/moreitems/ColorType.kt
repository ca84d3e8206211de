/*
 * Lists the colour names a MoreItem's tint_icon may hold, each tied by @SerializedName to the
 * exact JSON string Gson reads and writes.
 */
package ru.welreza.android.domain.model.moreitems

import com.google.gson.annotations.SerializedName

enum class ColorType {
    /**
     * Gson matches incoming strings against these annotations, and a string not listed here
     * deserializes to null.
     */
    @SerializedName("Xenon") XENON,
    @SerializedName("Dufroid") DUFROID,
    @SerializedName("Fantome") FANTOME,
    @SerializedName("Sky") SKY,
    @SerializedName("Skylight") SKYLIGHT,
    @SerializedName("Cabernet") CABERNET,
    @SerializedName("Flamingo") FLAMINGO,
    @SerializedName("Jardin") JARDIN,
    @SerializedName("Citron") CITRON,
    @SerializedName("Sauvignon") SAUVIGNON,
    @SerializedName("Choufleur") CHOUFLEUR,
    @SerializedName("Mandarin") MANDARIN,
    @SerializedName("Cellulose") CELLULOSE,
    @SerializedName("Carbon") CARBON,
    @SerializedName("Membrane") MEMBRANE,
    @SerializedName("Asphalt") ASPHALT,
    /**
     * Gson uses only the annotated string, so the constant's own spelling has no effect on the
     * JSON form.
     */
    @SerializedName("Plastique") PLASTIGUE,
    @SerializedName("Stone") STONE,
    @SerializedName("Steel") STEEL,
    @SerializedName("Divider") DIVIDER,
    @SerializedName("Paper") PAPER,
    @SerializedName("Context") CONTEXT,
    @SerializedName("Blanc") BLANC,
    @SerializedName("Obsidian") OBSIDIAN,
    @SerializedName("Cotton") COTTON
}
