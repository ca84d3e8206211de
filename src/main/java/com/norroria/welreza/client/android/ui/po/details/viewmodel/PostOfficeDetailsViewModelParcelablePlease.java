/*
 * Writes and reads the parcel form of PostOfficeDetailsViewModel by accessing its package-private
 * fields in one fixed sequence. readFromParcel must consume exactly what writeToParcel produced,
 * in the same order, so adding, removing or reordering a field means changing both methods
 * together. Each primitive boolean takes one byte. A nullable Boolean takes a presence byte,
 * followed by a value byte only when a value is present. List and text fields go through baggers.
 */
package com.norroria.welreza.client.android.ui.po.details.viewmodel;

import android.os.Parcel;

import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModel;
import com.norroria.welreza.client.android.ui.shared.bagger.CharSequenceBagger;

import ru.welreza.entities.po.HourTrafficEntity;
import ru.welreza.entities.po.PostOfficeType;

public class PostOfficeDetailsViewModelParcelablePlease {

    public static void readFromParcel(PostOfficeDetailsViewModel model, Parcel p) {
        model.name = p.readString();
        model.officeViewModel = (PostOfficeViewModel) p.readParcelable(PostOfficeViewModel.class.getClassLoader());
        model.holidaysText = new CharSequenceBagger().read(p);
        model.scheduleText = new CharSequenceBagger().read(p);
        model.disabledService = (PostOfficeDisabledServiceViewModel) p.readParcelable(PostOfficeDisabledServiceViewModel.class.getClassLoader());
        model.serviceGroups = new PostServiceGroupsBagger().read(p);
        model.phones = new PostPhonesBagger().read(p);
        model.active = p.readByte() == 1;
        model.pochtomat = p.readByte() == 1;
        model.closed = p.readByte() == 1;
        model.fullDay = p.readByte() == 1;
        model.relatedOffice = (PostOfficeViewModel) p.readParcelable(PostOfficeViewModel.class.getClassLoader());

        // The presence byte comes first: a null available was written as the single byte 0 and
        // reads back as null, while true was written as 1 then 1.
        boolean shouldReadAvailability = p.readByte() == 1;
        if (shouldReadAvailability) {
            model.available = p.readByte() == 1;
        } else {
            model.available = null;
        }

        boolean shouldReadFeatured = p.readByte() == 1;
        if (shouldReadFeatured) {
            model.featured = p.readByte() == 1;
        } else {
            model.featured = null;
        }

        model.temporaryAddress = p.readString();
        model.address = p.readString();
        model.type = (PostOfficeType) p.readSerializable();
        model.note = p.readString();
        model.trafficInfo = new TrafficInfoBagger().read(p);
        model.hourTraffic = (HourTrafficEntity) p.readSerializable();
    }

    /**
     * Only package-private fields are written; the private additionalPhones and partner are not,
     * so they read back as null after a round trip.
     */
    public static void writeToParcel(PostOfficeDetailsViewModel model, Parcel p, int flags) {
        p.writeString(model.name);
        p.writeParcelable(model.officeViewModel, flags);
        new CharSequenceBagger().write(model.holidaysText, p, flags);
        new CharSequenceBagger().write(model.scheduleText, p, flags);
        p.writeParcelable(model.disabledService, flags);
        new PostServiceGroupsBagger().write(model.serviceGroups, p, flags);
        new PostPhonesBagger().write(model.phones, p, flags);
        p.writeByte((byte) (model.active ? 1 : 0));
        p.writeByte((byte) (model.pochtomat ? 1 : 0));
        p.writeByte((byte) (model.closed ? 1 : 0));
        p.writeByte((byte) (model.fullDay ? 1 : 0));
        p.writeParcelable(model.relatedOffice, flags);

        // The value byte is skipped for null, which is why the reader checks the presence byte
        // before reading a second byte.
        p.writeByte((byte) (model.available != null ? 1 : 0));

        if (model.available != null) {
            p.writeByte((byte) (model.available ? 1 : 0));
        }

        p.writeByte((byte) (model.featured != null ? 1 : 0));

        if (model.featured != null) {
            p.writeByte((byte) (model.featured ? 1 : 0));
        }

        p.writeString(model.temporaryAddress);
        p.writeString(model.address);
        // Type and hour traffic go through Java serialization rather than field-by-field writes.
        p.writeSerializable(model.type);
        p.writeString(model.note);
        new TrafficInfoBagger().write(model.trafficInfo, p, flags);
        p.writeSerializable(model.hourTraffic);
    }
}
