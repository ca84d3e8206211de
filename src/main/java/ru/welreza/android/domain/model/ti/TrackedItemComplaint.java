/*
 * Stores one complaint attached to a TrackedItem as a mutable id and text pair, with value
 * equality and hashing over both fields.
 */
package ru.welreza.android.domain.model.ti;

public class TrackedItemComplaint {
    private String mId;
    private String mText;

    public TrackedItemComplaint() {
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TrackedItemComplaint that = (TrackedItemComplaint) o;

        // Both fields are compared null-safely, so two complaints with null id and null text are
        // equal.
        if (mId != null ? !mId.equals(that.mId) : that.mId != null) return false;
        return mText != null ? mText.equals(that.mText) : that.mText == null;
    }

    @Override
    public int hashCode() {
        // Example: id "a" (hash 97) with a null text gives 97 * 31 + 0 = 3007.
        int result = mId != null ? mId.hashCode() : 0;
        result = 31 * result + (mText != null ? mText.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TrackedItemComplaint{" +
                "mId='" + mId + '\'' +
                ", mText='" + mText + '\'' +
                '}';
    }
}
