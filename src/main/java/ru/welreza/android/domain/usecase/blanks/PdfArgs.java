/*
 * Mutable holder for the values of a printable form: a person's name parts, phone, postal code and
 * address, the identity document's series, number, issuer and issue date, plus a printable flag.
 * Each field is set and read through its own plain accessor with no validation or conversion.
 * Strings are therefore stored exactly as given, including null, and the issue date stays a string
 * and is never parsed.
 */
package ru.welreza.android.domain.usecase.blanks;

public class PdfArgs {
    /**
     * False until setPrintable(true) is called, since a boolean field defaults to false.
     */
    private boolean printable;

    /**
     * Every string field starts as null and stays null unless its setter is called, so anything
     * reading these values must handle missing ones.
     */
    private String address;
    private String patronymic;
    private String firstName;
    private String surname;
    private String documentNumber;
    private String postalCode;
    private String documentIssueDate;
    private String documentSeries;
    private String documentIssuer;
    private String phone;

    public String getPatronymic() {
        return this.patronymic;
    }

    public String getSurname() {
        return this.surname;
    }

    public String getAddress() {
        return this.address;
    }

    public String getPostalCode() {
        return this.postalCode;
    }

    public String getDocumentIssueDate() {
        return this.documentIssueDate;
    }

    public String getDocumentIssuer() {
        return this.documentIssuer;
    }

    public String getDocumentSeries() {
        return this.documentSeries;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getDocumentNumber() {
        return this.documentNumber;
    }

    public String getPhone() {
        return this.phone;
    }

    public boolean isPrintable() {
        return this.printable;
    }

    public void setPatronymic(String patronymic) {
        this.patronymic = patronymic;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setDocumentIssueDate(String documentIssueDate) {
        this.documentIssueDate = documentIssueDate;
    }

    public void setDocumentIssuer(String documentIssuer) {
        this.documentIssuer = documentIssuer;
    }

    public void setDocumentSeries(String documentSeries) {
        this.documentSeries = documentSeries;
    }

    public void setPrintable(boolean printable) {
        this.printable = printable;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
