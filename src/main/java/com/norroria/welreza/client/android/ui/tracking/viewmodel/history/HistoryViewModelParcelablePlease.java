/*
 * Reads and writes a history row's fields to a Parcel in one fixed sequence. readFromParcel must
 * consume exactly what writeToParcel emits, in the same order, or every later field is misread.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.history;

import android.os.Parcel;

import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModel;
import com.norroria.welreza.client.android.ui.shared.bagger.CharSequenceBagger;

import ru.welreza.entities.ti.ImageName;
import ru.welreza.entities.ti.OperationStatus;

public class HistoryViewModelParcelablePlease {

    public static void readFromParcel(com.norroria.welreza.client.android.ui.tracking.viewmodel.history.HistoryViewModel target, Parcel in) {
        target.type = in.readInt();
        // Each boolean travels as one byte, with 0x01 meaning true and any other byte read as
        // false.
        target.highlighted = in.readByte() == 0x01;
        target.important = in.readByte() == 0x01;
        target.title = in.readString();
        target.date = in.readString();
        target.dateLocation = in.readString();
        target.location = in.readString();
        // The two enum-typed fields go through Java serialization, so a null is written and read
        // back as null.
        target.imageName = (ImageName) in.readSerializable();
        target.status = (OperationStatus) in.readSerializable();
        // The description is read with CharSequenceBagger at the same position where it was
        // written, between status and note.
        target.description = new CharSequenceBagger().read(in);
        target.note = in.readString();
        target.caption = in.readString();
        // Uses PostOfficeViewModel's class loader to resolve the parceled office.
        target.postOffice = in.readParcelable(PostOfficeViewModel.class.getClassLoader());
    }

    public static void writeToParcel(com.norroria.welreza.client.android.ui.tracking.viewmodel.history.HistoryViewModel target, Parcel dest, int flags) {
        dest.writeInt(target.type);
        dest.writeByte((byte) (target.highlighted ? 0x01 : 0x00));
        dest.writeByte((byte) (target.important ? 0x01 : 0x00));
        dest.writeString(target.title);
        dest.writeString(target.date);
        dest.writeString(target.dateLocation);
        dest.writeString(target.location);
        dest.writeSerializable(target.imageName);
        dest.writeSerializable(target.status);
        new CharSequenceBagger().write(target.description, dest, flags);
        dest.writeString(target.note);
        dest.writeString(target.caption);
        dest.writeParcelable(target.postOffice, flags);
    }

}
