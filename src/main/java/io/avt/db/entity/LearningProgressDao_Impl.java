/*
 * Implements LearningProgressDao on a RoomDatabase: one insert, two updates that share a helper
 * and differ only in their WHERE key, two deletes, two one-shot lookups and one observing Flow.
 * Each write runs inside a transaction started through CoroutinesRoom.execute, and the update and
 * delete statements are released in a finally block. Reads bind a RoomSQLiteQuery and map at most
 * one row through __entityOfLearningProgress, which both lookups and the Flow share. Null object
 * arguments are bound as SQL NULL, so no method rejects them itself.
 */
package io.avt.db.entity;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.threeten.bp.LocalDate;

import io.avt.db.converter.DateConverter;
import io.avt.db.converter.LearningProgressConverter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room access to the learning_progress table. Dates are stored as epoch days and the status as its
 * name, through the same converters LexemeDao_Impl uses.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LearningProgressDao_Impl implements LearningProgressDao {
  // Every query and transaction below goes through this database.
  private final RoomDatabase __db;

  // Built once in the constructor; its bind fills the six insert parameters in the order of the
  // INSERT column list.
  private final EntityInsertionAdapter<LearningProgressEntity> __insertionAdapterOfLearningProgressEntity;

  // The converters are created per DAO instance and used both when binding and when reading rows,
  // so stored and read values go through the same mapping.
  private final DateConverter __dateConverter = new DateConverter();

  private final LearningProgressConverter __learningProgressConverter = new LearningProgressConverter();

  // There is one shared statement per fixed SQL text, acquired and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLearningProgress;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLearningProgressForLexeme;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLearningProgressForLexeme;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LearningProgressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLearningProgressEntity = new EntityInsertionAdapter<LearningProgressEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR ABORT, a row that breaks a table constraint makes the statement throw, and
        // insertLearningProgress then rolls back.
        return "INSERT OR ABORT INTO `learning_progress` (`id`,`lexemeId`,`next_review_date`,`review_interval_days`,`status`,`first_review_date`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, LearningProgressEntity entity) {
        // Parameters 1 to 6 follow the column list above; a missing id or lexemeId binds NULL.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getLexemeId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLexemeId());
        }
        final Long _tmp = __dateConverter.fromLocalDate(entity.getNextReviewDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        // reviewIntervalDays is an int, so it is always bound and never NULL.
        statement.bindLong(4, entity.getReviewIntervalDays());
        final String _tmp_1 = __learningProgressConverter.fromStatus(entity.getStatus());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final Long _tmp_2 = __dateConverter.fromLocalDate(entity.getFirstReviewDate());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfUpdateLearningProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 4 are the new values and 5 is the row id; __update binds them in that
        // order.
        final String _query = "UPDATE learning_progress SET next_review_date = ?, review_interval_days = ?, status = ?, first_review_date = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLearningProgressForLexeme = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same SET clause as above but keyed on lexemeId, so every row with that lexeme is
        // changed.
        final String _query = "UPDATE learning_progress SET next_review_date = ?, review_interval_days = ?, status = ?, first_review_date = ? WHERE lexemeId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLearningProgressForLexeme = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM learning_progress WHERE lexemeId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM learning_progress";
        return _query;
      }
    };
  }

  // No converter classes are required from the database, since the two converters used here are
  // constructed as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertLearningProgress(final LearningProgressEntity learningProgressEntity,
      final Continuation<? super Unit> $completion) {
    // The true flag marks the call as transactional. Because the insert sits between begin and
    // end, an exception skips setTransactionSuccessful and endTransaction rolls the insert back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLearningProgressEntity.insert(learningProgressEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateLearningProgress(final String id, final LocalDate nextReviewDate,
      final int reviewIntervalDays, final LearningProgressEntity.Status status,
      final LocalDate firstReviewDate, final Continuation<? super Unit> $completion) {
    return __update(__preparedStmtOfUpdateLearningProgress, id, nextReviewDate, reviewIntervalDays, status, firstReviewDate, $completion);
  }

  @Override
  public Object updateLearningProgressForLexeme(final String lexemeId,
      final LocalDate nextReviewDate, final int reviewIntervalDays,
      final LearningProgressEntity.Status status, final LocalDate firstReviewDate,
      final Continuation<? super Unit> $completion) {
    // Updates every row with that lexemeId; zero matching rows is not an error.
    return __update(__preparedStmtOfUpdateLearningProgressForLexeme, lexemeId, nextReviewDate, reviewIntervalDays, status, firstReviewDate, $completion);
  }

  // Both updates bind the same four values and then the key of their WHERE clause.
  private Object __update(final SharedSQLiteStatement _preparedStmt, final String key,
      final LocalDate nextReviewDate, final int reviewIntervalDays,
      final LearningProgressEntity.Status status, final LocalDate firstReviewDate,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement stays held until the release below; binding happens before the
        // transaction starts.
        final SupportSQLiteStatement _stmt = _preparedStmt.acquire();
        int _argIndex = 1;
        // If the converter returns null, the column is set to NULL.
        final Long _tmp = __dateConverter.fromLocalDate(nextReviewDate);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, reviewIntervalDays);
        _argIndex = 3;
        final String _tmp_1 = __learningProgressConverter.fromStatus(status);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_1);
        }
        _argIndex = 4;
        final Long _tmp_2 = __dateConverter.fromLocalDate(firstReviewDate);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_2);
        }
        _argIndex = 5;
        // A null key binds NULL, and because NULL = NULL is never true in SQL, the update then
        // changes no rows.
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, key);
        }
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded, so callers cannot tell whether any row matched.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released even when execution throws, so the shared statement is not left held.
          _preparedStmt.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteLearningProgressForLexeme(final String lexemeId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLearningProgressForLexeme.acquire();
        int _argIndex = 1;
        // A null lexemeId matches no rows, just as in __update.
        if (lexemeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, lexemeId);
        }
        try {
          __db.beginTransaction();
          try {
            // Removes every row for the lexeme; none matching is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteLearningProgressForLexeme.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Clears the whole table in one statement inside a transaction.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object findLearningProgressByLexemeId(final String lexemeId,
      final Continuation<? super LearningProgressEntity> $completion) {
    // If several rows share a lexemeId, only the first row the cursor returns is mapped, and with
    // no ORDER BY which row that is is not fixed.
    return __findOne("SELECT * FROM learning_progress WHERE lexemeId = ?", lexemeId, $completion);
  }

  @Override
  public Object findLearningProgressById(final String id,
      final Continuation<? super LearningProgressEntity> $completion) {
    return __findOne("SELECT * FROM learning_progress WHERE id = ?", id, $completion);
  }

  // Runs a one-parameter query and maps its first row, or gives null when there is none.
  private Object __findOne(final String _sql, final String key,
      final Continuation<? super LearningProgressEntity> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // The signal lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag makes this a read, so no transaction is opened.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LearningProgressEntity>() {
      @Override
      public LearningProgressEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? __entityOfLearningProgress(_cursor) : null;
        } finally {
          _cursor.close();
          // The query is released after its single use, so each __findOne call acquires a new one.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<LearningProgressEntity> findLearningProgressFlowByLexemeId(final String lexemeId) {
    final String _sql = "SELECT * FROM learning_progress WHERE lexemeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lexemeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lexemeId);
    }
    // Re-runs the query and emits again whenever Room sees learning_progress change; when no row
    // matches, null is emitted.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"learning_progress"}, new Callable<LearningProgressEntity>() {
      @Override
      public LearningProgressEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? __entityOfLearningProgress(_cursor) : null;
        } finally {
          // Only the cursor is closed here, because the same statement is run again on each
          // emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is garbage-collected, since the Flow
        // may query many times.
        _statement.release();
      }
    });
  }

  private LearningProgressEntity __entityOfLearningProgress(final Cursor _cursor) {
    // Columns are looked up by name, so the column order of SELECT * does not matter; a missing
    // column throws IllegalArgumentException.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfLexemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "lexemeId");
    final int _cursorIndexOfNextReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_date");
    final int _cursorIndexOfReviewIntervalDays = CursorUtil.getColumnIndexOrThrow(_cursor, "review_interval_days");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    final int _cursorIndexOfFirstReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "first_review_date");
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
    final Long _tmp;
    if (_cursor.isNull(_cursorIndexOfNextReviewDate)) {
      _tmp = null;
    } else {
      _tmp = _cursor.getLong(_cursorIndexOfNextReviewDate);
    }
    // A NULL column reaches the converter as null.
    final LocalDate _tmpNextReviewDate = __dateConverter.toLocalDate(_tmp);
    final int _tmpReviewIntervalDays;
    // Read without the NULL check the other columns get.
    _tmpReviewIntervalDays = _cursor.getInt(_cursorIndexOfReviewIntervalDays);
    final String _tmp_1;
    if (_cursor.isNull(_cursorIndexOfStatus)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
    }
    final LearningProgressEntity.Status _tmpStatus = __learningProgressConverter.toStatus(_tmp_1);
    final Long _tmp_2;
    if (_cursor.isNull(_cursorIndexOfFirstReviewDate)) {
      _tmp_2 = null;
    } else {
      _tmp_2 = _cursor.getLong(_cursorIndexOfFirstReviewDate);
    }
    final LocalDate _tmpFirstReviewDate = __dateConverter.toLocalDate(_tmp_2);
    // Arguments are passed by position in the order of LearningProgressEntity's constructor.
    return new LearningProgressEntity(_tmpId,_tmpLexemeId,_tmpNextReviewDate,_tmpReviewIntervalDays,_tmpStatus,_tmpFirstReviewDate);
  }
}
