/*
 * Lists the sending categories. Each constant's SerializedName equals its id, so Gson reads and
 * writes the same string that id exposes.
 */
package ru.welreza.entities.sendpackage.foreign

import com.google.gson.annotations.SerializedName

/**
 * id repeats the JSON name so that code can use the string directly. If one changes without the
 * other, the two disagree.
 */
enum class SendingCategoryId(val id: String){
    @SerializedName("present") CATEGORY_PRESENT("present"),
    @SerializedName("documents") CATEGORY_DOCUMENTS("documents"),
    @SerializedName("sale") CATEGORY_SALE("sale"),
    @SerializedName("commercialExample") CATEGORY_COMMERCIAL_EXAMPLE("commercialExample"),
    @SerializedName("sendBack") CATEGORY_SEND_BACK("sendBack"),
    @SerializedName("other") CATEGORY_OTHER("other")
}
