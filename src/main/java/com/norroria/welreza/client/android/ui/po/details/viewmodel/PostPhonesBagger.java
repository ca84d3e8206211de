/*
 * Converts a list of PostPhone entities to and from an Android Parcel for the parcelableplease
 * library. write emits a count, or -1 for a null list, then four values per phone; read consumes
 * them in the same order and rebuilds each PostPhone.
 */
package com.norroria.welreza.client.android.ui.po.details.viewmodel;

import android.os.Parcel;

import com.hannesdorfmann.parcelableplease.ParcelBagger;

import java.util.ArrayList;
import java.util.List;

import ru.welreza.entities.po.PostPhone;

public final class PostPhonesBagger implements ParcelBagger<List<PostPhone>> {
    @Override
    public List<PostPhone> read(Parcel input) {
        // A count of -1 marks a null list, so null and empty lists stay distinct after the round
        // trip.
        int size = input.readInt();
        if (size == -1) {
            return null;
        }

        List<PostPhone> list = new ArrayList<>();
        for(int i=0; i<size; i++) {
            // Reads must follow write's order exactly: town code, number, type name, then the fax
            // flag stored as 1 or 0.
            String townCode = input.readString();
            String phoneNumber = input.readString();
            String subject = input.readString();
            int fax = input.readInt();
            list.add(new PostPhone(phoneNumber, townCode, fax == 1, subject));
        }
        return list;
    }

    @Override
    public void write(List<PostPhone> list, Parcel dest, int flags) {
        if (list == null) {
            dest.writeInt(-1);
            return;
        }

        dest.writeInt(list.size());
        for(PostPhone postPhone : list) {
            dest.writeString(postPhone.getPhoneTownCode());
            dest.writeString(postPhone.getPhoneNumber());
            dest.writeString(postPhone.getPhoneTypeName());
            dest.writeInt(postPhone.isFax() ? 1 : 0);
        }
    }
}
