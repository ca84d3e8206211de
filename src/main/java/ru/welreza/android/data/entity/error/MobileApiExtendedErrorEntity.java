/*
 * Gson-mapped error whose code is a string, adding title, message and a documentation URL to the
 * inherited desc. equals checks desc through the parent, then compares the four own fields
 * null-safely. hashCode mixes the same fields in the same order with the 31 multiplier, so equal
 * objects hash alike.
 */
package ru.welreza.android.data.entity.error;

import com.google.gson.annotations.SerializedName;

public class MobileApiExtendedErrorEntity extends BaseMobileApiErrorEntity {
    @SerializedName("code")
    private String mCode;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("message")
    private String mMessage;

    @SerializedName("documentationURL")
    private String mDocumentationUrl;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than getClass, so a subclass instance can pass this check. The
        // parent's equals then compares desc.
        if (!(o instanceof MobileApiExtendedErrorEntity)) return false;
        if (!super.equals(o)) return false;

        MobileApiExtendedErrorEntity that = (MobileApiExtendedErrorEntity) o;

        if (mCode != null ? !mCode.equals(that.mCode) : that.mCode != null) return false;
        if (mTitle != null ? !mTitle.equals(that.mTitle) : that.mTitle != null) return false;
        if (mMessage != null ? !mMessage.equals(that.mMessage) : that.mMessage != null) return false;
        return !(mDocumentationUrl != null
                ? !mDocumentationUrl.equals(that.mDocumentationUrl)
                : that.mDocumentationUrl != null);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (mCode != null ? mCode.hashCode() : 0);
        result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
        result = 31 * result + (mMessage != null ? mMessage.hashCode() : 0);
        result = 31 * result + (mDocumentationUrl != null ? mDocumentationUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The text lists only this class's fields; desc does not appear in it.
        return "MobileApiExtendedErrorEntity{"
                + "mCode='" + mCode + '\''
                + ", mTitle='" + mTitle + '\''
                + ", mMessage='" + mMessage + '\''
                + ", mDocumentationUrl='" + mDocumentationUrl + '\''
                + '}';
    }
}
