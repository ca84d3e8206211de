/*
 * Describes one foreign country that Gson parses from JSON, with a numeric id, the codeA2 and
 * codeA3 strings, and the nameRus and nameEng fields.
 */
package ru.welreza.entities.sendpackage.foreign

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ForeignCountry(
    @SerializedName("id") val id: Int,
    @SerializedName("codeA2") val codeA2: String,
    @SerializedName("codeA3") val codeA3: String,
    @SerializedName("nameRus") val nameRus: String,
    @SerializedName("nameEng") val nameEng: String
):Serializable
