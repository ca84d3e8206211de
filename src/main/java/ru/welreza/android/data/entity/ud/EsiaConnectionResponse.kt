package ru.welreza.android.data.entity.ud

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * With every field defaulted, a missing needRenaming reads as true, names as empty.
 */
data class EsiaConnectionResponse(
    // ФИО из госуслуг
    @SerializedName("esiaName")
    val esiaName: String = "",
    // Необходимо ли переименовать ФИО
    @SerializedName("needRenaming")
    val needRenaming: Boolean = true,
    // ФИО, привязанное к порталу
    @SerializedName("portalName")
    val portalName: String = ""
) : Serializable
