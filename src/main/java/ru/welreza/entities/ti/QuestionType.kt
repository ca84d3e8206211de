/*
 * Answer kinds Gson reads from lowercase strings; any other string reads as null.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName

enum class QuestionType {

    @SerializedName("boolean")
    BOOLEAN,

    @SerializedName("thumb")
    THUMB,

    @SerializedName("star")
    STAR,

    @SerializedName("string")
    STRING;

}
