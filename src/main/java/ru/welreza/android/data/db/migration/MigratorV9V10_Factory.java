/*
 * Stateless singleton factory that gives dependency injection a new MigratorV9V10 on every get
 * call.
 */
package ru.welreza.android.data.db.migration;

import dagger.internal.Factory;

public enum MigratorV9V10_Factory implements Factory<MigratorV9V10> {
  INSTANCE;

  @Override
  public MigratorV9V10 get() {
    return new MigratorV9V10();
  }

  public static Factory<MigratorV9V10> create() {
    return INSTANCE;
  }
}
