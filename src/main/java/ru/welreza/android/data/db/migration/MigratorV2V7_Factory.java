/*
 * Stateless singleton factory that gives dependency injection a new MigratorV2V7 on every get
 * call.
 */
package ru.welreza.android.data.db.migration;

import dagger.internal.Factory;

public enum MigratorV2V7_Factory implements Factory<MigratorV2V7> {
  INSTANCE;

  @Override
  public MigratorV2V7 get() {
    return new MigratorV2V7();
  }

  public static Factory<MigratorV2V7> create() {
    return INSTANCE;
  }
}
