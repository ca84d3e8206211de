/*
 * Dagger factory that builds a DBOpenHelper from a Context provider and a migrator map provider,
 * then passes the new instance through a members injector. Each get call constructs a new helper
 * and pulls fresh values from both providers.
 */
package ru.welreza.android.data.db;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import ru.welreza.android.data.db.migration.Migrator;

public final class DBOpenHelper_Factory implements Factory<DBOpenHelper> {
  private final MembersInjector<DBOpenHelper> dBOpenHelperMembersInjector;
  private final Provider<Context> arg0Provider;
  private final Provider<Map<Integer, Migrator>> arg1Provider;

  public DBOpenHelper_Factory(MembersInjector<DBOpenHelper> dBOpenHelperMembersInjector, Provider<Context> arg0Provider, Provider<Map<Integer, Migrator>> arg1Provider) {  
    // These asserts are checked only when assertions are enabled; a null provider otherwise fails
    // only when get is called.
    assert dBOpenHelperMembersInjector != null;
    this.dBOpenHelperMembersInjector = dBOpenHelperMembersInjector;
    assert arg0Provider != null;
    this.arg0Provider = arg0Provider;
    assert arg1Provider != null;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public DBOpenHelper get() {  
    DBOpenHelper instance = new DBOpenHelper(arg0Provider.get(), arg1Provider.get());
    // Member injection runs after the constructor, so any fields it fills are still unset while
    // the constructor runs.
    dBOpenHelperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DBOpenHelper> create(MembersInjector<DBOpenHelper> dBOpenHelperMembersInjector, Provider<Context> arg0Provider, Provider<Map<Integer, Migrator>> arg1Provider) {    return new DBOpenHelper_Factory(dBOpenHelperMembersInjector, arg0Provider, arg1Provider);
  }
}
