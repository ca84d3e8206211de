/*
 * Holds a single token string that Gson fills from the "accessToken" JSON key, and compares
 * instances by that string alone.
 */
package ru.welreza.entities.ud;

import com.google.gson.annotations.SerializedName;

public class AccessTokenEntity {

    @SerializedName("accessToken")
    private String mAccessToken;

    public String getAccessToken() {
        return mAccessToken;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AccessTokenEntity that = (AccessTokenEntity) o;

        // Null-safe comparison: two entities with null tokens are equal, which matches hashCode
        // returning 0 for a null token.
        return mAccessToken != null ? mAccessToken.equals(that.mAccessToken) :
                that.mAccessToken == null;

    }

    @Override
    public int hashCode() {
        return mAccessToken != null ? mAccessToken.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "AuthenticationEntity{" +
                "mAccessToken='" + mAccessToken + '\'' +
                '}';
    }
}
