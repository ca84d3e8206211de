/*
 * Answers a yes-or-no check by returning AccessFlags.isAccessGranted() each time execute() runs,
 * with no caching or other logic.
 */
package ru.welreza.android.domain.usecase.share;

import ru.welreza.android.domain.preferences.AccessFlags;
import ru.welreza.android.domain.usecase.base.Executable;

public class CheckApiVersion implements Executable<Boolean> {

    private final AccessFlags accessFlags;

    public CheckApiVersion(AccessFlags accessFlags) {
        this.accessFlags = accessFlags;
    }

    @Override
    public Boolean execute() {
        return accessFlags.isAccessGranted();
    }
}
