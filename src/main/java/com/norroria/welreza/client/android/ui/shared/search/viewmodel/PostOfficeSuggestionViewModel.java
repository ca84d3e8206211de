/*
 * Carries one post-office suggestion for display: postal code, address, the pochtomat flag and a
 * loading indicator. Both constructors are private, so instances come only from the nested Builder
 * or from CREATOR. The Builder collects values, and the private constructor copies them through
 * the Builder's static getters. The fields stay package-private so the parcel helper in this
 * package can read and write them directly.
 */
package com.norroria.welreza.client.android.ui.shared.search.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;
import com.norroria.welreza.client.android.ui.po.viewmodel.CurrentLoadingViewModel;

@ParcelablePlease
public final class PostOfficeSuggestionViewModel implements Parcelable {

    String address;
    CurrentLoadingViewModel loading;
    String postalCode;
    /**
     * The mapper sets this true only when the domain type is PostOfficeType.POCHTOMAT; it is false
     * otherwise, including for a Builder whose setter was never called.
     */
    boolean pochtomat;

    public String getAddress() {
        return address;
    }

    public CurrentLoadingViewModel getLoading() {
        return loading;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public boolean getPochtomat() {
        return pochtomat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        PostOfficeSuggestionViewModelParcelablePlease.writeToParcel(this, dest, flags);
    }

    /**
     * Android looks up this public static CREATOR field by name; it starts from the empty private
     * constructor and lets the helper fill every field.
     */
    public static final Creator<PostOfficeSuggestionViewModel> CREATOR = new Creator<PostOfficeSuggestionViewModel>() {
        public PostOfficeSuggestionViewModel createFromParcel(Parcel source) {
            PostOfficeSuggestionViewModel target = new PostOfficeSuggestionViewModel();
            PostOfficeSuggestionViewModelParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public PostOfficeSuggestionViewModel[] newArray(int size) {
            return new PostOfficeSuggestionViewModel[size];
        }
    };

    private PostOfficeSuggestionViewModel() {
        // for Parcelable only
    }


    /**
     * Copies all four values; a Builder setter left uncalled leaves its field null, or false for
     * pochtomat.
     */
    private PostOfficeSuggestionViewModel(Builder builder) {
        postalCode = Builder.getPostalCode(builder);
        address = Builder.getAddress(builder);
        pochtomat = Builder.getPochtomat(builder);
        loading = Builder.getLoading(builder);
    }

    public static final class Builder {

        private String postalCode;
        private String address;
        private boolean pochtomat;
        private CurrentLoadingViewModel loading;

        public Builder() {
        }

        /**
         * These package-private static getters let the outer constructor read the Builder's
         * private fields.
         */
        static String getPostalCode(Builder builder) {
            return builder.postalCode;
        }

        static String getAddress(Builder builder) {
            return builder.address;
        }

        static boolean getPochtomat(Builder builder) {
            return builder.pochtomat;
        }

        static CurrentLoadingViewModel getLoading(Builder builder) {
            return builder.loading;
        }

        public Builder setPostalCode(String postalCode) {
            this.postalCode = postalCode;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setPochtomat(boolean pochtomat) {
            this.pochtomat = pochtomat;
            return this;
        }

        public Builder setLoading(CurrentLoadingViewModel loading) {
            this.loading = loading;
            return this;
        }

        public PostOfficeSuggestionViewModel build() {
            return new PostOfficeSuggestionViewModel(this);
        }
    }
}
