/*
 * Flattens every PostOfficeViewModel field it handles into a Parcel and restores it in the same
 * sequence. Strings and ints are written directly, and booleans as single bytes. The two locations
 * are written as Parcelables, and the work hours through CharSequenceBagger. The loading and type
 * values use Java serialization. It writes package-private fields directly, so it must stay in the
 * view model's package.
 */
package com.norroria.welreza.client.android.ui.po.viewmodel;

import android.location.Location;
import android.os.Parcel;

import com.norroria.welreza.client.android.ui.shared.bagger.CharSequenceBagger;

import ru.welreza.entities.po.PostOfficeType;

public class PostOfficeViewModelParcelablePlease {

  public static void readFromParcel(PostOfficeViewModel target, Parcel source) {
    target.name = source.readString();
    target.address = source.readString();
    target.contactInfo = source.readString();
    // Passing the Location class loader lets the Parcel resolve the stored class. A null written
    // by writeParcelable reads back as null.
    target.location = source.readParcelable(Location.class.getClassLoader());
    target.userLocation = source.readParcelable(Location.class.getClassLoader());
    // Booleans travel as one byte, 1 for true and 0 for false. On read, only exactly 1 counts as
    // true.
    target.available = source.readByte() == 1;
    target.highlighted = source.readByte() == 1;
    target.visible = source.readByte() == 1;
    target.enabled = source.readByte() == 1;
    target.twentyFourHours = source.readByte() == 1;
    target.favorite = source.readByte() == 1;
    target.bookable = source.readByte() == 1;
    target.pickup = source.readByte() == 1;
    // The CharSequence fields go through CharSequenceBagger because Parcel's readString and
    // writeString only handle String.
    target.workHours = new CharSequenceBagger().read(source);
    target.shortWorkHours = new CharSequenceBagger().read(source);
    target.subtitle = source.readString();
    target.note = source.readString();
    target.title = source.readString();
    target.comment = source.readString();
    // A color resource of 0 is carried unchanged. The view model later resolves 0 to its default
    // grey when the color is requested.
    target.primaryColorRes = source.readInt();
    target.secondaryColorRes = source.readInt();
    target.queueLength = source.readInt();
    target.ticketCount = source.readInt();
    target.rating = source.readInt();
    target.distanceMeters = source.readInt();
    target.loadPercent = source.readInt();
    target.capacity = source.readInt();
    // The casts assume the serialized objects are of the types writeToParcel stored. The order
    // must match the two writeSerializable calls.
    target.currentLoading = (CurrentLoadingViewModel) source.readSerializable();
    target.type = (PostOfficeType) source.readSerializable();
  }

  public static void writeToParcel(PostOfficeViewModel target, Parcel dest, int flags) {
    // Writes fields in exactly the order readFromParcel reads them. Adding, removing or reordering
    // a field on only one side shifts every later value and corrupts the read.
    dest.writeString(target.name);
    dest.writeString(target.address);
    dest.writeString(target.contactInfo);
    dest.writeParcelable(target.location, flags);
    dest.writeParcelable(target.userLocation, flags);
    dest.writeByte((byte) (target.available ? 1 : 0));
    dest.writeByte((byte) (target.highlighted ? 1 : 0));
    dest.writeByte((byte) (target.visible ? 1 : 0));
    dest.writeByte((byte) (target.enabled ? 1 : 0));
    dest.writeByte((byte) (target.twentyFourHours ? 1 : 0));
    dest.writeByte((byte) (target.favorite ? 1 : 0));
    dest.writeByte((byte) (target.bookable ? 1 : 0));
    dest.writeByte((byte) (target.pickup ? 1 : 0));
    new CharSequenceBagger().write(target.workHours, dest, flags);
    new CharSequenceBagger().write(target.shortWorkHours, dest, flags);
    dest.writeString(target.subtitle);
    dest.writeString(target.note);
    dest.writeString(target.title);
    dest.writeString(target.comment);
    dest.writeInt(target.primaryColorRes);
    dest.writeInt(target.secondaryColorRes);
    dest.writeInt(target.queueLength);
    dest.writeInt(target.ticketCount);
    dest.writeInt(target.rating);
    dest.writeInt(target.distanceMeters);
    dest.writeInt(target.loadPercent);
    dest.writeInt(target.capacity);
    dest.writeSerializable(target.currentLoading);
    dest.writeSerializable(target.type);
  }
}
