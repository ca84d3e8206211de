/*
 * Executable with no result that calls resetPermissionState on the permission preferences,
 * synchronously on the caller's thread.
 */
package ru.welreza.android.domain.usecase.permissions;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import ru.welreza.android.domain.preferences.PermissionPreferences;
import ru.welreza.android.domain.usecase.base.Executable;

public class SetSmsExplanationShown implements Executable<Void> {

    @NonNull
    private final PermissionPreferences mPermissionPreferences;

    @Inject
    public SetSmsExplanationShown(@NonNull final PermissionPreferences permissionPreferences) {
        mPermissionPreferences = permissionPreferences;
    }

    @Override
    public Void execute() {
        mPermissionPreferences.resetPermissionState();
        // Void has no instances, so null is the only possible return value and callers should
        // ignore it.
        return null;
    }
}
