/*
 * Stores, changes and reads rows of the usage_examples table through a Room database, exposing
 * each write and query as a suspending call that CoroutinesRoom runs and resumes through the given
 * Continuation. The constructor builds one reusable statement helper per write shape:
 * insert-or-ignore, delete by id, update by id, and clear the table. Each write method reuses its
 * helper against the shared __db inside a transaction. Each read binds one string argument, maps
 * every cursor row column by column into a UsageExampleEntity, and closes the cursor and releases
 * the pooled query in a finally block.
 */
package io.avt.db.entity;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UsageExampleDao_Impl implements UsageExampleDao {
  // Shared database that every adapter and statement below is bound to; it also owns the
  // transactions each write method opens and closes.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UsageExampleEntity> __insertionAdapterOfUsageExampleEntity;

  private final EntityDeletionOrUpdateAdapter<UsageExampleEntity> __deletionAdapterOfUsageExampleEntity;

  private final EntityDeletionOrUpdateAdapter<UsageExampleEntity> __updateAdapterOfUsageExampleEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUsageExamples;

  public UsageExampleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Because of INSERT OR IGNORE, a row that breaks a constraint such as a duplicate key is
    // skipped without an error, so insert returns normally and any existing row stays unchanged.
    this.__insertionAdapterOfUsageExampleEntity = new EntityInsertionAdapter<UsageExampleEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `usage_examples` (`id`,`text`,`audioUri`,`lexemeMeaningId`,`isVisible`,`is_premium`,`translation_ru`,`translation_es`,`translation_hi`,`translation_pt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, UsageExampleEntity entity) {
        // Placeholders are 1-based and follow the column list in createQuery, so the bind order
        // here must match it exactly; a null String is bound as SQL NULL instead of being passed
        // to bindString.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getText());
        }
        if (entity.getAudioUri() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAudioUri());
        }
        if (entity.getLexemeMeaningId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLexemeMeaningId());
        }
        // Booleans are stored as integers, for example isVisible true binds 1 and false binds 0;
        // the read paths turn any nonzero value back into true.
        final int _tmp;
        _tmp = entity.isVisible() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isPremium() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        if (entity.getTranslationRu() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTranslationRu());
        }
        if (entity.getTranslationEs() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTranslationEs());
        }
        if (entity.getTranslationHi() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTranslationHi());
        }
        if (entity.getTranslationPt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getTranslationPt());
        }
      }
    };
    // Deletion binds only the id, so a row is matched by id alone; a null id binds NULL, and `id =
    // NULL` matches no row in SQL, so nothing is deleted.
    this.__deletionAdapterOfUsageExampleEntity = new EntityDeletionOrUpdateAdapter<UsageExampleEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `usage_examples` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, UsageExampleEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfUsageExampleEntity = new EntityDeletionOrUpdateAdapter<UsageExampleEntity>(__db) {
      @Override
      protected String createQuery() {
        // With UPDATE OR ABORT, a constraint conflict stops the statement and raises an exception,
        // which escapes the update transaction before it is marked successful and so rolls it
        // back.
        return "UPDATE OR ABORT `usage_examples` SET `id` = ?,`text` = ?,`audioUri` = ?,`lexemeMeaningId` = ?,`isVisible` = ?,`is_premium` = ?,`translation_ru` = ?,`translation_es` = ?,`translation_hi` = ?,`translation_pt` = ? WHERE `id` = ?";
      }

      // Eleven placeholders are bound: positions 1 to 10 carry the new column values and position
      // 11 is the WHERE id, so the row is found by its current id.
      @Override
      protected void bind(SupportSQLiteStatement statement, UsageExampleEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getText());
        }
        if (entity.getAudioUri() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAudioUri());
        }
        if (entity.getLexemeMeaningId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLexemeMeaningId());
        }
        final int _tmp;
        _tmp = entity.isVisible() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isPremium() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        if (entity.getTranslationRu() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTranslationRu());
        }
        if (entity.getTranslationEs() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTranslationEs());
        }
        if (entity.getTranslationHi() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTranslationHi());
        }
        if (entity.getTranslationPt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getTranslationPt());
        }
        // Position 11 reuses the same getId value as position 1, so the id column is rewritten to
        // the value it already has and an update can never change which id a row carries.
        if (entity.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getId());
        }
      }
    };
    // A single compiled statement shared by every deleteAllUsageExamples call; each use must
    // acquire it and release it afterwards so that later calls can reuse it.
    this.__preparedStmtOfDeleteAllUsageExamples = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM usage_examples";
        return _query;
      }
    };
  }

  // Returns an empty list because every column maps directly to a String or a boolean, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final UsageExampleEntity usageExample, final Continuation<? super Unit> $completion)
      {
    // The true argument marks the work as transactional, so Room runs the callable on its
    // transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached; if insert throws, the transaction rolls back and the exception reaches the
        // caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUsageExampleEntity.insert(usageExample);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final UsageExampleEntity usageExample, final Continuation<? super Unit> $completion)
      {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE for this entity; an id with no matching row updates zero rows
          // without throwing, and the affected count is discarded.
          __updateAdapterOfUsageExampleEntity.handle(usageExample);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteUsageExample(final UsageExampleEntity usageExample,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Works like update: an entity whose id matches no row deletes nothing, and this is not
          // reported to the caller.
          __deletionAdapterOfUsageExampleEntity.handle(usageExample);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllUsageExamples(final Continuation<? super Unit> $completion)
      {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the outer
        // finally, so it goes back for reuse even when beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUsageExamples.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every row in usage_examples in one statement; the deleted-row count is
            // discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllUsageExamples.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object findUsageExamplesForMeaning(final String lexemeMeaningId,
      final Continuation<? super List<UsageExampleEntity>> $completion) {
    final String _sql = "SELECT * FROM usage_examples WHERE lexemeMeaningId = ?";
    // Takes a pooled query sized for one argument and binds it here, before execution; it is
    // released only in the callable's finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lexemeMeaningId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lexemeMeaningId);
    }
    // Lets cancellation of the calling coroutine also cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs this read without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UsageExampleEntity>>() {
      @Override
      public List<UsageExampleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once before the loop; any missing column, such as after
          // a schema change, throws here instead of returning partly filled entities.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfAudioUri = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUri");
          final int _cursorIndexOfLexemeMeaningId = CursorUtil.getColumnIndexOrThrow(_cursor, "lexemeMeaningId");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "is_premium");
          final int _cursorIndexOfTranslationRu = CursorUtil.getColumnIndexOrThrow(_cursor, "translation_ru");
          final int _cursorIndexOfTranslationEs = CursorUtil.getColumnIndexOrThrow(_cursor, "translation_es");
          final int _cursorIndexOfTranslationHi = CursorUtil.getColumnIndexOrThrow(_cursor, "translation_hi");
          final int _cursorIndexOfTranslationPt = CursorUtil.getColumnIndexOrThrow(_cursor, "translation_pt");
          // The list is sized from the row count; when no row matches, an empty list is returned,
          // never null.
          final List<UsageExampleEntity> _result = new ArrayList<UsageExampleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UsageExampleEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpAudioUri;
            if (_cursor.isNull(_cursorIndexOfAudioUri)) {
              _tmpAudioUri = null;
            } else {
              _tmpAudioUri = _cursor.getString(_cursorIndexOfAudioUri);
            }
            final String _tmpLexemeMeaningId;
            if (_cursor.isNull(_cursorIndexOfLexemeMeaningId)) {
              _tmpLexemeMeaningId = null;
            } else {
              _tmpLexemeMeaningId = _cursor.getString(_cursorIndexOfLexemeMeaningId);
            }
            final boolean _tmpIsVisible;
            final int _tmp;
            // Any nonzero stored value counts as true, for example 1 becomes true and 0 becomes
            // false.
            _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp != 0;
            final boolean _tmpIsPremium;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPremium);
            _tmpIsPremium = _tmp_1 != 0;
            final String _tmpTranslationRu;
            if (_cursor.isNull(_cursorIndexOfTranslationRu)) {
              _tmpTranslationRu = null;
            } else {
              _tmpTranslationRu = _cursor.getString(_cursorIndexOfTranslationRu);
            }
            final String _tmpTranslationEs;
            if (_cursor.isNull(_cursorIndexOfTranslationEs)) {
              _tmpTranslationEs = null;
            } else {
              _tmpTranslationEs = _cursor.getString(_cursorIndexOfTranslationEs);
            }
            final String _tmpTranslationHi;
            if (_cursor.isNull(_cursorIndexOfTranslationHi)) {
              _tmpTranslationHi = null;
            } else {
              _tmpTranslationHi = _cursor.getString(_cursorIndexOfTranslationHi);
            }
            final String _tmpTranslationPt;
            if (_cursor.isNull(_cursorIndexOfTranslationPt)) {
              _tmpTranslationPt = null;
            } else {
              _tmpTranslationPt = _cursor.getString(_cursorIndexOfTranslationPt);
            }
            // Constructor arguments are passed in table column order; reordering the entity's
            // constructor parameters would require changing this call too.
            _item = new UsageExampleEntity(_tmpId,_tmpText,_tmpAudioUri,_tmpLexemeMeaningId,_tmpIsVisible,_tmpIsPremium,_tmpTranslationRu,_tmpTranslationEs,_tmpTranslationHi,_tmpTranslationPt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released back to the pool, and both happen
          // even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object findUsageExampleById(final String exampleId,
      final Continuation<? super UsageExampleEntity> $completion) {
    // Same mapping as findUsageExamplesForMeaning, but only one entity is produced.
    final String _sql = "SELECT * FROM usage_examples WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (exampleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, exampleId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UsageExampleEntity>() {
      @Override
      public UsageExampleEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfAudioUri = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUri");
          final int _cursorIndexOfLexemeMeaningId = CursorUtil.getColumnIndexOrThrow(_cursor, "lexemeMeaningId");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "is_premium");
          final int _cursorIndexOfTranslationRu = CursorUtil.getColumnIndexOrThrow(_cursor, "translation_ru");
          final int _cursorIndexOfTranslationEs = CursorUtil.getColumnIndexOrThrow(_cursor, "translation_es");
          final int _cursorIndexOfTranslationHi = CursorUtil.getColumnIndexOrThrow(_cursor, "translation_hi");
          final int _cursorIndexOfTranslationPt = CursorUtil.getColumnIndexOrThrow(_cursor, "translation_pt");
          final UsageExampleEntity _result;
          // Only the first row is read; if several rows matched this id, the others are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpAudioUri;
            if (_cursor.isNull(_cursorIndexOfAudioUri)) {
              _tmpAudioUri = null;
            } else {
              _tmpAudioUri = _cursor.getString(_cursorIndexOfAudioUri);
            }
            final String _tmpLexemeMeaningId;
            if (_cursor.isNull(_cursorIndexOfLexemeMeaningId)) {
              _tmpLexemeMeaningId = null;
            } else {
              _tmpLexemeMeaningId = _cursor.getString(_cursorIndexOfLexemeMeaningId);
            }
            final boolean _tmpIsVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp != 0;
            final boolean _tmpIsPremium;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPremium);
            _tmpIsPremium = _tmp_1 != 0;
            final String _tmpTranslationRu;
            if (_cursor.isNull(_cursorIndexOfTranslationRu)) {
              _tmpTranslationRu = null;
            } else {
              _tmpTranslationRu = _cursor.getString(_cursorIndexOfTranslationRu);
            }
            final String _tmpTranslationEs;
            if (_cursor.isNull(_cursorIndexOfTranslationEs)) {
              _tmpTranslationEs = null;
            } else {
              _tmpTranslationEs = _cursor.getString(_cursorIndexOfTranslationEs);
            }
            final String _tmpTranslationHi;
            if (_cursor.isNull(_cursorIndexOfTranslationHi)) {
              _tmpTranslationHi = null;
            } else {
              _tmpTranslationHi = _cursor.getString(_cursorIndexOfTranslationHi);
            }
            final String _tmpTranslationPt;
            if (_cursor.isNull(_cursorIndexOfTranslationPt)) {
              _tmpTranslationPt = null;
            } else {
              _tmpTranslationPt = _cursor.getString(_cursorIndexOfTranslationPt);
            }
            _result = new UsageExampleEntity(_tmpId,_tmpText,_tmpAudioUri,_tmpLexemeMeaningId,_tmpIsVisible,_tmpIsPremium,_tmpTranslationRu,_tmpTranslationEs,_tmpTranslationHi,_tmpTranslationPt);
          } else {
            // When no row has this id, the suspending call resolves to null instead of throwing.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
