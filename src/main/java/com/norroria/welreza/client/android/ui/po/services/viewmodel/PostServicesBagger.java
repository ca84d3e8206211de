/*
 * Converts a list of PostService to and from a Parcel by hand. The list is written as a count
 * followed by name, code and groupId for each item. read rebuilds new PostService objects in that
 * same order.
 */
package com.norroria.welreza.client.android.ui.po.services.viewmodel;

import android.os.Parcel;

import com.hannesdorfmann.parcelableplease.ParcelBagger;

import java.util.ArrayList;
import java.util.List;

import ru.welreza.android.domain.model.po.PostService;

public class PostServicesBagger implements ParcelBagger<List<PostService>> {

    @Override
    public List read(Parcel source) {
        int size = source.readInt();
        List<PostService> services;

        // A count of -1 is the marker for a null list, so null and an empty list (count 0) stay
        // distinct.
        if (size == -1) {
            services = null;
        } else {
            services = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                PostService service = new PostService();
                service.setName(source.readString());
                service.setCode(source.readString());
                service.setGroupId(source.readInt());
                services.add(service);
            }
        }

        return services;
    }

    @Override
    public void write(List<PostService> services, Parcel dest, int flags) {
        if (services == null) {
            dest.writeInt(-1);
            return;
        }

        dest.writeInt(services.size());
        // Each element is dereferenced directly, so every element must be non-null.
        for (PostService service : services) {
            dest.writeString(service.getName());
            dest.writeString(service.getCode());
            dest.writeInt(service.getGroupId());
        }
    }

}
