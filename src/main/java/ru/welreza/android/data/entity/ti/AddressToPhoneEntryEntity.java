/*
 * Carries an address and phone pair that Gson fills straight into the private fields, as there is
 * no constructor or setter. Equality and hash cover both fields, so lists of pairs compare element
 * by element.
 */
package ru.welreza.android.data.entity.ti;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One address and the phone it was delivered to, nested in a tracked item's delivery (Gson JSON).
 */
public class AddressToPhoneEntryEntity {
    @SerializedName("address")
    private String mAddress;
    @SerializedName("phone")
    private String mPhone;

    public String getAddress() {
        return mAddress;
    }

    public String getPhone() {
        return mPhone;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final AddressToPhoneEntryEntity that = (AddressToPhoneEntryEntity) o;
        // Objects.equals counts two nulls as equal, so two pairs that both lack the same JSON key
        // still match.
        return Objects.equals(mAddress, that.mAddress) && Objects.equals(mPhone, that.mPhone);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mAddress, mPhone);
    }
}
