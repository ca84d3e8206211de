/*
 * Names one group of services offered by an office, identified by an int id plus a name, both of
 * which count in equality and hashing.
 */
package ru.welreza.android.domain.model.po;

public class PostServiceGroup {
    private int mServiceGroupPostId;
    private String mServiceGroupName;

    public int getServiceGroupPostId() {
        return mServiceGroupPostId;
    }

    public void setServiceGroupPostId(int serviceGroupPostId) {
        mServiceGroupPostId = serviceGroupPostId;
    }

    public String getServiceGroupName() {
        return mServiceGroupName;
    }

    public void setServiceGroupName(String serviceGroupName) {
        mServiceGroupName = serviceGroupName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PostServiceGroup that = (PostServiceGroup) o;

        // Ids are compared first; the name decides only when the ids match, and two null names
        // count as equal.
        if (mServiceGroupPostId != that.mServiceGroupPostId) return false;
        return mServiceGroupName != null ?
                mServiceGroupName.equals(that.mServiceGroupName) :
                that.mServiceGroupName == null;

    }

    @Override
    public int hashCode() {
        // Seeds the hash with the id itself, so id 5 with a null name gives 5 * 31 + 0 = 155.
        int result = mServiceGroupPostId;
        result = 31 * result + (mServiceGroupName != null ? mServiceGroupName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PostServiceGroup{" +
                "mServiceGroupPostId=" + mServiceGroupPostId +
                ", mServiceGroupName='" + mServiceGroupName + '\'' +
                '}';
    }
}
