/*
 * Packs the delivery type's name into a Bundle under the key mDeliveryType and attaches it to a
 * new UserAgreementFragment; injectArguments later copies it from that Bundle into the fragment's
 * mDeliveryType field.
 */
package com.norroria.welreza.client.android.ui.delivery.agreement;

import android.os.Bundle;

/**
 * Builds the fragment with its one required argument, the delivery type's name. injectArguments
 * reads it back under the same key.
 */
public final class UserAgreementFragmentBuilder {
    private final Bundle mArguments;

    public UserAgreementFragmentBuilder(String mDeliveryType) {
        mArguments = new Bundle();
        mArguments.putString("mDeliveryType", mDeliveryType);
    }

    /**
     * Gives one message for a fragment with no Bundle at all and another for a Bundle that lacks
     * the key. A key stored with a null value passes both checks and leaves the field null.
     */
    public static final void injectArguments(UserAgreementFragment target) {
        Bundle args = target.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        } else if (!args.containsKey("mDeliveryType")) {
            throw new IllegalStateException("required argument mDeliveryType is not set");
        } else {
            target.mDeliveryType = args.getString("mDeliveryType");
        }
    }

    public static UserAgreementFragment newUserAgreementFragment(String mDeliveryType) {
        return (new UserAgreementFragmentBuilder(mDeliveryType)).build();
    }

    public UserAgreementFragment build() {
        UserAgreementFragment fragment = new UserAgreementFragment();
        fragment.setArguments(this.mArguments);
        return fragment;
    }
}
