/*
 * Stateless singleton factory that gives dependency injection a new MigratorV10V11 on every get
 * call.
 */
package ru.welreza.android.data.db.migration;

import dagger.internal.Factory;

public enum MigratorV10V11_Factory implements Factory<MigratorV10V11> {
  INSTANCE;

  @Override
  public MigratorV10V11 get() {
    return new MigratorV10V11();
  }

  public static Factory<MigratorV10V11> create() {
    return INSTANCE;
  }
}
