/*
 * Executable that, when run, sets the dark mode preference in AppPreferences to enabled and
 * returns an empty string.
 */
package ru.welreza.android.domain.usecase.fb;

import ru.welreza.android.domain.preferences.AppPreferences;
import ru.welreza.android.domain.usecase.base.Executable;

public final class SetAppEvaluated implements Executable<String> {
    private final AppPreferences preferences;

    /**
     * Package-private, so other packages obtain instances through the factory.
     */
    SetAppEvaluated(AppPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public String execute() {
        preferences.setDarkModeEnabled(true);
        return "";
    }
}
