/*
 * Package-private base for error payloads read with Gson. It holds the shared desc field and gives
 * value equality based on it.
 */
package ru.welreza.android.data.entity.error;

import com.google.gson.annotations.SerializedName;

abstract class BaseMobileApiErrorEntity {
    @SerializedName("desc")
    private String mDesc;

    public String getDesc() {
        return mDesc;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseMobileApiErrorEntity)) return false;

        BaseMobileApiErrorEntity that = (BaseMobileApiErrorEntity) o;

        // Two null descs count as equal; otherwise String.equals decides. The instanceof check
        // lets subclass instances pass here.
        return !(mDesc != null ? !mDesc.equals(that.mDesc) : that.mDesc != null);

    }

    @Override
    public int hashCode() {
        return mDesc != null ? mDesc.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "BaseMobileApiErrorEntity{"
                + "mDesc='" + mDesc + '\''
                + '}';
    }
}
