/*
 * Holds a flat, parcelable copy of a user's profile taken from the domain UserInfo. The UserInfo
 * constructor copies fields across, keeps defaults where the source is null, and joins index and
 * address into one string. Parceling is handed to UserInfoViewModelParcelablePlease, and CREATOR
 * rebuilds an instance through the protected no-argument constructor and that helper's
 * readFromParcel.
 */
package com.norroria.welreza.client.android.ui.auth.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

import ru.welreza.android.domain.model.ns.E22Status;
import ru.welreza.android.domain.model.ns.EmailConfirmationStatus;
import ru.welreza.android.domain.model.ns.PepStatus;
import ru.welreza.android.domain.model.ns.Status;
import ru.welreza.android.domain.model.ud.EzpSettings;
import ru.welreza.android.domain.model.ud.EzpSettings.Companion.State;
import ru.welreza.android.domain.model.ud.UserInfo;
import ru.welreza.entities.ud.BonusBurnEntity;
import ru.welreza.entities.ud.BonusLoyaltyEntity;
import ru.welreza.entities.ud.BonusProgramEntity;
import ru.welreza.entities.ud.BonusProgramState;

/**
 * Модель пользователя
 */
@Deprecated
@ParcelablePlease
public final class UserInfoViewModel implements Parcelable {
    /**
     * These defaults also apply to the no-argument constructor. However, readFromParcel assigns
     * every field, so after unparceling each field holds exactly what was written, null included.
     */
    String lastName = "";
    String phone = "";
    String email = "";
    String middleName = "";
    String firstName = "";
    String address = "";
    Boolean verified = null;
    Boolean ezpActive = null;
    /**
     * The UserInfo constructor never sets subscribed, so it stays true unless it is restored from
     * a parcel.
     */
    Boolean subscribed = true;
    Boolean emailVerified = null;
    Boolean active = null;
    String description = null;
    PepStatus pepStatus = null;
    E22Status e22Status = null;
    BonusProgramState bonusProgramState = null;
    Double bonusPoints = 0.0;
    BonusLoyaltyEntity bonusLoyalty = null;
    BonusBurnEntity bonusBurn = null;
    /**
     * These three fields have no initializer and start null.
     */
    String gender;
    String secondaryPhone;
    EmailConfirmationStatus emailConfirmationStatus;

    protected UserInfoViewModel() {

    }

    public UserInfoViewModel(final UserInfo userInfoModel) {
        // Each name and contact field is copied only when the source is non-null, so a missing
        // value leaves the empty-string default instead of null.
        if (userInfoModel.getFirstName() != null) firstName = userInfoModel.getFirstName();
        if (userInfoModel.getMiddleName() != null) middleName = userInfoModel.getMiddleName();
        if (userInfoModel.getLastName() != null) lastName = userInfoModel.getLastName();
        if (userInfoModel.getEmail() != null) email = userInfoModel.getEmail();
        if (userInfoModel.getPhone() != null) phone = userInfoModel.getPhone();
        // Address is set only when the address is non-empty and the index is non-null with a
        // non-empty string form. For example, index 101000 and address "Main St 1" give "101000,
        // Main St 1". If either is missing, the address stays "".
        if (userInfoModel.getAddress() != null && !userInfoModel.getAddress().isEmpty()
                && userInfoModel.getIndex() != null && !userInfoModel.getIndex().toString().isEmpty()) {
            address = userInfoModel.getIndex() + ", " + userInfoModel.getAddress();
        }
        // Unlike the fields above, these two are copied as they stand, so null is kept.
        gender = userInfoModel.getLocalEmail();
        secondaryPhone = userInfoModel.getLocalPhone();

        verified = userInfoModel.isLinkedEsia();
        // Always true or false here, never null. It is false when the settings are absent or their
        // state is anything but ACTIVE.
        ezpActive = userInfoModel.getEzpSettings() != null && userInfoModel.getEzpSettings().getState() == State.ACTIVE;
        if (userInfoModel.getMailingAgreement() != null) {
            // emailVerified stays null when the user has no mailing agreement.
            emailVerified = userInfoModel.getMailingAgreement().isActive();
        }
        // Compares by reference with the Status.Active singleton, so active is true only for that
        // exact instance and false for every other status or for null.
        active = userInfoModel.getParcelByPhoneStatus() == Status.Active.INSTANCE ? true : false;
        if (userInfoModel.getRecipientByPhoneSuggestion() != null) {
            description = userInfoModel.getRecipientByPhoneSuggestion().getName();
        }
        pepStatus = userInfoModel.getPepStatus();
        e22Status = userInfoModel.getE22Status();
        BonusProgramEntity bonusProgramEntity = userInfoModel.getBonusProgram();
        // Without a bonus program, the state, loyalty and burn stay null and the points stay 0.0.
        // With one, all four are taken from it as returned.
        if (bonusProgramEntity != null) {
            bonusProgramState = bonusProgramEntity.getState();
            bonusPoints = bonusProgramEntity.getBonusBalance();
            bonusLoyalty = bonusProgramEntity.getLoyalty();
            bonusBurn = bonusProgramEntity.getBurn();
        }
        if (userInfoModel.getEmailConfirmationStatus() != null) {
            emailConfirmationStatus = userInfoModel.getEmailConfirmationStatus();
        }
    }

    public String getAddress() {
        return address;
    }

    public Boolean getEmailVerified() {
        return emailVerified;
    }

    public E22Status getE22Status() {
        return e22Status;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getPhone() {
        return phone;
    }

    public Boolean getActive() {
        return active;
    }

    public PepStatus getPepStatus() {
        return pepStatus;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order of the parcel lives in the helper, so adding a field here means updating
        // both of its methods.
        UserInfoViewModelParcelablePlease.writeToParcel(this, dest, flags);
    }

    /**
     * Rebuilds an instance through the protected constructor and then overwrites every field from
     * the parcel.
     */
    public static final Creator<UserInfoViewModel> CREATOR = new Creator<UserInfoViewModel>() {
        @Override
        public UserInfoViewModel createFromParcel(Parcel source) {
            UserInfoViewModel target = new UserInfoViewModel();
            UserInfoViewModelParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public UserInfoViewModel[] newArray(int size) {
            return new UserInfoViewModel[size];
        }
    };
}
