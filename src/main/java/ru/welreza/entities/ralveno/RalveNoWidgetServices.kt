/*
 * Two service lists from JSON; generalServices is declared non-null, while clientServices may be
 * null when the key is absent.
 */
package ru.welreza.entities.ralveno

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RalveNoWidgetServices(
        @SerializedName("generalServices")
        val generalServices: List<RalveNoWidgetService>,
        @SerializedName("clientServices")
        val clientServices: List<RalveNoWidgetService>?
) : Serializable
