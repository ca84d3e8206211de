/*
 * Gson target for a response that nests one detailed office under the "office" key. It only
 * carries that one nullable field and bases equality and hashing on it.
 */
package ru.welreza.android.data.entity.po;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import javax.inject.Singleton;

@Singleton
public final class PostOfficeDetailWrapperEntity {

    /**
     * Null when the response has no "office" key or its value is JSON null, so callers must check
     * the getter's result before using it.
     */
    @SerializedName("office")
    @Nullable
    private PostOfficeDetailEntity mOffice;

    @Nullable
    public PostOfficeDetailEntity getOffice() {
        return mOffice;
    }

    public void setOffice(@Nullable PostOfficeDetailEntity office) {
        mOffice = office;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PostOfficeDetailWrapperEntity that = (PostOfficeDetailWrapperEntity) o;

        // Two wrappers with no office are equal, and a null office hashes to 0.
        return mOffice != null ? mOffice.equals(that.mOffice) : that.mOffice == null;

    }

    @Override
    public int hashCode() {
        return mOffice != null ? mOffice.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "PostOfficeDetailWrapperEntity{" +
                "mOffice=" + mOffice +
                '}';
    }
}
