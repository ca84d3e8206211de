/*
 * Extends the base post office with its nearest office, its phones and its service groups.
 * Equality and hashing first defer to the base class for the shared fields and then add these
 * three, so two details match only when the base comparison and all three detail fields agree.
 */
package ru.welreza.android.domain.model.po;

import java.util.List;

public class PostOfficeDetail extends BasePostOffice {
    private PostOfficeShort mNearestPostOffice;
    private List<PostPhone> mPhones;
    private List<PostServiceGroup> mServiceGroups;

    public PostOfficeShort getNearestPostOffice() {
        return mNearestPostOffice;
    }

    public void setNearestPostOffice(PostOfficeShort nearestPostOffice) {
        mNearestPostOffice = nearestPostOffice;
    }

    public List<PostPhone> getPhones() {
        return mPhones;
    }

    public void setPhones(List<PostPhone> phones) {
        mPhones = phones;
    }

    public List<PostServiceGroup> getServiceGroups() {
        return mServiceGroups;
    }

    public void setServiceGroups(List<PostServiceGroup> serviceGroups) {
        mServiceGroups = serviceGroups;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The base equals repeats the class check and compares the base fields, so a mismatch
        // there ends the comparison early.
        if (!super.equals(o)) return false;

        PostOfficeDetail that = (PostOfficeDetail) o;

        // The nearest office is compared through PostOfficeShort.equals, which also covers that
        // office's own base fields.
        if (mNearestPostOffice != null ? !mNearestPostOffice.equals(that.mNearestPostOffice) : that.mNearestPostOffice != null)
            return false;
        if (mPhones != null ? !mPhones.equals(that.mPhones) : that.mPhones != null) return false;
        return mServiceGroups != null ? mServiceGroups.equals(that.mServiceGroups) : that.mServiceGroups == null;

    }

    @Override
    public int hashCode() {
        // Starts from the base hash so the detail fields are mixed in on top with the same 31
        // multiplier.
        int result = super.hashCode();
        result = 31 * result + (mNearestPostOffice != null ? mNearestPostOffice.hashCode() : 0);
        result = 31 * result + (mPhones != null ? mPhones.hashCode() : 0);
        result = 31 * result + (mServiceGroups != null ? mServiceGroups.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints only the three detail fields; base fields such as the postal code do not appear.
        return "PostOfficeDetail{" +
                "mNearestPostOffice=" + mNearestPostOffice +
                ", mPhones=" + mPhones +
                ", mServiceGroups=" + mServiceGroups +
                '}';
    }
}
