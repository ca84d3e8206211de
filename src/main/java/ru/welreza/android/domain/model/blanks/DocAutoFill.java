/*
 * Holds identity-document fields used to pre-fill forms: the document type plus a serial, number,
 * issue date and issuer, all optional strings. Getters and setters give plain mutable access.
 * equals and hashCode compare every field, counting null as a value.
 */
package ru.welreza.android.domain.model.blanks;

/**
 * Автозаполнение документа для разных видов бланков
 */
public class DocAutoFill {

    private DocumentType mDocumentType;
    private String mDocumentSerial;
    private String mDocumentNumber;
    /**
     * Kept as free text; no date format is parsed or checked here.
     */
    private String mDocumentIssueDate;
    private String mDocumentIssuer;

    public String getDocumentIssueDate() {
        return mDocumentIssueDate;
    }

    public String getDocumentIssuer() {
        return mDocumentIssuer;
    }

    public String getDocumentNumber() {
        return mDocumentNumber;
    }

    public String getDocumentSerial() {
        return mDocumentSerial;
    }

    public DocumentType getDocumentType() {
        return mDocumentType;
    }

    public void setDocumentIssueDate(String documentIssueDate) {
        mDocumentIssueDate = documentIssueDate;
    }

    public void setDocumentIssuer(String documentIssuer) {
        mDocumentIssuer = documentIssuer;
    }

    public void setDocumentNumber(String documentNumber) {
        mDocumentNumber = documentNumber;
    }

    public void setDocumentSerial(String documentSerial) {
        mDocumentSerial = documentSerial;
    }

    public void setDocumentType(DocumentType documentType) {
        mDocumentType = documentType;
    }

    @Override
    public String toString() {
        return "DocAutoFill{" +
                "mDocumentType=" + mDocumentType +
                ", mDocumentSerial='" + mDocumentSerial + '\'' +
                ", mDocumentNumber='" + mDocumentNumber + '\'' +
                ", mDocumentIssueDate='" + mDocumentIssueDate + '\'' +
                ", mDocumentIssuer='" + mDocumentIssuer + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // DocAutoFill, even when all fields match.
        if (o == null || getClass() != o.getClass()) return false;

        DocAutoFill that = (DocAutoFill) o;

        // Each enum constant exists once in the JVM, so comparing references is enough.
        if (mDocumentType != that.mDocumentType) return false;
        // Each string check treats two nulls as equal and a null against a non-null as different.
        if (mDocumentSerial != null ? !mDocumentSerial.equals(that.mDocumentSerial) : that.mDocumentSerial != null)
            return false;
        if (mDocumentNumber != null ? !mDocumentNumber.equals(that.mDocumentNumber) : that.mDocumentNumber != null)
            return false;
        if (mDocumentIssueDate != null ? !mDocumentIssueDate.equals(that.mDocumentIssueDate) : that.mDocumentIssueDate != null)
            return false;
        return mDocumentIssuer != null ? mDocumentIssuer.equals(that.mDocumentIssuer) : that.mDocumentIssuer == null;

    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the same fields as equals, with null counted as 0. With
        // only the type set, the result is the type's hash times 31^4, which is 923521, wrapping
        // on overflow. Enum hashes are identity-based, so the value may differ between process
        // runs.
        int result = mDocumentType != null ? mDocumentType.hashCode() : 0;
        result = 31 * result + (mDocumentSerial != null ? mDocumentSerial.hashCode() : 0);
        result = 31 * result + (mDocumentNumber != null ? mDocumentNumber.hashCode() : 0);
        result = 31 * result + (mDocumentIssueDate != null ? mDocumentIssueDate.hashCode() : 0);
        result = 31 * result + (mDocumentIssuer != null ? mDocumentIssuer.hashCode() : 0);
        return result;
    }
}
