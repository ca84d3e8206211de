/*
 * Gson-mapped error payload that adds message, subCode, userInfo and title to what it inherits.
 * equals and hashCode apply the parent's desc-based result first, then each own field null-safely.
 * Two errors match only when desc and all four own fields agree.
 */
package ru.welreza.android.data.entity.error;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import ru.welreza.entities.ud.UserInfoEntity;

public class MobileApiDetailErrorEntity extends MobileApiErrorEntity {
    @SerializedName("message")
    @Nullable
    private String mMessage;

    /**
     * This is a primitive int, so a subCode absent from the JSON leaves 0 instead of null.
     */
    @SerializedName("subCode")
    private int mSubCode;

    @SerializedName("userInfo")
    @Nullable
    private UserInfoEntity mUserInfo;

    @SerializedName("title")
    @Nullable
    private String mTitle;

    public String getMessage() {
        return mMessage;
    }

    public int getSubCode() {
        return mSubCode;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the getClass comparison, a plain MobileApiErrorEntity never equals this
        // subclass, even when desc matches.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        MobileApiDetailErrorEntity that = (MobileApiDetailErrorEntity) o;

        if (mSubCode != that.mSubCode) return false;
        if (mUserInfo != null ? !mUserInfo.equals(that.mUserInfo) : that.mUserInfo != null) return false;
        if (mTitle != null ? !mTitle.equals(that.mTitle) : that.mTitle != null) return false;
        return !(mMessage != null ? !mMessage.equals(that.mMessage) : that.mMessage != null);

    }

    public UserInfoEntity getUserInfo() {
        return mUserInfo;
    }

    @Override
    public int hashCode() {
        // Starts from the parent's desc hash and multiplies by 31 before adding each field. For
        // example, desc null and subCode 5 with the rest null gives 5, then 155, 4805 and finally
        // 148955.
        int result = super.hashCode();
        result = 31 * result + mSubCode;
        result = 31 * result + (mUserInfo != null ? mUserInfo.hashCode() : 0);
        result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
        result = 31 * result + (mMessage != null ? mMessage.hashCode() : 0);
        return result;
    }
}
