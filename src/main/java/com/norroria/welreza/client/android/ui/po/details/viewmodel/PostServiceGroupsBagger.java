/*
 * Converts a list of PostServiceGroup entities to and from an Android Parcel for parcelableplease.
 * write emits a count, or -1 for a null list, then one int and two strings per group; read
 * consumes them in that order and passes them to the three-argument constructor.
 */
package com.norroria.welreza.client.android.ui.po.details.viewmodel;

import android.os.Parcel;

import com.hannesdorfmann.parcelableplease.ParcelBagger;

import java.util.ArrayList;
import java.util.List;

import ru.welreza.entities.po.PostServiceGroup;

public final class PostServiceGroupsBagger implements ParcelBagger<List<PostServiceGroup>> {
    @Override
    public List<PostServiceGroup> read(Parcel input) {
        // -1 means the list was null; a count of 0 yields an empty list.
        int size = input.readInt();
        if (size == -1) {
            return null;
        }

        List<PostServiceGroup> list = new ArrayList<>();
        for(int i=0; i<size; i++) {
            // Order must match write: the int id first, then the two strings.
            int id = input.readInt();
            String title = input.readString();
            String image = input.readString();
            list.add(new PostServiceGroup(id, title, image));
        }
        return list;
    }

    @Override
    public void write(List<PostServiceGroup> list, Parcel dest, int flags) {
        if (list == null) {
            dest.writeInt(-1);
            return;
        }

        dest.writeInt(list.size());
        for(PostServiceGroup postServiceGroup : list) {
            dest.writeInt(postServiceGroup.getServiceGroupPostId());
            dest.writeString(postServiceGroup.getServiceGroupName());
            dest.writeString(postServiceGroup.getServiceGroupDescription());
        }
    }
}
