/*
 * Gson-bound record of a service with its code, name and group id, exposed through getters.
 * Equality and hashing cover all three fields and are null-safe for both strings.
 */
package ru.welreza.android.data.provider.api.entities.po;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class PostServiceNetwork {
    @SerializedName("code")
    private String mCode;
    @SerializedName("name")
    private String mName;
    @SerializedName("groupId")
    private int mGroupId;

    public String getCode() {
        return mCode;
    }

    public int getGroupId() {
        return mGroupId;
    }

    public String getName() {
        return mName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PostServiceNetwork that = (PostServiceNetwork) o;

        if (mGroupId != that.mGroupId) return false;
        // A null code equals only another null code, so a missing code never throws here.
        if (mCode != null ? !mCode.equals(that.mCode) : that.mCode != null) return false;
        return mName != null ? mName.equals(that.mName) : that.mName == null;

    }

    @Override
    public int hashCode() {
        // Fields are hashed in the order code, name, group id; with a null code, a null name and
        // group id 5, this gives 0, then 0, then 5.
        int result = mCode != null ? mCode.hashCode() : 0;
        result = 31 * result + (mName != null ? mName.hashCode() : 0);
        result = 31 * result + mGroupId;
        return result;
    }

    @Override
    public String toString() {
        // The label reads PostServiceEntity rather than the class name, so log lines show that
        // name.
        return "PostServiceEntity{" +
                "mCode='" + mCode + '\'' +
                ", mName='" + mName + '\'' +
                ", mGroupId=" + mGroupId +
                '}';
    }
}
