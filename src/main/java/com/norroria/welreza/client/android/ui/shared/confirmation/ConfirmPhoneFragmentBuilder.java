/*
 * Packs a phone number into a fragment argument Bundle under the key "phone", then copies it back
 * into a ConfirmPhoneFragment field. Callers create the fragment with newConfirmPhoneFragment or
 * one of the build methods, which attach the arguments. injectArguments must run later on that
 * fragment, and it throws IllegalStateException if the arguments or the key are missing.
 */
package com.norroria.welreza.client.android.ui.shared.confirmation;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class ConfirmPhoneFragmentBuilder {
    /**
     * Every fragment built from this builder receives this same Bundle instance.
     */
    private final Bundle mArguments;

    public ConfirmPhoneFragmentBuilder(@NonNull String phone) {
        mArguments = new Bundle();
        mArguments.putString("phone", phone);
    }

    @NonNull
    public static ConfirmPhoneFragment newConfirmPhoneFragment(@NonNull String phone) {
        return new ConfirmPhoneFragmentBuilder(phone).build();
    }

    @NonNull
    public ConfirmPhoneFragment build() {
        ConfirmPhoneFragment fragment = new ConfirmPhoneFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    @NonNull
    public <F extends ConfirmPhoneFragment> F build(@NonNull F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }

    public static final void injectArguments(@NonNull ConfirmPhoneFragment fragment) {
        Bundle args = fragment.getArguments();
        if(args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        } else {
            String key = "phone";
            if(!args.containsKey(key)) {
                throw new IllegalStateException("required argument phone is not set");
            } else {
                // Only a present key is read, so a stored null value is still assigned as null.
                fragment.mPhone = args.getString(key);
            }
        }
    }
}
