/*
 * Names options by the strings they use in JSON; each constant stores the same string in
 * optionString and in its SerializedName annotation, so Gson and direct reads of optionString
 * agree.
 */
package ru.welreza.entities.sendpackage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class OptionName(val optionString: String) : Serializable {
    /**
     * Keep the annotation and the constructor string equal, or Gson output and optionString will
     * differ.
     */
    @SerializedName("sms1")
    SMS_FROM("sms1"),

    @SerializedName("sms2")
    SMS_TO("sms2"),

    @SerializedName("sms-service")
    SMS_SERVICE("sms-service"),

    @SerializedName("value")
    VALUE("value"),

    @SerializedName("caution")
    CAUTION("caution"),

    @SerializedName("cash_on_delivery")
    CASH_ON_DELIVERY("cash_on_delivery"),

    @SerializedName("enclose")
    ENCLOSE("enclose"),

    @SerializedName("electronic_notification")
    ELECTRONIC_NOTIFICATION("electronic_notification"),

    /**
     * Several constants differ from their strings, for example EMS_DOCUMENTS maps to documents.
     */
    @SerializedName("documents")
    EMS_DOCUMENTS("documents"),

    @SerializedName("nondeclaration")
    WITHOUT_DECLARATION("nondeclaration"),

    @SerializedName("tnvad")
    TN_VAD_CODE_REQUIRED("tnvad"),

    @SerializedName("legal_electronic_notification")
    LEGAL_ELECTRONIC_NOTIFICATION("legal_electronic_notification")
}
