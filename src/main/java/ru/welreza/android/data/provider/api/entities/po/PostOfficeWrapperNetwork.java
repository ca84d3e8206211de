/*
 * Wraps a single PostOffice that Gson reads from the "office" key. That key may be absent, which
 * leaves the office null. getOffice returns the stored value as it is, null included, and equality
 * and hashing follow it, so two empty wrappers are equal.
 */
package ru.welreza.android.data.provider.api.entities.po;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import javax.inject.Singleton;

import ru.welreza.entities.po.PostOffice;

@Singleton
public final class PostOfficeWrapperNetwork {
    @SerializedName("office")
    @Nullable
    private PostOffice mOffice;

    public PostOffice getOffice() {
        return mOffice;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Comparing against the class literal means only exact PostOfficeWrapperNetwork instances
        // can match.
        if (obj == null || PostOfficeWrapperNetwork.class != obj.getClass()) return false;
        PostOfficeWrapperNetwork other = (PostOfficeWrapperNetwork) obj;
        return mOffice != null ? mOffice.equals(other.mOffice) : other.mOffice == null;
    }

    @Override
    public int hashCode() {
        return mOffice != null ? mOffice.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "PostOfficeWrapperEntity{" +
                "mOffice=" + mOffice +
                '}';
    }
}
