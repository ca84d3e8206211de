/*
 * Holds a list of postal services for parcelling between Android components. A model is built
 * through Builder, which either takes a whole list or grows one name at a time. The result is
 * written and restored by PostServiceGroupViewModelParcelablePlease. The private no-argument
 * constructor exists so that CREATOR can make an empty instance for that helper to fill.
 */
package com.norroria.welreza.client.android.ui.po.services.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

import java.util.ArrayList;
import java.util.List;

import ru.welreza.android.domain.model.po.PostService;

@ParcelablePlease
public final class PostServiceGroupViewModel implements Parcelable {
    List services;


    public List getServices() {
        return services;
    }

    private PostServiceGroupViewModel() {
    }

    /** Builds a new {@link PostServiceGroupViewModel} instance. */
    public static final class Builder {
        private List services;

        public Builder setServices(List services) {
            this.services = services;

            return this;
        }
        public Builder addService(String name) {
            PostService item = new PostService();
            item.setName(name);

            // The list is copied on every add, so a list passed to setServices is never modified,
            // and a null start is handled. For example, setServices with a one-item list, then
            // addService("x"), yields a new two-item list while the original still has one item.
            services = services == null ? new ArrayList() : new ArrayList(services);
            services.add(item);

            return this;
        }

        public PostServiceGroupViewModel build() {
            return new PostServiceGroupViewModel(this);
        }

    }

    private PostServiceGroupViewModel(Builder builder) {
        // The model shares the builder's current list reference. Because addService swaps in a new
        // list, further adds on the same builder do not change a model already built.
        services = builder.services;
    }

    public static final Parcelable.Creator<PostServiceGroupViewModel> CREATOR = new Parcelable.Creator<PostServiceGroupViewModel>() {
        public PostServiceGroupViewModel createFromParcel(Parcel source) {
            PostServiceGroupViewModel target = new PostServiceGroupViewModel();
            PostServiceGroupViewModelParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public PostServiceGroupViewModel[] newArray(int size) {
            return new PostServiceGroupViewModel[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        PostServiceGroupViewModelParcelablePlease.writeToParcel(this, dest, flags);
    }
}
