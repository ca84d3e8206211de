/*
 * Plain data holder for one advertisement, filled by Gson from JSON whose keys are set by the
 * SerializedName annotations: duration, periodicity, url and redirectLink. Equality and hashing
 * cover all four fields.
 */
package ru.welreza.android.data.entity.advertisement;

import com.google.gson.annotations.SerializedName;

public class AdvertisementEntity {

    /**
     * The JSON key comes from the annotation, so renaming the field does not change which key is
     * read.
     */
    @SerializedName("duration")
    private float mDuration;

    @SerializedName("periodicity")
    private int mPeriodicity;

    @SerializedName("url")
    private String mUrl;

    @SerializedName("redirectLink")
    private String mRedirectLink;

    public float getDuration() {
        return mDuration;
    }

    public void setDuration(float duration) {
        mDuration = duration;
    }

    public int getPeriodicity() {
        return mPeriodicity;
    }

    public void setPeriodicity(int periodicity) {
        mPeriodicity = periodicity;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getRedirectLink() {
        return mRedirectLink;
    }

    public void setRedirectLink(String redirectLink) {
        mRedirectLink = redirectLink;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AdvertisementEntity that = (AdvertisementEntity) o;

        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return mPeriodicity == that.mPeriodicity
                && Float.compare(that.mDuration, mDuration) == 0
                && !(mUrl != null ? !mUrl.equals(that.mUrl) : that.mUrl != null)
                && !(mRedirectLink != null ? !mRedirectLink.equals(that.mRedirectLink) : that.mRedirectLink != null);
    }

    @Override
    public int hashCode() {
        int result = mUrl != null ? mUrl.hashCode() : 0;
        result = 31 * result + mPeriodicity;
        // -0.0f compares equal to +0.0f under !=, so both hash to 0. NaN gets canonical bits from
        // floatToIntBits, which keeps the hash in line with the Float.compare test in equals.
        result = 31 * result + (mDuration != +0.0f ? Float.floatToIntBits(mDuration) : 0);
        result = 31 * result + (mRedirectLink != null ? mRedirectLink.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AdvertisementEntity{" +
                "mUrl='" + mUrl + '\'' +
                ", mPeriodicity=" + mPeriodicity +
                ", mDuration=" + mDuration +
                ", mRedirectLink='" + mRedirectLink + '\'' +
                '}';
    }
}
