/*
 * Holds a full name, address and postal code for pre-filling forms. All three are nullable strings
 * set through plain setters, and equals, hashCode and toString cover all of them.
 */
package ru.welreza.android.domain.model.blanks;

/**
 * Автозаполнение для имени, фамилии и отчества, адреса и индекса.
 */
public class NameAutoFill {

    private String fullName;
    private String address;
    private String postalCode;

    public String getAddress() {
        return address;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance equal a NameAutoFill with the same fields, unlike a
        // getClass check.
        if (!(o instanceof NameAutoFill)) return false;
        NameAutoFill that = (NameAutoFill) o;
        if (fullName != null ? !fullName.equals(that.fullName) : that.fullName != null)
            return false;
        if (address != null ? !address.equals(that.address) : that.address != null)
            return false;
        return postalCode != null ? postalCode.equals(that.postalCode) : that.postalCode == null;

    }

    @Override
    public int hashCode() {
        // With all fields null the hash is 0. With only postalCode set it is simply postalCode's
        // hash, because the earlier zero terms stay 0 after multiplying by 31.
        int result = fullName != null ? fullName.hashCode() : 0;
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (postalCode != null ? postalCode.hashCode() : 0);
        return result;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    @Override
    public String toString() {
        // A null field prints as 'null' inside the quotes.
        return "NameAutoFill{" +
                "mFullName='" + fullName + '\'' +
                ", mAddress='" + address + '\'' +
                ", mPostalCode='" + postalCode + '\'' +
                '}';
    }
}
