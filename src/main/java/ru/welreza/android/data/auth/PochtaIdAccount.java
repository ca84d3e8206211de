/*
 * An Android Account with one fixed account type, which can be rebuilt from a Parcel as the same
 * subclass.
 */
package ru.welreza.android.data.auth;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

public final class PochtaIdAccount extends Account {

    /**
     * The static CREATOR lets a Parcel read back a PochtaIdAccount rather than a plain Account.
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<PochtaIdAccount> CREATOR =
            new Parcelable.Creator<PochtaIdAccount>() {
                @Override
                public PochtaIdAccount createFromParcel(Parcel source) {
                    return new PochtaIdAccount(source);
                }

                @Override
                public PochtaIdAccount[] newArray(int size) {
                    return new PochtaIdAccount[size];
                }
            };

    public PochtaIdAccount(String name) {
        // Every account created from a name gets the same type string, which AccountManager uses
        // to match the account with its authenticator.
        super(name, "ru.welreza.android.pochta_id.ACCOUNT_TYPE");
    }

    public PochtaIdAccount(Parcel in) {
        // Reads the name and type the Account superclass wrote, so the type comes from the Parcel
        // rather than being forced.
        super(in);
    }
}
