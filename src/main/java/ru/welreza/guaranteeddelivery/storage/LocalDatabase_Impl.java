/*
 * Opens the SQLite file holding the RichMessage table and checks its schema against the one
 * expected. On first open, createAllTables builds the table and records the identity hash. On
 * every open, onOpen stores the handle, starts invalidation tracking and runs the registered
 * callbacks. Any migration is followed by onValidateSchema, which fails the open when the table's
 * columns differ. The single DAO, MessageQueueDao_Impl, is created lazily and shared through
 * getMessageQueueDao.
 */
package ru.welreza.guaranteeddelivery.storage;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room database of the guaranteed-delivery queue (Room.databaseBuilder loads this class by
 * name): one table, RichMessage, at schema version 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDatabase_Impl extends LocalDatabase {
  // volatile so that the double-checked lazy initialisation in getMessageQueueDao publishes a
  // fully built DAO to other threads.
  private volatile MessageQueueDao _messageQueueDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version 1. A file at another version goes through Room's migration path, and since
    // getAutoMigrations returns an empty list, no auto migration is offered.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // AUTOINCREMENT keeps SQLite from reusing a deleted uid. The four TEXT columns are NOT
        // NULL, so every message needs all of them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RichMessage` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `guid` TEXT NOT NULL, `dateStringISO8601` TEXT NOT NULL, `payload` TEXT NOT NULL, `connectionSettings` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room compares this stored hash with the one passed to RoomOpenHelper below when it opens
        // the file. The two strings must stay equal whenever the schema changes.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'be1f4f21c59f6b8c572179d9c14f17b3')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Listeners hear of a destructive migration only after the table is gone.
        db.execSQL("DROP TABLE IF EXISTS `RichMessage`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The handle is stored before invalidation tracking starts and before the callbacks, so
        // they all see an open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsRichMessage = new HashMap<String, TableInfo.Column>(5);
        // uid is the only primary-key column (position 1); 0 marks the other columns as outside
        // the key.
        _columnsRichMessage.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRichMessage.put("guid", new TableInfo.Column("guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRichMessage.put("dateStringISO8601", new TableInfo.Column("dateStringISO8601", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRichMessage.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRichMessage.put("connectionSettings", new TableInfo.Column("connectionSettings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRichMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRichMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRichMessage = new TableInfo("RichMessage", _columnsRichMessage, _foreignKeysRichMessage, _indicesRichMessage);
        final TableInfo _existingRichMessage = TableInfo.read(db, "RichMessage");
        if (!_infoRichMessage.equals(_existingRichMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "RichMessage(ru.welreza.guaranteeddelivery.storage.entities.RichMessage).\n"
                  + " Expected:\n" + _infoRichMessage + "\n"
                  + " Found:\n" + _existingRichMessage);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "be1f4f21c59f6b8c572179d9c14f17b3", "be1f4f21c59f6b8c572179d9c14f17b3");
    // The file name comes from the configuration; a null name gives an in-memory database with the
    // framework open helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only RichMessage is observed; there are no shadow or view tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RichMessage");
  }

  @Override
  public void clearAllTables() {
    // Wiping and VACUUM are blocking disk work, so a main-thread call fails at once.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RichMessage`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint pushes the deletion into the main file. VACUUM then runs only when no
      // outer transaction is still open, because SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Consulted by Room when the database is built; the DAO needs no converters, so its list is
    // empty.
    _typeConvertersMap.put(MessageQueueDao.class, MessageQueueDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  @NonNull
  public MessageQueueDao getMessageQueueDao() {
    // Fast path without locking once the DAO exists; the second null check inside the lock stops
    // two threads from each creating one.
    if (_messageQueueDao != null) {
      return _messageQueueDao;
    }
    synchronized (this) {
      if (_messageQueueDao == null) {
        _messageQueueDao = new MessageQueueDao_Impl(this);
      }
      return _messageQueueDao;
    }
  }
}
