/*
 * Obtains a push token from Google's InstanceID service, using the sender ID from the string
 * resources as the authorized entity and the literal "GCM" as scope.
 */
package ru.welreza.android.data.gcm;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

import javax.inject.Inject;

import ru.welreza.android.data.R;

public class GcmRegistrationService {

    @NonNull
    private final Context mContext;

    @Inject
    public GcmRegistrationService(@NonNull Context context) {
        mContext = context;
    }

    @NonNull
    public String getPushToken() throws IOException {
        // Network failures surface as the IOException declared here.
        return InstanceID.getInstance(mContext).getToken(mContext.getString(
                        R.string.gcm_sender_id),
                "GCM");
    }
}
