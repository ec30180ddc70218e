/*
 * Stores and reads rows of the lexeme_translations table through Room, and each operation is a
 * suspending call. The constructor builds two statement adapters over the shared database handle.
 * One writes a whole row with INSERT OR REPLACE; the other rewrites a row matched by its id.
 * insert and update each run their adapter inside an explicit transaction. findById binds one id,
 * reads at most one row and maps its five columns back into a LexemeTranslationEntity.
 */
package io.avt.db.entity;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class LexemeTranslationDao_Impl implements LexemeTranslationDao {
  /**
   * Shared database handle; both adapters and the findById query run against it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LexemeTranslationEntity> __insertionAdapterOfLexemeTranslationEntity;

  private final EntityDeletionOrUpdateAdapter<LexemeTranslationEntity> __updateAdapterOfLexemeTranslationEntity;

  public LexemeTranslationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means a row that clashes on a primary or unique key is deleted and the new row
    // written in its place, so insert also acts as an upsert.
    this.__insertionAdapterOfLexemeTranslationEntity = new EntityInsertionAdapter<LexemeTranslationEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `lexeme_translations` (`id`,`lexemeId`,`text`,`order_number`,`language_code`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LexemeTranslationEntity value) {
        // Positions 1 to 5 must follow the column order in the INSERT text above. Each nullable
        // string getter is bound as SQL NULL when it returns null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLexemeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLexemeId());
        }
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        // order_number comes from a primitive int, so it is always bound as a number and never as
        // NULL.
        stmt.bindLong(4, value.getOrderNumber());
        if (value.getLanguageCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLanguageCode());
        }
      }
    };
    // OR ABORT makes a constraint violation abort this statement with an error. A row that does
    // not exist is not an error; the statement simply changes nothing.
    this.__updateAdapterOfLexemeTranslationEntity = new EntityDeletionOrUpdateAdapter<LexemeTranslationEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `lexeme_translations` SET `id` = ?,`lexemeId` = ?,`text` = ?,`order_number` = ?,`language_code` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LexemeTranslationEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLexemeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLexemeId());
        }
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        stmt.bindLong(4, value.getOrderNumber());
        if (value.getLanguageCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLanguageCode());
        }
        // Position 6 is the WHERE key, read from the same getter as position 1, so the id column
        // is set to its own value. A null id binds NULL, and id = NULL is never true, so no row is
        // updated.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
  }

  /**
   * Empty because every bound or read column is a String or int and needs no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final LexemeTranslationEntity lexemeTranslation,
      Continuation<? super Unit> continuation) {
    // Suspends the caller until the callable has run on a Room executor. The true flag marks the
    // work as a write that runs in a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLexemeTranslationEntity.insert(lexemeTranslation);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object findById(final String lexemeTranslationId,
      Continuation<? super LexemeTranslationEntity> continuation) {
    final String _sql = "SELECT * FROM lexeme_translations WHERE id = ?";
    // Takes a statement from Room's pool with room for one argument; it must be released in
    // finally so it can go back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL matches no row, so the caller gets null.
    if (lexemeTranslationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lexemeTranslationId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag makes this a plain read outside a transaction. The signal lets coroutine
    // cancellation stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LexemeTranslationEntity>() {
      @Override
      public LexemeTranslationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the mapping works for any column order that SELECT *
          // returns. A column missing from the table throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLexemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "lexemeId");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
          final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "language_code");
          final LexemeTranslationEntity _result;
          // Only the first row is read. An empty result gives null rather than an exception.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpLexemeId;
            if (_cursor.isNull(_cursorIndexOfLexemeId)) {
              _tmpLexemeId = null;
            } else {
              _tmpLexemeId = _cursor.getString(_cursorIndexOfLexemeId);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final int _tmpOrderNumber;
            _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
            final String _tmpLanguageCode;
            if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
              _tmpLanguageCode = null;
            } else {
              _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
            }
            _result = new LexemeTranslationEntity(_tmpId,_tmpLexemeId,_tmpText,_tmpOrderNumber,_tmpLanguageCode);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released, on success and on failure
          // alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final LexemeTranslationEntity lexemeTranslation,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE for this one entity. The count of changed rows is discarded, so
          // the caller cannot tell whether any row matched.
          __updateAdapterOfLexemeTranslationEntity.handle(lexemeTranslation);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
