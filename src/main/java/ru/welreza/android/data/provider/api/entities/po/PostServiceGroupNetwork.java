/*
 * Gson-bound description of one service group, holding its post id, name and optional description,
 * with value equality and hashing over all three fields. No getters or setters are declared, so
 * Gson fills the fields by reflection and the class itself reads them only in equals, hashCode and
 * toString.
 */
package ru.welreza.android.data.provider.api.entities.po;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class PostServiceGroupNetwork {
    @SerializedName("serviceGroupPostId")
    private int mServiceGroupPostId;
    @SerializedName("serviceGroupName")
    private String mServiceGroupName;
    @SerializedName("serviceGroupDescription")
    @Nullable
    private String mServiceGroupDescription;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PostServiceGroupNetwork that = (PostServiceGroupNetwork) o;

        if (mServiceGroupPostId != that.mServiceGroupPostId) return false;
        // The name is compared without a null check, so equals expects serviceGroupName to be
        // present; when this object's name is null, the call throws NullPointerException instead
        // of returning false.
        if (!mServiceGroupName.equals(that.mServiceGroupName)) return false;
        // The description is the one nullable field, so two groups whose descriptions are both
        // null still count as equal.
        return mServiceGroupDescription != null ? mServiceGroupDescription.equals(that.mServiceGroupDescription) : that.mServiceGroupDescription == null;

    }

    @Override
    public int hashCode() {
        int result = mServiceGroupPostId;
        // The name is hashed without a null check, matching equals, so a null name makes hashCode
        // throw as well.
        result = 31 * result + mServiceGroupName.hashCode();
        result = 31 * result + (mServiceGroupDescription != null ? mServiceGroupDescription.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PostServiceGroupNetwork{" +
                "mServiceGroupPostId=" + mServiceGroupPostId +
                ", mServiceGroupName='" + mServiceGroupName + '\'' +
                ", mServiceGroupDescription='" + mServiceGroupDescription + '\'' +
                '}';
    }
}
