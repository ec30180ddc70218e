/*
 * Reads and writes review rows through one RoomDatabase, turning each LocalDate into a Long with
 * DateConverter before binding it and back again after reading it. Every write goes through
 * CoroutinesRoom.execute inside a transaction that commits only if its statement finishes without
 * throwing. Entity inserts and updates use adapters that share __bindEntity, while the count
 * update and the two deletes reuse compiled statements that each call acquires and releases. One
 * read is a Flow that reruns whenever learning_reviews changes; the others are suspending one-shot
 * reads that release their query once the cursor is closed.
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

import org.threeten.bp.LocalDate;

import io.avt.db.converter.DateConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room access to the learning_reviews table: one row per lexeme and review day, with the day
 * stored as an epoch day. The count update and the delete by date are keyed on the lexeme id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LearningReviewDao_Impl implements LearningReviewDao {
  // Every adapter, statement and query below is bound to this database in the constructor, so each
  // write here runs in this database's transactions.
  private final RoomDatabase __db;

  // Binds a whole entity through __bindEntity into parameters 1 to 4 of its insert.
  private final EntityInsertionAdapter<LearningReviewEntity> __insertionAdapterOfLearningReviewEntity;

  // Used on every path that binds or reads review_date: fromLocalDate gives the Long that is
  // bound, and toLocalDate turns a stored Long back into a LocalDate; a null Long is bound as SQL
  // NULL.
  private final DateConverter __dateConverter = new DateConverter();

  // Rewrites all four columns of the row whose id equals the entity's id, id itself included with
  // the same value.
  private final EntityDeletionOrUpdateAdapter<LearningReviewEntity> __updateAdapterOfLearningReviewEntity;

  // acquire hands out the cached compiled statement, or a fresh one while the cached one is in
  // use; every acquire must be matched by release so the cached one can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLearningReview;

  // Takes no arguments and clears the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Keyed on lexeme and day rather than on id, unlike the entity update.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLearningReview;

  public LearningReviewDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLearningReviewEntity = new EntityInsertionAdapter<LearningReviewEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR ABORT, a row that breaks a constraint makes insert throw instead of being
        // replaced or skipped, so the caller's transaction is never marked successful and rolls
        // back.
        return "INSERT OR ABORT INTO `learning_reviews` (`id`,`lexemeId`,`review_date`,`review_count`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, LearningReviewEntity entity) {
        __bindEntity(statement, entity);
      }
    };
    this.__updateAdapterOfLearningReviewEntity = new EntityDeletionOrUpdateAdapter<LearningReviewEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `learning_reviews` SET `id` = ?,`lexemeId` = ?,`review_date` = ?,`review_count` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, LearningReviewEntity entity) {
        __bindEntity(statement, entity);
        // Parameter 5 feeds the WHERE clause; a null id binds NULL, and id = NULL is never true in
        // SQL, so such an update changes no row.
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateLearningReview = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row matching both the lexeme and the date gets the new count; nothing in the query
        // limits it to one row.
        final String _query = "UPDATE learning_reviews SET review_count = ? WHERE lexemeId = ? AND review_date = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM learning_reviews";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLearningReview = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM learning_reviews WHERE lexemeId = ? AND review_date = ?";
        return _query;
      }
    };
  }

  // Binds parameters 1 to 4 in the column order of the insert and update statements.
  private void __bindEntity(SupportSQLiteStatement statement, LearningReviewEntity entity) {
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
    // A null Long from the converter leads to a NULL review_date rather than an error.
    final Long _tmp = __dateConverter.fromLocalDate(entity.getReviewDate());
    if (_tmp == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, _tmp);
    }
    // review_count is a primitive int, so it is always bound as a number and never as NULL.
    statement.bindLong(4, entity.getReviewCount());
  }

  // Returns an empty list; the DateConverter used here comes from the field initializer, not from
  // outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertLearningReview(final LearningReviewEntity entity,
      final Continuation<? super Unit> $completion) {
    // Passing true runs the callable on Room's transaction executor; the explicit begin, mark and
    // end then commit the insert only if it returns without throwing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLearningReviewEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateLearningReview(final LearningReviewEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, which is dropped here, so an entity whose
          // id matches no row completes without error.
          __updateAdapterOfLearningReviewEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateLearningReview(final String lexemeId, final LocalDate date, final int count,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binding happens before the transaction starts; the outer finally releases the statement
        // even when execution or the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLearningReview.acquire();
        int _argIndex = 1;
        // count goes first because the SET value is the first placeholder, ahead of lexemeId and
        // review_date.
        _stmt.bindLong(_argIndex, count);
        _argIndex = 2;
        // A null lexemeId binds NULL, and lexemeId = NULL never matches, so the call then updates
        // nothing.
        if (lexemeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, lexemeId);
        }
        _argIndex = 3;
        final Long _tmp = __dateConverter.fromLocalDate(date);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        try {
          __db.beginTransaction();
          try {
            // The count of changed rows is discarded: a lexeme and date with no stored row
            // completes silently and no row is inserted.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateLearningReview.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteLearningReview(final String lexemeId, final LocalDate date,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same acquire, bind, run and release order as the count update.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLearningReview.acquire();
        int _argIndex = 1;
        if (lexemeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, lexemeId);
        }
        _argIndex = 2;
        final Long _tmp = __dateConverter.fromLocalDate(date);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        try {
          __db.beginTransaction();
          try {
            // A missing row or a null argument deletes nothing and raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteLearningReview.release(_stmt);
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
            // Every row of learning_reviews is removed in one transaction.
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

  // SUM over no rows is NULL, so COALESCE makes a day without reviews count 0.
  @Override
  public Flow<Integer> findLearningReviewCountByDate(final LocalDate date) {
    // Example: two lexemes reviewed 3 and 4 times on the date give 7; rows on any other date are
    // not counted.
    final String _sql = "SELECT COALESCE(SUM(review_count), 0) FROM learning_reviews WHERE review_date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The date is bound once, when the flow is built; each later emission reruns the query with
    // this same date.
    final Long _tmp = __dateConverter.fromLocalDate(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // The flow watches learning_reviews, so any insert, update or delete on that table makes it
    // query again and emit the new total; false runs the query outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"learning_reviews"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is reused by every emission, so it cannot be released after one query; it
        // is released only when the callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Object findLearningReviewById(final String id,
      final Continuation<? super LearningReviewEntity> $completion) {
    final String _sql = "SELECT * FROM learning_reviews WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // __findOne takes the bound statement and releases it once the cursor is closed, so the
    // statement must not be used after this call.
    return __findOne(_statement, $completion);
  }

  @Override
  public Object findLearningReviewByLexemeIdAndDate(final String lexemeId, final LocalDate date,
      final Continuation<? super LearningReviewEntity> $completion) {
    // If several rows share the lexeme and date, only the first one returned is mapped; with no
    // ORDER BY, which one that is is not fixed.
    final String _sql = "SELECT * FROM learning_reviews WHERE lexemeId = ? AND review_date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (lexemeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lexemeId);
    }
    _argIndex = 2;
    final Long _tmp = __dateConverter.fromLocalDate(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    return __findOne(_statement, $completion);
  }

  // Maps the first row of a bound query, or gives null when there is none.
  private Object __findOne(final RoomSQLiteQuery _statement,
      final Continuation<? super LearningReviewEntity> $completion) {
    // The signal lets cancelling the coroutine also cancel a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LearningReviewEntity>() {
      @Override
      public LearningReviewEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the SELECT * maps correctly in any column order; a
          // missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLexemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "lexemeId");
          final int _cursorIndexOfReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "review_date");
          final int _cursorIndexOfReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count");
          final LearningReviewEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            // A NULL column maps to null rather than to an empty string or zero.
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
            if (_cursor.isNull(_cursorIndexOfReviewDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfReviewDate);
            }
            final LocalDate _tmpReviewDate = __dateConverter.toLocalDate(_tmp);
            final int _tmpReviewCount;
            // review_count is read as a primitive int with no null check.
            _tmpReviewCount = _cursor.getInt(_cursorIndexOfReviewCount);
            _result = new LearningReviewEntity(_tmpId,_tmpLexemeId,_tmpReviewDate,_tmpReviewCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in the finally, so the pooled statement is returned even when mapping throws;
          // a one-shot read needs it only once.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Each review in the range is paired with its lexeme's progress row; a review without one is
  // left out.
  @Override
  public Object getLearningReviewTotalResultForRange(final LocalDate start, final LocalDate end,
      final Continuation<? super List<LearningReviewDao.LearningReviewTotalResult>> $completion) {
    // BETWEEN includes both ends: a range from day 10 to day 12 takes reviews on days 10, 11 and
    // 12. If start is after end, or either binds NULL, no row matches. A lexeme reviewed on three
    // days in the range gives three entries, and a lexeme with two progress rows would double each
    // one.
    final String _sql = "SELECT lr.lexemeId, lr.review_date, lp.first_review_date FROM learning_reviews lr INNER JOIN learning_progress lp ON lp.lexemeId = lr.lexemeId WHERE lr.review_date BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmp = __dateConverter.fromLocalDate(start);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1 = __dateConverter.fromLocalDate(end);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LearningReviewDao.LearningReviewTotalResult>>() {
      @Override
      public List<LearningReviewDao.LearningReviewTotalResult> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are fixed at 0, 1 and 2 because the select list names exactly these three
          // columns in this order.
          final int _cursorIndexOfLexemeId = 0;
          final int _cursorIndexOfReviewDate = 1;
          final int _cursorIndexOfFirstReviewDate = 2;
          // Capacity comes from the row count, so the list does not grow while it is filled.
          final List<LearningReviewDao.LearningReviewTotalResult> _result = new ArrayList<LearningReviewDao.LearningReviewTotalResult>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpLexemeId;
            if (_cursor.isNull(_cursorIndexOfLexemeId)) {
              _tmpLexemeId = null;
            } else {
              _tmpLexemeId = _cursor.getString(_cursorIndexOfLexemeId);
            }
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfReviewDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfReviewDate);
            }
            final LocalDate _tmpReviewDate = __dateConverter.toLocalDate(_tmp_2);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFirstReviewDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfFirstReviewDate);
            }
            // first_review_date comes from learning_progress and goes through the same converter
            // as the review date.
            final LocalDate _tmpFirstReviewDate = __dateConverter.toLocalDate(_tmp_3);
            _result.add(new LearningReviewDao.LearningReviewTotalResult(_tmpLexemeId,_tmpReviewDate,_tmpFirstReviewDate));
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
