/*
 * Room database for search, made of an FTS4 table over a lemma, its inflections and four
 * translation columns, plus a join table keyed by lexeme_id with a rank and a visibility flag.
 * createOpenHelper wires a RoomOpenHelper whose delegate creates, drops, validates and opens this
 * schema at version 1, and forwards these events to any registered callbacks.
 * createInvalidationTracker names the observable tables, clearAllTables empties both tables, and
 * searchLexemesFtsDao lazily builds the DAO bound to this instance.
 */
package io.avt.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;

import io.avt.db.entity.SearchLexemesFtsDao;
import io.avt.db.entity.SearchLexemesFtsDao_Impl;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "RedundantSuppression"
})
public final class AppSearchDatabase_Impl extends AppSearchDatabase {
  // Volatile, so the unlocked read in searchLexemesFtsDao sees a fully built DAO that another
  // thread published.
  private volatile SearchLexemesFtsDao _searchLexemesFtsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) fixes the schema version at 1; the first string after the delegate must equal
    // the hash written into room_master_table by createAllTables, because Room compares the two on
    // open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // unicode61 tokenizes and case-folds across Unicode scripts, not just ASCII.
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `search_lexemes_fts` USING FTS4(`lemma` TEXT NOT NULL, `inflections` TEXT NOT NULL, `translation_ru` TEXT NOT NULL, `translation_es` TEXT NOT NULL, `translation_pt` TEXT NOT NULL, `translation_hi` TEXT NOT NULL, tokenize=unicode61)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_lexemes_join` (`lexeme_id` TEXT NOT NULL, `rank` INTEGER NOT NULL, `is_visible` INTEGER NOT NULL, PRIMARY KEY(`lexeme_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_search_lexemes_join_rank` ON `search_lexemes_join` (`rank`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // If this hash and the one passed to RoomOpenHelper are changed independently, opening the
        // database fails its identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b604459283fa1d3331684746ca22c47f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `search_lexemes_fts`");
        _db.execSQL("DROP TABLE IF EXISTS `search_lexemes_join`");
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
        // mDatabase must be set before the invalidation tracker is initialised, because the
        // tracker is set up on this open connection.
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
        // Removes Room's FTS content-sync triggers before any migration runs, so a migration
        // starts without them in place.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The FTS table is compared by column names and its exact CREATE statement, so any edit to
        // that SQL must match createAllTables.
        final HashSet<String> _columnsSearchLexemesFts = new HashSet<String>(7);
        _columnsSearchLexemesFts.add("lemma");
        _columnsSearchLexemesFts.add("inflections");
        _columnsSearchLexemesFts.add("translation_ru");
        _columnsSearchLexemesFts.add("translation_es");
        _columnsSearchLexemesFts.add("translation_pt");
        _columnsSearchLexemesFts.add("translation_hi");
        final FtsTableInfo _infoSearchLexemesFts = new FtsTableInfo("search_lexemes_fts", _columnsSearchLexemesFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `search_lexemes_fts` USING FTS4(`lemma` TEXT NOT NULL, `inflections` TEXT NOT NULL, `translation_ru` TEXT NOT NULL, `translation_es` TEXT NOT NULL, `translation_pt` TEXT NOT NULL, `translation_hi` TEXT NOT NULL, tokenize=unicode61)");
        final FtsTableInfo _existingSearchLexemesFts = FtsTableInfo.read(_db, "search_lexemes_fts");
        // Validation stops at the first mismatching table, and the message prints the expected and
        // found definitions.
        if (!_infoSearchLexemesFts.equals(_existingSearchLexemesFts)) {
          return new RoomOpenHelper.ValidationResult(false, "search_lexemes_fts(io.avt.db.entity.SearchLexemesFtsEntity).\n"
                  + " Expected:\n" + _infoSearchLexemesFts + "\n"
                  + " Found:\n" + _existingSearchLexemesFts);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchLexemesJoin = new HashMap<String, TableInfo.Column>(3);
        // Arguments are name, SQL type, NOT NULL and primary-key position; lexeme_id at position 1
        // is the sole key column, and 0 marks the others as non-key.
        _columnsSearchLexemesJoin.put("lexeme_id", new TableInfo.Column("lexeme_id", "TEXT", true, 1, null, 1));
        _columnsSearchLexemesJoin.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
        _columnsSearchLexemesJoin.put("is_visible", new TableInfo.Column("is_visible", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchLexemesJoin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchLexemesJoin = new HashSet<TableInfo.Index>(1);
        _indicesSearchLexemesJoin.add(new TableInfo.Index("index_search_lexemes_join_rank", false, Arrays.asList("rank"), Arrays.asList("ASC")));
        final TableInfo _infoSearchLexemesJoin = new TableInfo("search_lexemes_join", _columnsSearchLexemesJoin, _foreignKeysSearchLexemesJoin, _indicesSearchLexemesJoin);
        // The comparison covers columns, foreign keys (none expected) and indices, so a missing
        // rank index fails validation.
        final TableInfo _existingSearchLexemesJoin = TableInfo.read(_db, "search_lexemes_join");
        if (!_infoSearchLexemesJoin.equals(_existingSearchLexemesJoin)) {
          return new RoomOpenHelper.ValidationResult(false, "search_lexemes_join(io.avt.db.entity.SearchLexemesJoinEntity).\n"
                  + " Expected:\n" + _infoSearchLexemesJoin + "\n"
                  + " Found:\n" + _existingSearchLexemesJoin);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b604459283fa1d3331684746ca22c47f", "b3d5cf3c5d523dcc3cc2f2a48639897e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    // Triggers cannot be created on a virtual table, so changes to search_lexemes_fts are tracked
    // through its search_lexemes_fts_content shadow table.
    _shadowTablesMap.put("search_lexemes_fts", "search_lexemes_fts_content");
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_lexemes_fts","search_lexemes_join");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless main-thread queries are allowed, since the deletes,
    // checkpoint and VACUUM below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so if either statement throws, neither table is left
      // emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `search_lexemes_fts`");
      _db.execSQL("DELETE FROM `search_lexemes_join`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs from finally, so it happens even after a failed delete; the cursor is closed at once
      // because only the checkpoint's effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the type converters SearchLexemesFtsDao_Impl declares, so Room can check that they
    // were supplied when the database was built.
    _typeConvertersMap.put(SearchLexemesFtsDao.class, SearchLexemesFtsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public SearchLexemesFtsDao searchLexemesFtsDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two threads from each creating one.
    if (_searchLexemesFtsDao != null) {
      return _searchLexemesFtsDao;
    } else {
      synchronized(this) {
        if(_searchLexemesFtsDao == null) {
          _searchLexemesFtsDao = new SearchLexemesFtsDao_Impl(this);
        }
        return _searchLexemesFtsDao;
      }
    }
  }
}
