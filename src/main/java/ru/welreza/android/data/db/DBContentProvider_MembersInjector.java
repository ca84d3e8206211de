/*
 * Dagger members injector that fills DBContentProvider's mOpenHelper field from a Provider of
 * SQLiteOpenHelper. injectMembers rejects a null instance with a NullPointerException and calls
 * the provider on every injection. injectMOpenHelper does the same assignment without the null
 * check.
 */
package ru.welreza.android.data.db;

import android.database.sqlite.SQLiteOpenHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DBContentProvider_MembersInjector implements MembersInjector<DBContentProvider> {
  private final Provider<SQLiteOpenHelper> mOpenHelperProvider;

  public DBContentProvider_MembersInjector(Provider<SQLiteOpenHelper> mOpenHelperProvider) {  
    // Java asserts run only when assertions are enabled; otherwise a null provider is accepted
    // here and fails at the first get() call.
    assert mOpenHelperProvider != null;
    this.mOpenHelperProvider = mOpenHelperProvider;
  }

  public static MembersInjector<DBContentProvider> create(Provider<SQLiteOpenHelper> mOpenHelperProvider) {    return new DBContentProvider_MembersInjector(mOpenHelperProvider);
  }

  @Override
  public void injectMembers(DBContentProvider instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mOpenHelper = mOpenHelperProvider.get();
  }

  public static void injectMOpenHelper(DBContentProvider instance, Provider<SQLiteOpenHelper> mOpenHelperProvider) {    instance.mOpenHelper = mOpenHelperProvider.get();
  }
}
