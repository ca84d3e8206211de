/*
 * Holds one support phone number that Gson fills from the "supportPhone" JSON field, with
 * equality, hash and text form all based on that one value.
 */
package ru.welreza.android.data.entity.ma;

import com.google.gson.annotations.SerializedName;

public class SettingsEntity {

    @SerializedName("supportPhone")
    String mSupportPhone;

    public String getSupportPhone() {
        return mSupportPhone;
    }

    public void setSupportPhone(String supportPhone) {
        mSupportPhone = supportPhone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SettingsEntity that = (SettingsEntity) o;

        // Two instances whose phones are both null count as equal, and hashCode gives 0 for a null
        // phone, so equal instances always share a hash.
        return mSupportPhone != null ? mSupportPhone.equals(that.mSupportPhone) : that.mSupportPhone == null;

    }

    @Override
    public int hashCode() {
        return mSupportPhone != null ? mSupportPhone.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SettingsEntity{" +
                "mSupportPhone='" + mSupportPhone + '\'' +
                '}';
    }
}
