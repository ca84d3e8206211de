/*
 * Lists the document fields that recognition can return, each holding a key string used to look a
 * constant up. findByKey and toString both use that key, while Gson maps constants by their
 * SerializedName text, so the two namings sit side by side.
 */
package ru.fenbelix.imagerecognition.content.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * Each constant's key comes from its constructor and is what toString returns, not the SerializedName.
 * Several constants share the same key.
 */
public enum DocAttribute {

    /**
     * For most constants the SerializedName and key are equal; PAYER_INN ("inn" against
     * "payerInn") and NDS_EXISTENCE differ, so JSON text and findByKey input are not
     * interchangeable for them.
     */
    @SerializedName("bic") BENEFICIARY_BIC("bic"),
    @SerializedName("payeeAccountNumber") BENEFICIARY_ACCOUNT_NUMBER("payeeAccountNumber"),
    @SerializedName("payeeInn") BENEFICIARY_INN("payeeInn"),
    @SerializedName("inn") PAYER_INN("payerInn"),
    /**
     * The key repeats BENEFICIARY_INN's, which is declared earlier, so findByKey("payeeInn")
     * returns BENEFICIARY_INN and never this constant or JURIDICAL_INN.
     */
    @SerializedName("payeeInn") PHYSICAL_INN("payeeInn"),
    @SerializedName("payeeInn") JURIDICAL_INN("payeeInn"),
    @SerializedName("payeeName") BENEFICIARY_NAME("payeeName"),
    @SerializedName("payeeKpp") BENEFICIARY_KPP("payeeKpp"),
    @SerializedName("purpose") PAYMENT_PURPOSE("purpose"),
    @SerializedName("amount") AMOUNT("amount"),
    @SerializedName("kbk") BCC("kbk"),
    @SerializedName("oktmo") OKTMO("oktmo"),
    @SerializedName("payerName") PAYER_NAME("payerName"),
    @SerializedName("uin") UIN("uin"),
    @SerializedName("period") TAX_PERIOD("period"),
    @SerializedName("docnum") DOCUMENT_PAYMENT_NUMBER("docnum"),
    @SerializedName("docdate") DOCUMENT_PAYMENT_DATE("docdate"),
    @SerializedName("generic") ANY("generic"),
    @SerializedName("fullText") TEXT("fullText"),
    @SerializedName("bankName") BANK_NAME("bankName"),
    @SerializedName("bankCorrAcnt") BANK_CORRESPONDING_ACCOUNT("bankCorrAcnt"),
    @SerializedName("ndsExistence") NDS_EXISTENCE("ndsExsistence"),
    @SerializedName("passportFirstName") PASSPORT_FIRST_NAME("passportFirstName"),
    @SerializedName("passportLastName") PASSPORT_LAST_NAME("passportLastName"),
    @SerializedName("passportPatronymic") PASSPORT_PATRONYMIC("passportPatronymic"),
    @SerializedName("passportBirthDate") PASSPORT_BIRTH_DATE("passportBirthDate"),
    @SerializedName("passportSeries") PASSPORT_SERIES("passportSeries"),
    @SerializedName("passportNumber") PASSPORT_NUMBER("passportNumber"),
    @SerializedName("passportIssuer") PASSPORT_ISSUER("passportIssuer"),
    @SerializedName("passportIssueDate") PASSPORT_ISSUE_DATE("passportIssueDate"),
    @SerializedName("passportIssuerCode") PASSPORT_ISSUER_CODE("passportIssuerCode"),
    @SerializedName("passportBirthPlace") PASSPORT_BIRTH_PLACE("passportBirthPlace"),
    @SerializedName("snils") SNILS("snils"),
    @SerializedName("periodOrCustomsCode107") PERIOD_OR_CUSTOMS_CODE("periodOrCustomsCode107"),
    @SerializedName("number108") DOC_NUMBER("number108"),
    @SerializedName("date109") DOC_DATE("date109"),
    @SerializedName("payerStatus101") PAYER_STATUS("payerStatus101"),
    @SerializedName("reason106") REASON("reason106"),
    @SerializedName("payerDocType") PAYER_DOC_TYPE("payerDocType")

    ;

    private final String mKey;

    DocAttribute(String key) {
        mKey = key;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose key equals the
     * argument, or null when none does; a null key also yields null because equals(null) is false.
     * Example: findByKey("amount") gives AMOUNT, while findByKey("AMOUNT") gives null since
     * constant names are not compared.
     */
    public static DocAttribute findByKey(String key) {
        for (DocAttribute docAttribute : values()) {
            if (docAttribute.toString().equals(key)) {
                return docAttribute;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return mKey;
    }
}
