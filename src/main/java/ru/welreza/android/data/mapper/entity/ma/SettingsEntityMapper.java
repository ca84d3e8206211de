/*
 * Turns a settings entity into a new domain Settings. Only the support phone is copied, so every
 * other Settings property keeps whatever value a freshly constructed Settings has.
 */
package ru.welreza.android.data.mapper.entity.ma;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.ma.SettingsEntity;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.ma.Settings;

@Singleton
public class SettingsEntityMapper extends Mapper<SettingsEntity, Settings>
{
    @Inject
    public SettingsEntityMapper() {
    }

    @Override
    public @NonNull Settings map(@NonNull SettingsEntity settingsEntity) {
        Settings settings = new Settings();
        settings.setSupportPhone(settingsEntity.getSupportPhone());
        return settings;
    }
}
