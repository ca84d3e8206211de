package ru.fenbelix.imagerecognition.content.model.response;

import serialization.JsonKey;

/**
 * Each constant's key comes from its constructor and is what toString returns, not the JsonKey.
 * Several constants share the same key.
 */
public enum DocAttribute {

    @JsonKey("bic") BENEFICIARY_BIC("bic"),
    @JsonKey("payeeAccountNumber") BENEFICIARY_ACCOUNT_NUMBER("payeeAccountNumber"),
    @JsonKey("payeeInn") BENEFICIARY_INN("payeeInn"),
    @JsonKey("inn") PAYER_INN("payerInn"),
    @JsonKey("payeeInn") PHYSICAL_INN("payeeInn"),
    @JsonKey("payeeInn") JURIDICAL_INN("payeeInn"),
    @JsonKey("payeeName") BENEFICIARY_NAME("payeeName"),
    @JsonKey("payeeKpp") BENEFICIARY_KPP("payeeKpp"),
    @JsonKey("purpose") PAYMENT_PURPOSE("purpose"),
    @JsonKey("amount") AMOUNT("amount"),
    @JsonKey("kbk") BCC("kbk"),
    @JsonKey("oktmo") OKTMO("oktmo"),
    @JsonKey("payerName") PAYER_NAME("payerName"),
    @JsonKey("uin") UIN("uin"),
    @JsonKey("period") TAX_PERIOD("period"),
    @JsonKey("docnum") DOCUMENT_PAYMENT_NUMBER("docnum"),
    @JsonKey("docdate") DOCUMENT_PAYMENT_DATE("docdate"),
    @JsonKey("generic") ANY("generic"),
    @JsonKey("fullText") TEXT("fullText"),
    @JsonKey("bankName") BANK_NAME("bankName"),
    @JsonKey("bankCorrAcnt") BANK_CORRESPONDING_ACCOUNT("bankCorrAcnt"),
    @JsonKey("ndsExistence") NDS_EXISTENCE("ndsExsistence"),
    @JsonKey("passportFirstName") PASSPORT_FIRST_NAME("passportFirstName"),
    @JsonKey("passportLastName") PASSPORT_LAST_NAME("passportLastName"),
    @JsonKey("passportPatronymic") PASSPORT_PATRONYMIC("passportPatronymic"),
    @JsonKey("passportBirthDate") PASSPORT_BIRTH_DATE("passportBirthDate"),
    @JsonKey("passportSeries") PASSPORT_SERIES("passportSeries"),
    @JsonKey("passportNumber") PASSPORT_NUMBER("passportNumber"),
    @JsonKey("passportIssuer") PASSPORT_ISSUER("passportIssuer"),
    @JsonKey("passportIssueDate") PASSPORT_ISSUE_DATE("passportIssueDate"),
    @JsonKey("passportIssuerCode") PASSPORT_ISSUER_CODE("passportIssuerCode"),
    @JsonKey("passportBirthPlace") PASSPORT_BIRTH_PLACE("passportBirthPlace"),
    @JsonKey("snils") SNILS("snils"),
    @JsonKey("periodOrCustomsCode107") PERIOD_OR_CUSTOMS_CODE("periodOrCustomsCode107"),
    @JsonKey("number108") DOC_NUMBER("number108"),
    @JsonKey("date109") DOC_DATE("date109"),
    @JsonKey("payerStatus101") PAYER_STATUS("payerStatus101"),
    @JsonKey("reason106") REASON("reason106"),
    @JsonKey("payerDocType") PAYER_DOC_TYPE("payerDocType")

    ;

    private final String mKey;

    DocAttribute(String key) {
        mKey = key;
    }

    /**
     * Matches on toString and the first declared constant wins. So "payeeInn" always yields
     * BENEFICIARY_INN, never PHYSICAL_INN or JURIDICAL_INN. A null or unknown key returns null.
     */
    public static DocAttribute findByKey(String key) {
        for (DocAttribute docAttribute : values()) {
            if (docAttribute.toString().equals(key)) {
                return docAttribute;
            }
        }
        return null;
    }

    /**
     * Because of this override, name() and toString() differ. Code that stores a constant by its
     * name, as the recognition activity does, must use name().
     */
    @Override
    public String toString() {
        return mKey;
    }
}
