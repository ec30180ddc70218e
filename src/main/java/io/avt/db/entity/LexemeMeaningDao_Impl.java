/*
 * Stores and fetches meanings of lexemes. An insert and an id-keyed update bind all six columns in
 * the same order, and two reads, one by id and one by lexeme id, both map rows through
 * __entityOfLexemeMeaning. The boolean isVisible is stored as an integer, written as 1 or 0 and
 * read back as true for any nonzero value.
 */
package io.avt.db.entity;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Room access to the lexeme_meanings table. Every write runs in its own transaction, and every
 * read runs off the caller's thread with a cancellation signal.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LexemeMeaningDao_Impl implements LexemeMeaningDao {
  // Both adapters are bound to this database in the constructor, so every write joins its
  // transactions.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LexemeMeaningEntity> __insertionAdapterOfLexemeMeaningEntity;

  private final EntityDeletionOrUpdateAdapter<LexemeMeaningEntity> __updateAdapterOfLexemeMeaningEntity;

  public LexemeMeaningDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLexemeMeaningEntity = new EntityInsertionAdapter<LexemeMeaningEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR ABORT, a row that breaks a constraint makes insert throw, so the surrounding
        // transaction is never marked successful and rolls back.
        return "INSERT OR ABORT INTO `lexeme_meanings` (`id`,`text`,`part_of_speech`,`order_number`,`lexemeId`,`isVisible`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, LexemeMeaningEntity entity) {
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
        if (entity.getPartOfSpeech() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPartOfSpeech());
        }
        // order_number is a primitive int and is always bound as a number, never as NULL.
        statement.bindLong(4, entity.getOrderNumber());
        if (entity.getLexemeId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLexemeId());
        }
        final int _tmp;
        // Written as 1 for true and 0 for false, since SQLite has no boolean column type.
        _tmp = entity.isVisible() ? 1 : 0;
        statement.bindLong(6, _tmp);
      }
    };
    this.__updateAdapterOfLexemeMeaningEntity = new EntityDeletionOrUpdateAdapter<LexemeMeaningEntity>(__db) {
      @Override
      protected String createQuery() {
        // Every column is rewritten, id included with its own value; the row to change is picked
        // by the seventh parameter.
        return "UPDATE OR ABORT `lexeme_meanings` SET `id` = ?,`text` = ?,`part_of_speech` = ?,`order_number` = ?,`lexemeId` = ?,`isVisible` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, LexemeMeaningEntity entity) {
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
        if (entity.getPartOfSpeech() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPartOfSpeech());
        }
        statement.bindLong(4, entity.getOrderNumber());
        if (entity.getLexemeId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLexemeId());
        }
        final int _tmp;
        _tmp = entity.isVisible() ? 1 : 0;
        statement.bindLong(6, _tmp);
        // A null id binds NULL, and id = NULL matches nothing, so no row is updated.
        if (entity.getId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getId());
        }
      }
    };
  }

  // Returns an empty list; no converter is used in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final LexemeMeaningEntity entity, final Continuation<? super Unit> $completion) {
    // Passing true runs the callable on Room's transaction executor; the insert commits only if it
    // returns without throwing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLexemeMeaningEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final LexemeMeaningEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle's count of changed rows is dropped, so an entity whose id is not stored updates
          // nothing and reports no error.
          __updateAdapterOfLexemeMeaningEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object findMeaningById(final String id,
      final Continuation<? super LexemeMeaningEntity> $completion) {
    final String _sql = "SELECT * FROM lexeme_meanings WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LexemeMeaningEntity>() {
      @Override
      public LexemeMeaningEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final LexemeMeaningEntity _result;
          // Only the first matching row is mapped; with no match the result is null.
          if (_cursor.moveToFirst()) {
            _result = __entityOfLexemeMeaning(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after this single query, in the finally, so it is returned even when mapping
          // throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object findMeaningsByLexemeId(final String lexemeId,
      final Continuation<? super List<LexemeMeaningEntity>> $completion) {
    // With no ORDER BY, the list does not follow order_number unless the caller sorts it; an
    // unknown or null lexemeId gives an empty list.
    final String _sql = "SELECT * FROM lexeme_meanings WHERE lexemeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lexemeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lexemeId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LexemeMeaningEntity>>() {
      @Override
      public List<LexemeMeaningEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Capacity comes from the row count, so the list does not grow while it is filled.
          final List<LexemeMeaningEntity> _result = new ArrayList<LexemeMeaningEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Each row goes through the shared mapper, so both reads build entities the same way.
            _result.add(__entityOfLexemeMeaning(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Maps the cursor's current row; columns are looked up by name.
  private LexemeMeaningEntity __entityOfLexemeMeaning(final Cursor _cursor) {
    // Indexes are looked up again for every row, which lets any cursor with these column names use
    // the helper; a missing column throws.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
    final int _cursorIndexOfPartOfSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "part_of_speech");
    final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
    final int _cursorIndexOfLexemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "lexemeId");
    final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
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
    final String _tmpPartOfSpeech;
    if (_cursor.isNull(_cursorIndexOfPartOfSpeech)) {
      _tmpPartOfSpeech = null;
    } else {
      _tmpPartOfSpeech = _cursor.getString(_cursorIndexOfPartOfSpeech);
    }
    final int _tmpOrderNumber;
    // Read as a primitive int with no null check.
    _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
    final String _tmpLexemeId;
    if (_cursor.isNull(_cursorIndexOfLexemeId)) {
      _tmpLexemeId = null;
    } else {
      _tmpLexemeId = _cursor.getString(_cursorIndexOfLexemeId);
    }
    final boolean _tmpIsVisible;
    final int _tmp;
    _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
    // Any nonzero value reads as true, so 1 and 2 both give true and only 0 gives false.
    _tmpIsVisible = _tmp != 0;
    return new LexemeMeaningEntity(_tmpId,_tmpText,_tmpPartOfSpeech,_tmpOrderNumber,_tmpLexemeId,_tmpIsVisible);
  }
}
