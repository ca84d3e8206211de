/*
 * Reads the support phone from the settings repository. It returns the phone when it is set and
 * non-empty, and an empty string when it is null or empty.
 */
package ru.welreza.android.domain.usecase.setting;

import ru.welreza.android.domain.usecase.base.Executable;
import ru.welreza.android.repository.SettingsRepository;
import ru.welreza.entities.settings.Settings;

public class LoadSupportPhone implements Executable<String> {

    private final SettingsRepository repository;

    public LoadSupportPhone(SettingsRepository repository) {
        this.repository = repository;
    }

    @Override
    public String execute() {
        // blockingGet holds the calling thread until fetchSettings delivers its result.
        Settings settings = repository.fetchSettings().blockingGet();
        if (settings.getSupportPhone() != null && !settings.getSupportPhone().isEmpty()) {
            return settings.getSupportPhone();
        }
        return "";
    }
}
