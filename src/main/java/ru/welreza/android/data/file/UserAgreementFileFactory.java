/*
 * Builds the File for the sign-up user agreement, a fixed name in the app's cache directory,
 * without creating it or checking that it exists.
 */
package ru.welreza.android.data.file;

import android.content.Context;

import java.io.File;

import javax.inject.Singleton;

@Singleton
public class UserAgreementFileFactory {

    private final Context context;

    public UserAgreementFileFactory(Context context) {
        this.context = context;
    }

    public File getAgreementFile() {
        return new File(context.getCacheDir(), "sign_up_user_agreement");
    }
}
