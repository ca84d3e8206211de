/*
 * Holds settings for one item: title, description, MIME type, an int visibility code and a
 * destination Uri, each set and read through plain accessors. equals and hashCode cover the same
 * five fields, and two null fields count as equal. A bundle can serve as a map key or set member
 * only while no setter is called on it.
 */
package ru.welreza.android.data.http.request;

import android.net.Uri;

public class RequestBundle {

    private String mTitle;

    private String mDescription;

    private String mMimeType;

    /**
     * Starts at 0 when never set, and is compared as a raw int.
     */
    private int mNotificationVisibility;

    private Uri mDestinationUri;

    public String getDescription() {
        return mDescription;
    }

    public Uri getDestinationUri() {
        return mDestinationUri;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public int getNotificationVisibility() {
        return mNotificationVisibility;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // instanceof also accepts subclasses, so a subclass instance can equal a plain
        // RequestBundle.
        if (!(obj instanceof RequestBundle)) return false;

        RequestBundle that = (RequestBundle) obj;

        if(mNotificationVisibility != that.mNotificationVisibility) return false;
        // Each field check treats two nulls as equal and null against non-null as different; the
        // first mismatch returns false.
        if(mTitle != null ? !mTitle.equals(that.mTitle) : that.mTitle != null) return false;
        if(mDescription != null ? !mDescription.equals(that.mDescription) : that.mDescription != null) return false;
        if(mMimeType != null ? !mMimeType.equals(that.mMimeType) : that.mMimeType != null) return false;
        // The last check is negated twice, so it returns true only when the Uris are equal or both
        // null.
        return !(mDestinationUri != null ? !mDestinationUri.equals(that.mDestinationUri) : that.mDestinationUri != null);

    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setDestinationUri(Uri destinationUri) {
        mDestinationUri = destinationUri;
    }

    public void setMimeType(String mimeType) {
        mMimeType = mimeType;
    }

    public void setNotificationVisibility(int notificationVisibility) {
        mNotificationVisibility = notificationVisibility;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public int hashCode() {
        // Mixes the five fields in the same order with multiplier 31, so equal bundles get equal
        // hashes; with all fields null and visibility 0 every step gives 0, so the hash is 0.
        int result = mTitle != null ? mTitle.hashCode() : 0;
        result = 31 * result + (mDescription != null ? mDescription.hashCode() : 0);
        result = 31 * result + (mMimeType != null ? mMimeType.hashCode() : 0);
        result = 31 * result + mNotificationVisibility;
        result = 31 * result + (mDestinationUri != null ? mDestinationUri.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RequestBundle{" +
                "mTitle='" + mTitle + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mMimeType='" + mMimeType + '\'' +
                ", mNotificationVisibility=" + mNotificationVisibility +
                ", mDestinationUri=" + mDestinationUri +
                '}';
    }
}
