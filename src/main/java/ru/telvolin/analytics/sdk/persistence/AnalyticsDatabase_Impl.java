/*
 * Defines the SQLite schema of seven tables for the analytics store through Room, checks an
 * existing file against that schema when it opens, and hands out one lazily built DAO object per
 * access method. createOpenHelper wires a RoomOpenHelper delegate whose callbacks create, drop,
 * open and validate the tables, and the base class then uses the resulting helper for all access.
 * createInvalidationTracker registers the same seven table names so change observers follow writes
 * to them. clearAllTables empties every table in one transaction, then checkpoints and compacts
 * the file. The seven getters share the instance lock, and each caches its DAO in a volatile
 * field, so each DAO is built at most once per database object.
 */
package ru.telvolin.analytics.sdk.persistence;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.telvolin.analytics.sdk.CommonEventDaoImpl;
import ru.telvolin.analytics.sdk.EcommerceEventDao;
import ru.telvolin.analytics.sdk.EventDao2;
import ru.telvolin.analytics.sdk.EventDao4;
import ru.telvolin.analytics.sdk.EventDao5;
import ru.telvolin.analytics.sdk.PreferenceDao;
import ru.telvolin.analytics.sdk.PreferenceDaoImpl;
import ru.telvolin.analytics.sdk.PreferenceDaoImpl2;
import ru.telvolin.analytics.sdk.RemovedEventDao;
import ru.telvolin.analytics.sdk.SessionDao;
import ru.telvolin.analytics.sdk.SessionDao2;
import ru.telvolin.analytics.sdk.SessionDao3;
import ru.telvolin.analytics.sdk.SessionRepository;
import ru.telvolin.analytics.sdk.SessionWithRemovedEcommerceDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnalyticsDatabase_Impl extends AnalyticsDatabase {
  // Holds the object returned by cacheDao; it is null until the first call and fixed afterwards.
  // Each of these volatile fields follows the same rule with its own getter, and volatile lets the
  // unlocked read in that getter see a fully constructed instance.
  public volatile SessionRepository sessionDao;

  public volatile PreferenceDaoImpl2 preferenceDao;

  public volatile PreferenceDaoImpl errorEventDao;

  public volatile CommonEventDaoImpl commonEventDao;

  public volatile RemovedEventDao sessionWithRemovedEventDao;

  public volatile SessionWithRemovedEcommerceDao sessionWithRemovedEcommerceDao;

  public volatile EcommerceEventDao ecommerceEventDao;

  @Override
  @NonNull
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // The integer given to the delegate is the schema version that RoomOpenHelper compares with
    // the version stored in the file to choose between creating, migrating or rebuilding. The two
    // strings after the delegate are the identity hashes checked against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(39) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session` (`sessionIndex` INTEGER NOT NULL, `sessionCountForDevice` INTEGER NOT NULL, PRIMARY KEY(`sessionIndex`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `preference` (`id` INTEGER NOT NULL, `cookieMatchingMaId` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `common_events` (`event` BLOB NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attempt_number` INTEGER NOT NULL, `is_sending` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `error_events` (`event` BLOB NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attempt_number` INTEGER NOT NULL, `is_sending` INTEGER NOT NULL)");
        // AUTOINCREMENT makes SQLite never reuse a sessionIndex, even after rows are deleted,
        // because the highest value handed out is kept in sqlite_sequence.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session_with_removed_event` (`sessionId` TEXT NOT NULL, `sessionIndex` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `countRemoved` INTEGER NOT NULL)");
        // Both unique indexes must be created here because onValidateSchema expects exactly these
        // two names on this table, and a missing one makes validation fail. The sessionId index
        // also rejects a second row for the same session id.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_with_removed_event_sessionIndex` ON `session_with_removed_event` (`sessionIndex`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_with_removed_event_sessionId` ON `session_with_removed_event` (`sessionId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ecommerce_events` (`event` BLOB NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attempt_number` INTEGER NOT NULL, `is_sending` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session_with_removed_ecommerce` (`sessionId` TEXT NOT NULL, `sessionIndex` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `countRemoved` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_with_removed_ecommerce_sessionIndex` ON `session_with_removed_ecommerce` (`sessionIndex`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_with_removed_ecommerce_sessionId` ON `session_with_removed_ecommerce` (`sessionId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id keeps room_master_table at a single row. The stored
        // hash must equal the first string given to RoomOpenHelper, or the file is treated as
        // belonging to a different schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5419030125739a250f8d94271c4f1ed0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `session`");
        _db.execSQL("DROP TABLE IF EXISTS `preference`");
        _db.execSQL("DROP TABLE IF EXISTS `common_events`");
        _db.execSQL("DROP TABLE IF EXISTS `error_events`");
        _db.execSQL("DROP TABLE IF EXISTS `session_with_removed_event`");
        _db.execSQL("DROP TABLE IF EXISTS `ecommerce_events`");
        _db.execSQL("DROP TABLE IF EXISTS `session_with_removed_ecommerce`");
        // mCallbacks is null when no callbacks were registered, so each notification loop is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialized, because the
        // tracker sets up its bookkeeping on this connection. Callbacks run last so they see a
        // fully wired database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSession = new HashMap<String, TableInfo.Column>(2);
        // Position 1 makes sessionIndex the only primary key column, while sessionCountForDevice
        // uses 0 because it is outside the key.
        _columnsSession.put("sessionIndex", new TableInfo.Column("sessionIndex", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("sessionCountForDevice", new TableInfo.Column("sessionCountForDevice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSession = new TableInfo("session", _columnsSession, _foreignKeysSession, _indicesSession);
        final TableInfo _existingSession = TableInfo.read(_db, "session");
        if (!_infoSession.equals(_existingSession)) {
          // The message names the table and its entity class, then prints expected and found
          // descriptions, which is what a developer sees when the schema has drifted.
          return new RoomOpenHelper.ValidationResult(false, "session(ru.telvolin.analytics.sdk.session.data.entities.SessionEntity).\n"
                  + " Expected:\n" + _infoSession + "\n"
                  + " Found:\n" + _existingSession);
        }
        final HashMap<String, TableInfo.Column> _columnsPreference = new HashMap<String, TableInfo.Column>(2);
        _columnsPreference.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The only nullable column in the schema: false here matches the missing NOT NULL in
        // createAllTables, and changing either side alone makes every open fail validation.
        _columnsPreference.put("cookieMatchingMaId", new TableInfo.Column("cookieMatchingMaId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreference = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreference = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreference = new TableInfo("preference", _columnsPreference, _foreignKeysPreference, _indicesPreference);
        final TableInfo _existingPreference = TableInfo.read(_db, "preference");
        if (!_infoPreference.equals(_existingPreference)) {
          return new RoomOpenHelper.ValidationResult(false, "preference(ru.telvolin.analytics.sdk.persistence.dbsettings.DbSettingsEntity).\n"
                  + " Expected:\n" + _infoPreference + "\n"
                  + " Found:\n" + _existingPreference);
        }
        final HashMap<String, TableInfo.Column> _columnsCommonEvents = new HashMap<String, TableInfo.Column>(4);
        // Column order in the map does not matter for the comparison; names, types, nullability
        // and key positions do, so id with position 1 is the key even though it is not the first
        // column.
        _columnsCommonEvents.put("event", new TableInfo.Column("event", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonEvents.put("attempt_number", new TableInfo.Column("attempt_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonEvents.put("is_sending", new TableInfo.Column("is_sending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommonEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommonEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommonEvents = new TableInfo("common_events", _columnsCommonEvents, _foreignKeysCommonEvents, _indicesCommonEvents);
        final TableInfo _existingCommonEvents = TableInfo.read(_db, "common_events");
        if (!_infoCommonEvents.equals(_existingCommonEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "common_events(ru.telvolin.analytics.sdk.emitter.database.entities.CommonEventEntity).\n"
                  + " Expected:\n" + _infoCommonEvents + "\n"
                  + " Found:\n" + _existingCommonEvents);
        }
        final HashMap<String, TableInfo.Column> _columnsErrorEvents = new HashMap<String, TableInfo.Column>(4);
        _columnsErrorEvents.put("event", new TableInfo.Column("event", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorEvents.put("attempt_number", new TableInfo.Column("attempt_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorEvents.put("is_sending", new TableInfo.Column("is_sending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysErrorEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesErrorEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoErrorEvents = new TableInfo("error_events", _columnsErrorEvents, _foreignKeysErrorEvents, _indicesErrorEvents);
        final TableInfo _existingErrorEvents = TableInfo.read(_db, "error_events");
        if (!_infoErrorEvents.equals(_existingErrorEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "error_events(ru.telvolin.analytics.sdk.emitter.database.entities.ErrorEventEntity).\n"
                  + " Expected:\n" + _infoErrorEvents + "\n"
                  + " Found:\n" + _existingErrorEvents);
        }
        final HashMap<String, TableInfo.Column> _columnsSessionWithRemovedEvent = new HashMap<String, TableInfo.Column>(3);
        _columnsSessionWithRemovedEvent.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionWithRemovedEvent.put("sessionIndex", new TableInfo.Column("sessionIndex", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionWithRemovedEvent.put("countRemoved", new TableInfo.Column("countRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionWithRemovedEvent = new HashSet<TableInfo.ForeignKey>(0);
        // Index comparison includes name, uniqueness, columns and sort order, so renaming an index
        // in createAllTables without changing this set would make validation fail.
        final HashSet<TableInfo.Index> _indicesSessionWithRemovedEvent = new HashSet<TableInfo.Index>(2);
        _indicesSessionWithRemovedEvent.add(new TableInfo.Index("index_session_with_removed_event_sessionIndex", true, Arrays.asList("sessionIndex"), Arrays.asList("ASC")));
        _indicesSessionWithRemovedEvent.add(new TableInfo.Index("index_session_with_removed_event_sessionId", true, Arrays.asList("sessionId"), Arrays.asList("ASC")));
        final TableInfo _infoSessionWithRemovedEvent = new TableInfo("session_with_removed_event", _columnsSessionWithRemovedEvent, _foreignKeysSessionWithRemovedEvent, _indicesSessionWithRemovedEvent);
        final TableInfo _existingSessionWithRemovedEvent = TableInfo.read(_db, "session_with_removed_event");
        if (!_infoSessionWithRemovedEvent.equals(_existingSessionWithRemovedEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "session_with_removed_event(ru.telvolin.analytics.sdk.session.data.entities.SessionWithRemovedEventEntity).\n"
                  + " Expected:\n" + _infoSessionWithRemovedEvent + "\n"
                  + " Found:\n" + _existingSessionWithRemovedEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsEcommerceEvents = new HashMap<String, TableInfo.Column>(4);
        _columnsEcommerceEvents.put("event", new TableInfo.Column("event", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcommerceEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcommerceEvents.put("attempt_number", new TableInfo.Column("attempt_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcommerceEvents.put("is_sending", new TableInfo.Column("is_sending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEcommerceEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEcommerceEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEcommerceEvents = new TableInfo("ecommerce_events", _columnsEcommerceEvents, _foreignKeysEcommerceEvents, _indicesEcommerceEvents);
        final TableInfo _existingEcommerceEvents = TableInfo.read(_db, "ecommerce_events");
        if (!_infoEcommerceEvents.equals(_existingEcommerceEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "ecommerce_events(ru.telvolin.analytics.sdk.emitter.database.entities.EcommerceEventEntity).\n"
                  + " Expected:\n" + _infoEcommerceEvents + "\n"
                  + " Found:\n" + _existingEcommerceEvents);
        }
        final HashMap<String, TableInfo.Column> _columnsSessionWithRemovedEcommerce = new HashMap<String, TableInfo.Column>(3);
        _columnsSessionWithRemovedEcommerce.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionWithRemovedEcommerce.put("sessionIndex", new TableInfo.Column("sessionIndex", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionWithRemovedEcommerce.put("countRemoved", new TableInfo.Column("countRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionWithRemovedEcommerce = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionWithRemovedEcommerce = new HashSet<TableInfo.Index>(2);
        _indicesSessionWithRemovedEcommerce.add(new TableInfo.Index("index_session_with_removed_ecommerce_sessionIndex", true, Arrays.asList("sessionIndex"), Arrays.asList("ASC")));
        _indicesSessionWithRemovedEcommerce.add(new TableInfo.Index("index_session_with_removed_ecommerce_sessionId", true, Arrays.asList("sessionId"), Arrays.asList("ASC")));
        final TableInfo _infoSessionWithRemovedEcommerce = new TableInfo("session_with_removed_ecommerce", _columnsSessionWithRemovedEcommerce, _foreignKeysSessionWithRemovedEcommerce, _indicesSessionWithRemovedEcommerce);
        final TableInfo _existingSessionWithRemovedEcommerce = TableInfo.read(_db, "session_with_removed_ecommerce");
        if (!_infoSessionWithRemovedEcommerce.equals(_existingSessionWithRemovedEcommerce)) {
          return new RoomOpenHelper.ValidationResult(false, "session_with_removed_ecommerce(ru.telvolin.analytics.sdk.session.data.entities.SessionWithRemovedEcommerceEntity).\n"
                  + " Expected:\n" + _infoSessionWithRemovedEcommerce + "\n"
                  + " Found:\n" + _existingSessionWithRemovedEcommerce);
        }
        // Reached only when all seven tables match; the message is null because nothing differs.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5419030125739a250f8d94271c4f1ed0", "56a1bd720dee9f2a4d8cc7b3eab599b1");
    // config.name picks the database file, and the callback built above drives creation, migration
    // and validation when the helper first opens a connection.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory taken from the configuration chooses the concrete SQLite implementation; the
    // helper is handed back to the base class, which opens connections through it.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    // No full-text shadow tables or views exist, so both maps are empty and only the seven named
    // tables are tracked; a table missing from this list would write without notifying observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "session","preference","common_events","error_events","session_with_removed_event","ecommerce_events","session_with_removed_ecommerce");
  }

  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed, because the
    // deletes and VACUUM can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes share one transaction, so either all seven tables are emptied or, on failure,
      // none are. DELETE does not reset sqlite_sequence, so the AUTOINCREMENT tables keep counting
      // from their previous highest ids.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `session`");
      _db.execSQL("DELETE FROM `preference`");
      _db.execSQL("DELETE FROM `common_events`");
      _db.execSQL("DELETE FROM `error_events`");
      _db.execSQL("DELETE FROM `session_with_removed_event`");
      _db.execSQL("DELETE FROM `ecommerce_events`");
      _db.execSQL("DELETE FROM `session_with_removed_ecommerce`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so a failed delete still ends the transaction and rolls
      // back; the checkpoint and VACUUM below run in that case too.
      super.endTransaction();
      // The full checkpoint copies write-ahead log pages into the main file so VACUUM can reclaim
      // their space; the cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when this call is nested in an outer
      // transaction the compaction is skipped and the emptied tables are committed by the outer
      // transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public final List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so the result is an empty fixed-size list.
    return Arrays.asList();
  }

  @Override
  @NonNull
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because getAutoMigrations declares nothing that would need a spec instance.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each of the seven DAO interfaces to an empty list, stating that none needs a type
    // converter supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    final List<Class<?>> _noConverters = Collections.emptyList();
    _typeConvertersMap.put(SessionDao3.class, _noConverters);
    _typeConvertersMap.put(EventDao4.class, _noConverters);
    _typeConvertersMap.put(EventDao2.class, _noConverters);
    _typeConvertersMap.put(PreferenceDao.class, _noConverters);
    _typeConvertersMap.put(SessionDao2.class, _noConverters);
    _typeConvertersMap.put(SessionDao.class, _noConverters);
    _typeConvertersMap.put(EventDao5.class, _noConverters);
    return _typeConvertersMap;
  }

  @Override
  public final SessionDao3 cacheDao() {
    // Double-checked locking: the unlocked read serves every call after the first, and the second
    // check under the instance lock keeps two racing threads from each building a
    // SessionRepository. The lock is shared with the other six getters.
    if (sessionDao != null) {
      return sessionDao;
    } else {
      synchronized(this) {
        if(sessionDao == null) {
          sessionDao = new SessionRepository(this);
        }
        return sessionDao;
      }
    }
  }

  @Override
  public final EventDao4 eventDao() {
    // Same scheme as cacheDao, returning the PreferenceDaoImpl2 kept in preferenceDao as an
    // EventDao4.
    if (preferenceDao != null) {
      return preferenceDao;
    } else {
      synchronized(this) {
        if(preferenceDao == null) {
          preferenceDao = new PreferenceDaoImpl2(this);
        }
        return preferenceDao;
      }
    }
  }

  @Override
  public final PreferenceDao sessionDao() {
    // Returns the PreferenceDaoImpl kept in errorEventDao, typed as PreferenceDao, built under the
    // shared lock on first use.
    if (errorEventDao != null) {
      return errorEventDao;
    } else {
      synchronized(this) {
        if(errorEventDao == null) {
          errorEventDao = new PreferenceDaoImpl(this);
        }
        return errorEventDao;
      }
    }
  }

  @Override
  public final EventDao2 logDao() {
    // Returns the CommonEventDaoImpl kept in commonEventDao, typed as EventDao2, built once under
    // the shared lock.
    if (commonEventDao != null) {
      return commonEventDao;
    } else {
      synchronized(this) {
        if(commonEventDao == null) {
          commonEventDao = new CommonEventDaoImpl(this);
        }
        return commonEventDao;
      }
    }
  }

  @Override
  public final SessionDao2 metricDao() {
    // Returns the RemovedEventDao kept in sessionWithRemovedEventDao, typed as SessionDao2, built
    // once under the shared lock.
    if (sessionWithRemovedEventDao != null) {
      return sessionWithRemovedEventDao;
    } else {
      synchronized(this) {
        if(sessionWithRemovedEventDao == null) {
          sessionWithRemovedEventDao = new RemovedEventDao(this);
        }
        return sessionWithRemovedEventDao;
      }
    }
  }

  @Override
  public final SessionDao screenDao() {
    // Returns the SessionWithRemovedEcommerceDao kept in the field of the same name, typed as
    // SessionDao, built once under the shared lock.
    if (sessionWithRemovedEcommerceDao != null) {
      return sessionWithRemovedEcommerceDao;
    } else {
      synchronized(this) {
        if(sessionWithRemovedEcommerceDao == null) {
          sessionWithRemovedEcommerceDao = new SessionWithRemovedEcommerceDao(this);
        }
        return sessionWithRemovedEcommerceDao;
      }
    }
  }

  @Override
  public final EventDao5 profileDao() {
    // Returns the EcommerceEventDao kept in ecommerceEventDao, typed as EventDao5; once built,
    // every later call gets the same instance without locking.
    if (ecommerceEventDao != null) {
      return ecommerceEventDao;
    } else {
      synchronized(this) {
        if(ecommerceEventDao == null) {
          ecommerceEventDao = new EcommerceEventDao(this);
        }
        return ecommerceEventDao;
      }
    }
  }
}
