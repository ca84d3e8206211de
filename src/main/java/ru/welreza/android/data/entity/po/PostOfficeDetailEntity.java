/*
 * Full post office record: every base field plus the nearest other office, a phone list and a list
 * of service groups. Gson fills both the inherited and the new fields from the same JSON object.
 * equals and hashCode first check the base fields through super and then the three fields added
 * here, and toString prints the new fields before the base text.
 */
package ru.welreza.android.data.entity.po;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostOfficeDetailEntity extends BasePostOfficeEntity {

    /**
     * The JSON key "nearestPostOfficeDetail" differs from the field and accessor names, so
     * renaming the key must be done in the annotation and not in the field name.
     */
    @SerializedName("nearestPostOfficeDetail")
    private PostOfficeListItemEntity mNearestPostOffice;

    /**
     * Null when the key is absent and empty when the JSON array is empty; equals tells these two
     * cases apart.
     */
    @SerializedName("phones")
    private List<PostPhoneEntity> mPhones;

    @SerializedName("serviceGroups")
    private List<PostServiceGroupEntity> mServiceGroups;

    public PostOfficeListItemEntity getNearestPostOffice() {
        return mNearestPostOffice;
    }

    public void setNearestPostOffice(PostOfficeListItemEntity nearestPostOffice) {
        mNearestPostOffice = nearestPostOffice;
    }

    public List<PostPhoneEntity> getPhones() {
        return mPhones;
    }

    public void setPhones(List<PostPhoneEntity> phones) {
        mPhones = phones;
    }

    public List<PostServiceGroupEntity> getServiceGroups() {
        return mServiceGroups;
    }

    public void setServiceGroups(List<PostServiceGroupEntity> serviceGroups) {
        mServiceGroups = serviceGroups;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // super.equals compares every base field, so the cast and field checks that follow run
        // only when the inherited data already match.
        if (!super.equals(o)) return false;

        PostOfficeDetailEntity that = (PostOfficeDetailEntity) o;

        return (mNearestPostOffice != null ? mNearestPostOffice.equals(that.mNearestPostOffice) : that.mNearestPostOffice == null)
                && (mPhones != null ? mPhones.equals(that.mPhones) : that.mPhones == null)
                && (mServiceGroups != null ? mServiceGroups.equals(that.mServiceGroups) : that.mServiceGroups == null);

    }

    @Override
    public int hashCode() {
        // Starting from the base hash keeps hashCode consistent with equals, which also checks the
        // base fields first.
        int result = super.hashCode();
        result = 31 * result + (mNearestPostOffice != null ? mNearestPostOffice.hashCode() : 0);
        result = 31 * result + (mPhones != null ? mPhones.hashCode() : 0);
        result = 31 * result + (mServiceGroups != null ? mServiceGroups.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Subclass fields come first and the base class text follows after the closing brace.
        return "PostOfficeDetailEntity{" +
                "mNearestPostOffice=" + mNearestPostOffice +
                ", mPhones=" + mPhones +
                ", mServiceGroups=" + mServiceGroups +
                "} " + super.toString();
    }
}
