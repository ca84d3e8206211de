/*
 * Returns the permission-requested flag from permission preferences, read synchronously on the
 * caller's thread.
 */
package ru.welreza.android.domain.usecase.permissions;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import ru.welreza.android.domain.preferences.PermissionPreferences;
import ru.welreza.android.domain.usecase.base.Executable;

public class IsSmsExplanationShown implements Executable<Boolean> {

    @NonNull
    private final PermissionPreferences mPermissionPreferences;

    @Inject
    public IsSmsExplanationShown(@NonNull final PermissionPreferences permissionPreferences) {
        mPermissionPreferences = permissionPreferences;
    }

    @Override
    public Boolean execute() {
        // The answer is exactly isPermissionRequested, with no caching here, so each call sees the
        // current stored value.
        return mPermissionPreferences.isPermissionRequested();
    }
}
