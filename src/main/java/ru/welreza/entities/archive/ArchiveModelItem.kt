package ru.welreza.entities.archive

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Модель статуса из архивного ШПИ
 */
data class ArchiveModelItem(
    /**
     * Этап отправления ШПИ
     */
    @SerializedName("statusGroup")
    val statusGroup: String,

    /**
     * Приоритетность текущего этапа ШПИ
     */
    @SerializedName("sortOrderWeight")
    val sortOrderWeight: String,

    /**
     * Точный этап отправления ШПИ
     */
    @SerializedName("actualStatusGroup")
    val actualStatusGroup: String? = null,
) : Serializable
