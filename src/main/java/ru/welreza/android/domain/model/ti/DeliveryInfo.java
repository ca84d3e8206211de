/*
 * Mutable holder of a delivery address and a phone number, both strings that may be null. equals
 * and hashCode use both fields null-safely, so two instances with the same address and phone are
 * equal and share a hash.
 */
package ru.welreza.android.domain.model.ti;

/**
 * Информация о доставке
 */

public class DeliveryInfo {

    // Адрес
    private String mAddress;
    // Телефон
    private String mPhone;

    public DeliveryInfo() {
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeliveryInfo that = (DeliveryInfo) o;

        if (mAddress != null ? !mAddress.equals(that.mAddress) : that.mAddress != null)
            return false;
        return mPhone != null ? mPhone.equals(that.mPhone) : that.mPhone == null;

    }

    @Override
    public int hashCode() {
        // With both fields null the result is 0; with only a phone set it equals that phone's
        // hashCode, since the address part 0 times 31 stays 0.
        int result = mAddress != null ? mAddress.hashCode() : 0;
        result = 31 * result + (mPhone != null ? mPhone.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DeliveryInfo{" +
                "mAddress='" + mAddress + '\'' +
                ", mPhone='" + mPhone + '\'' +
                '}';
    }

}
