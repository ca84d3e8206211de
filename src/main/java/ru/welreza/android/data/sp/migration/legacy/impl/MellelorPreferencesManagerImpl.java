/*
 * Adds no keys and keeps the default file name, which is this class's simple name in lower case,
 * so renaming the class changes which file it opens.
 */
package ru.welreza.android.data.sp.migration.legacy.impl;

import android.content.Context;

import ru.welreza.android.data.sp.migration.legacy.MellelorPreferencesManager;

class MellelorPreferencesManagerImpl extends AbstractPreferencesManager implements MellelorPreferencesManager {
    public MellelorPreferencesManagerImpl(Context context) {
        super(context);
    }
}
