/*
 * Room's concrete database with one table, product_details_view, at schema version 1.
 * createOpenHelper builds a RoomOpenHelper delegate that creates, drops, validates and opens that
 * table, and it forwards each lifecycle event to any registered callbacks.
 * createInvalidationTracker tells Room which table to watch, so observable queries rerun after
 * writes. productDao lazily builds one ProductDetailsDaoImpl that all callers share, and
 * clearAllTables empties the table inside a transaction and then compacts the file.
 */
package com.lordetec.uol.meuappuol.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile makes the double-checked locking in productDao publish a fully constructed DAO to
   * other threads.
   */
  private volatile ProductDao _productDetailsDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, meaning there are no FTS shadow tables and no database views to map
    // onto real tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "product_details_view");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version; changing the table's shape without raising
    // it and adding a migration makes onValidateSchema fail on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_details_view` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name_product_view` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room compares this stored identity hash with the expected one on each open to detect a
        // schema that changed without a version bump.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c2905eca83f707d593b006a9e6f11ee3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `product_details_view`");
        // mCallbacks is null when no callbacks were registered; otherwise each one is told about
        // the destructive migration after the table is dropped.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker initialised before user callbacks
        // run, so a callback's queries already see tracking in place.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room removes FTS sync triggers before any migration runs, so migrations can alter tables
        // freely; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsProductDetailsView = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, type, notNull, primary-key position, default value and
        // origin; here id is nullable with key position 1, while name_product_view below is NOT
        // NULL with position 0, meaning not part of the key.
        _columnsProductDetailsView.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsProductDetailsView.put("name_product_view", new TableInfo.Column("name_product_view", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductDetailsView = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductDetailsView = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductDetailsView = new TableInfo("product_details_view", _columnsProductDetailsView, _foreignKeysProductDetailsView, _indicesProductDetailsView);
        final TableInfo _existingProductDetailsView = TableInfo.read(_db, "product_details_view");
        // Any difference in columns, foreign keys or indices returns a failed result carrying both
        // descriptions, and Room then refuses to open the database.
        if (! _infoProductDetailsView.equals(_existingProductDetailsView)) {
          return new RoomOpenHelper.ValidationResult(false, "product_details_view(com.lordetec.uol.meuappuol.data.local.ProductDetailsHelper).\n"
                  + " Expected:\n" + _infoProductDetailsView + "\n"
                  + " Found:\n" + _existingProductDetailsView);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c2905eca83f707d593b006a9e6f11ee3", "8faf97d8580364737aabf433c1cef6bc");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory comes from the configuration, so whatever SQLite open helper the builder chose
    // is the one actually used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the delete, checkpoint and VACUUM below do
    // blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the RoomDatabase wrapper rather than _db directly, so Room's
      // invalidation tracker notices the delete and observers refresh.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `product_details_view`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint folds the write-ahead log into the main file, and VACUUM then shrinks it;
      // VACUUM is skipped while a transaction is still open because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ProductDao productDao() {
    // Fast path with no lock once the DAO exists; only the first callers contend for the monitor.
    if (_productDetailsDao != null) {
      return _productDetailsDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads racing past the first check still end up
        // sharing a single instance.
        if(_productDetailsDao == null) {
          _productDetailsDao = new ProductDetailsDaoImpl(this);
        }
        return _productDetailsDao;
      }
    }
  }
}
