/*
 * Carries a complaint's id and text as Gson reads them into the private fields. Equality and hash
 * cover both fields, so two complaints match only when id and text both match.
 */
package ru.welreza.android.data.entity.ti;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One complaint nested in a tracked item (Gson JSON, stored in the item's complaints column).
 */
public class TrackedItemComplaintEntity {
    @SerializedName("id")
    private String mId;
    @SerializedName("text")
    private String mText;

    public String getId() {
        return mId;
    }

    public String getText() {
        return mText;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final TrackedItemComplaintEntity that = (TrackedItemComplaintEntity) o;
        return Objects.equals(mId, that.mId) && Objects.equals(mText, that.mText);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields that equals compares, so equal complaints always share a
        // hash.
        return Objects.hash(mId, mText);
    }
}
