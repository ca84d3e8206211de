package ru.welreza.entities.ti

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.joda.time.LocalDateTime
import ru.welreza.entities.gson.TrackedItemHistoryJsonAdapter
import ru.welreza.entities.po.HourTrafficEntity
import ru.welreza.entities.po.PostOffice

/**
 * The class-level JsonAdapter replaces Gson's reflective handling, so
 * TrackedItemHistoryJsonAdapter alone decides how this class is read and written.
 */
@JsonAdapter(TrackedItemHistoryJsonAdapter::class)
data class TrackedItemHistory(

    /**
     * Статус операции.
     */
    @SerializedName("operationStatus")
    val operationStatus: OperationStatus?,

    /**
     * Тип операции.
     */
    @SerializedName("operationType")
    val operationType: OperationType?,

    /**
     * Дата события.
     */
    @SerializedName("operationDate")
    val operationDate: LocalDateTime?,

    /**
     * Адрес места события.
     */
    @SerializedName("operationAddress")
    val operationAddress: String?,

    /**
     * Признак того, что информация об отделении есть.
     */
    @SerializedName("hasOperationOffice")
    val hasOperationOffice: Boolean,

    /**
     * Отделение, где произошла операция.
     */
    @SerializedName("operationOffice")
    val operationOffice: PostOffice?,

    /**
     * Индекс место события.
     */
    @SerializedName("operationOfficeIndex")
    val operationOfficeIndex: String?,

    /**
     * Код страны.
     */
    @SerializedName("countryCode")
    val countryCode: String?,

    /**
     * Масса отправления.
     */
    @SerializedName("itemMass")
    val itemMass: Int,

    /**
     * Имя изображения операции.
     */
    @SerializedName("imageName")
    val imageName: ImageName?,

    /**
     * Все доступные варианты описания операции (ключ - язык).
     */
    @SerializedName("operationText")
    val operationTexts: Map<String, String>,

    /**
     * Все доступные варианты описания статуса операции (ключ - язык).
     */
    @SerializedName("operationDescription")
    val operationDescriptions: Map<String, String>,

    /**
     * Загрузка отделения.
     */
    @SerializedName("currentLoad")
    val currentLoad: HourTrafficEntity?
) {

    /**
     * A null operationStatus is passed straight to OperationStatus.isArrived.
     */
    val isStatusFinal: Boolean
        get() = OperationStatus.isArrived(operationStatus)

    val isGiving: Boolean
        get() = OperationType.GIVING == operationType

    val isIdAssignment: Boolean
        get() = OperationType.ID_ASSIGNMENT == operationType

    /**
     * Возвращает текст статуса операции на переданном [language], по умолчанию - на Русском.
     * @param language Язык возвращаемого текста
     */
    fun getOperationDescription(language: String?): String? =
        if (operationDescriptions.containsKey(language)) {
            // A null or unlisted language falls back to the "ru" entry. The result is null if that
            // entry is missing too.
            operationDescriptions[language]
        } else {
            operationDescriptions["ru"]
        }

    /**
     * Возвращает текст операции на переданном [language], по умолчанию - на Русском.
     * @param language Язык возвращаемого текста
     */
    fun getOperationText(language: String?): String? =
        if (operationTexts.containsKey(language)) {
            // Same fallback to "ru" as getOperationDescription.
            operationTexts[language]
        } else {
            operationTexts["ru"]
        }


    /**
     * This empty companion lets extensions be declared on TrackedItemHistory.Companion.
     */
    companion object
}
