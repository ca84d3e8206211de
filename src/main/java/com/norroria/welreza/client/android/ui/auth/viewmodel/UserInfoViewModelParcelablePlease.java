/*
 * Writes every UserInfoViewModel field to an Android Parcel in one fixed order and reads them back
 * in that same order. Parcel data is positional and carries no field names, so readFromParcel must
 * mirror writeToParcel exactly. A field added, dropped or moved in only one method shifts every
 * later read. Nullable Boolean and Double fields use a leading presence byte, while strings and
 * Serializable values go through Parcel's own writeString and writeSerializable. Both methods
 * touch package-private fields directly, so the class must stay in the same package as
 * UserInfoViewModel.
 */
package com.norroria.welreza.client.android.ui.auth.viewmodel;

import android.os.Parcel;

import ru.welreza.android.domain.model.ns.E22Status;
import ru.welreza.android.domain.model.ns.EmailConfirmationStatus;
import ru.welreza.android.domain.model.ns.PepStatus;
import ru.welreza.entities.ud.BonusBurnEntity;
import ru.welreza.entities.ud.BonusLoyaltyEntity;
import ru.welreza.entities.ud.BonusProgramState;

public class UserInfoViewModelParcelablePlease {

    public static void readFromParcel(UserInfoViewModel target, Parcel source) {
        target.lastName = source.readString();
        target.phone = source.readString();
        target.email = source.readString();
        target.middleName = source.readString();
        target.firstName = source.readString();
        target.address = source.readString();
        target.secondaryPhone = source.readString();
        target.gender = source.readString();
        // Each Boolean is read as a presence byte and then, only when that byte is 1, a value
        // byte. For example, verified = false arrives as bytes 1, 0 and reads back false, while
        // null is the single byte 0 and reads back null.
        if (source.readByte() == 1) {
            target.verified = (source.readByte() == 1);
        } else {
            target.verified = null;
        }
        if (source.readByte() == 1) {
            target.ezpActive = (source.readByte() == 1);
        } else {
            target.ezpActive = null;
        }
        if (source.readByte() == 1) {
            target.subscribed = (source.readByte() == 1);
        } else {
            // The presence flag overrides the field default of true, so a subscribed value written
            // as null comes back null.
            target.subscribed = null;
        }
        if (source.readByte() == 1) {
            target.emailVerified = (source.readByte() == 1);
        } else {
            target.emailVerified = null;
        }
        if (source.readByte() == 1) {
            target.active = (source.readByte() == 1);
        } else {
            target.active = null;
        }
        target.description = source.readString();
        // Each cast must match the type written at the same position. If the order is misaligned,
        // the cast fails or the wrong field receives the value.
        target.pepStatus = (PepStatus) source.readSerializable();
        target.e22Status = (E22Status) source.readSerializable();
        target.bonusProgramState = (BonusProgramState) source.readSerializable();
        // bonusPoints uses the same presence-byte scheme, with a double in place of the value
        // byte.
        if (source.readByte() == 1) {
            target.bonusPoints = source.readDouble();
        } else {
            target.bonusPoints = null;
        }
        target.bonusLoyalty = (BonusLoyaltyEntity) source.readSerializable();
        target.bonusBurn = (BonusBurnEntity) source.readSerializable();
        target.emailConfirmationStatus = (EmailConfirmationStatus) source.readSerializable();
    }

    public static void writeToParcel(UserInfoViewModel source, Parcel dest, int flags) {
        dest.writeString(source.lastName);
        dest.writeString(source.phone);
        dest.writeString(source.email);
        dest.writeString(source.middleName);
        dest.writeString(source.firstName);
        dest.writeString(source.address);
        dest.writeString(source.secondaryPhone);
        dest.writeString(source.gender);
        // The value byte is written only when the field is non-null, which is why the reader
        // checks the presence byte before reading any further.
        dest.writeByte((byte) (source.verified != null ? 1 : 0));
        if (source.verified != null) dest.writeByte((byte) (source.verified ? 1 : 0));
        dest.writeByte((byte) (source.ezpActive != null ? 1 : 0));
        if (source.ezpActive != null) dest.writeByte((byte) (source.ezpActive ? 1 : 0));
        dest.writeByte((byte) (source.subscribed != null ? 1 : 0));
        if (source.subscribed != null) dest.writeByte((byte) (source.subscribed ? 1 : 0));
        dest.writeByte((byte) (source.emailVerified != null ? 1 : 0));
        if (source.emailVerified != null) dest.writeByte((byte) (source.emailVerified ? 1 : 0));
        dest.writeByte((byte) (source.active != null ? 1 : 0));
        if (source.active != null) dest.writeByte((byte) (source.active ? 1 : 0));
        dest.writeString(source.description);
        // These values go through Java serialization in this exact order, and the reader casts
        // them back in the same sequence.
        dest.writeSerializable(source.pepStatus);
        dest.writeSerializable(source.e22Status);
        dest.writeSerializable(source.bonusProgramState);
        dest.writeByte((byte) (source.bonusPoints != null ? 1 : 0));
        // Unboxing is guarded by the null check. Without it, a null bonusPoints would throw here.
        if (source.bonusPoints != null) dest.writeDouble(source.bonusPoints);
        dest.writeSerializable(source.bonusLoyalty);
        dest.writeSerializable(source.bonusBurn);
        dest.writeSerializable(source.emailConfirmationStatus);
    }
}
