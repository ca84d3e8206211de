package ru.welreza.android.domain.model.blanks;

/**
 * The registration address that blanks are filled with. The server's mapper sets it as the
 * registration address; the screens read it as the address.
 */
public class RegAddressAutoFill {

    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setRegistrationAddress(String registrationAddress) {
        this.address = registrationAddress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RegAddressAutoFill)) return false;
        RegAddressAutoFill that = (RegAddressAutoFill) o;
        return address != null ? address.equals(that.address) : that.address == null;
    }

    @Override
    public int hashCode() {
        return address != null ? address.hashCode() : 0;
    }
}
