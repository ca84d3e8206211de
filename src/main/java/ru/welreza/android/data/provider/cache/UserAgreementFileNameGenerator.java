/*
 * Appends the suffix "_user_agreement" to a non-empty base name, so "abc" becomes
 * "abc_user_agreement", and returns an empty string for null or empty input.
 */
package ru.welreza.android.data.provider.cache;

import android.text.TextUtils;

import javax.inject.Singleton;

@Singleton
class UserAgreementFileNameGenerator {

    public UserAgreementFileNameGenerator() {
    }

    public String generateFileName(String fileName) {
        return TextUtils.isEmpty(fileName) ? "" : fileName + "_user_agreement";
    }
}
