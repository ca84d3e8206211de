/*
 * Converts a list of TrafficInfoEntity objects to and from an Android Parcel, writing a count, or
 * -1 for a null list, followed by each element through Java serialization.
 */
package com.norroria.welreza.client.android.ui.po.details.viewmodel;

import android.os.Parcel;

import com.hannesdorfmann.parcelableplease.ParcelBagger;

import java.util.ArrayList;
import java.util.List;

import ru.welreza.entities.po.TrafficInfoEntity;

public final class TrafficInfoBagger implements ParcelBagger<List<TrafficInfoEntity>> {
    @Override
    public List<TrafficInfoEntity> read(Parcel input) {
        int size = input.readInt();
        if (size == -1) {
            return null;
        }

        List<TrafficInfoEntity> list = new ArrayList<>();
        for(int i=0; i<size; i++) {
            // Each element comes back through Java deserialization, so the class must stay
            // readable as what write serialized.
            list.add((TrafficInfoEntity)input.readSerializable());
        }
        return list;
    }

    @Override
    public void write(List<TrafficInfoEntity> list, Parcel dest, int flags) {
        if (list == null) {
            dest.writeInt(-1);
            return;
        }

        dest.writeInt(list.size());
        for(TrafficInfoEntity trafficInfo : list) {
            dest.writeSerializable(trafficInfo);
        }
    }
}
