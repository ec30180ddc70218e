/*
 * Stores, updates, deletes and reads rows of the change_log table through the one RoomDatabase
 * handed in at construction. Writes go through three reusable pieces built once in the
 * constructor: an insert adapter, an update adapter and a shared DELETE statement. Each read
 * builds a pooled RoomSQLiteQuery per call. Every public method is the Java form of a Kotlin
 * suspend function: it wraps its work in a Callable and passes it, with the Continuation, to
 * CoroutinesRoom.execute, which runs it and resumes the caller with the result. Writes run inside
 * a database transaction, and reads map cursor rows into ChangeLogEntity values.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * The six columns id, local_time_stamp, external_id, external_time_stamp, entry_type and
 * message_json are bound by position in that order in both write statements, while the readers
 * look them up by name.
 */
public final class ChangeLogDao_Impl implements ChangeLogDao {
  /**
   * Database that every adapter, statement and query here is tied to; also used to begin and end
   * the transaction around each write.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by each insertEntry call; it fills the six INSERT placeholders from a
   * ChangeLogEntity.
   */
  private final EntityInsertionAdapter<ChangeLogEntity> __insertionAdapterOfChangeLogEntity;

  /**
   * Reused by updateEntry; binds seven slots, six new column values plus the id that selects the
   * row.
   */
  private final EntityDeletionOrUpdateAdapter<ChangeLogEntity> __updateAdapterOfChangeLogEntity;

  /**
   * One compiled DELETE shared across deleteForEntryType calls; it is acquired before binding and
   * released afterwards so later calls can reuse the same compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteForEntryType;

  public ChangeLogDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChangeLogEntity = new EntityInsertionAdapter<ChangeLogEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE makes SQLite skip a row that breaks a uniqueness or NOT NULL constraint
        // instead of failing, so inserting an entity whose id already exists leaves the stored row
        // unchanged and raises no error.
        return "INSERT OR IGNORE INTO `change_log` (`id`,`local_time_stamp`,`external_id`,`external_time_stamp`,`entry_type`,`message_json`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ChangeLogEntity entry) {
        // SQLite parameter slots count from 1; each nullable getter is checked first because a
        // null reference has to go through bindNull rather than bindString or bindLong.
        if (entry.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entry.getId());
        }
        // getLocalTimeStamp is a primitive long here, so slot 2 is bound as a number with no null
        // branch.
        statement.bindLong(2, entry.getLocalTimeStamp());
        if (entry.getExternalId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entry.getExternalId());
        }
        if (entry.getExternalTimeStamp() == null) {
          statement.bindNull(4);
        } else {
          // getExternalTimeStamp is a boxed Long; once it is known to be non-null it is unboxed
          // into bindLong.
          statement.bindLong(4, entry.getExternalTimeStamp());
        }
        if (entry.getEntryType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entry.getEntryType());
        }
        if (entry.getMessageJson() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entry.getMessageJson());
        }
      }
    };
    this.__updateAdapterOfChangeLogEntity = new EntityDeletionOrUpdateAdapter<ChangeLogEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT turns a constraint violation, such as setting an id that another row already
        // has, into an exception; updateEntry's transaction is then never marked successful and is
        // rolled back.
        return "UPDATE OR ABORT `change_log` SET `id` = ?,`local_time_stamp` = ?,`external_id` = ?,`external_time_stamp` = ?,`entry_type` = ?,`message_json` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ChangeLogEntity entry) {
        if (entry.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entry.getId());
        }
        statement.bindLong(2, entry.getLocalTimeStamp());
        if (entry.getExternalId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entry.getExternalId());
        }
        if (entry.getExternalTimeStamp() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entry.getExternalTimeStamp());
        }
        if (entry.getEntryType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entry.getEntryType());
        }
        if (entry.getMessageJson() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entry.getMessageJson());
        }
        // Slot 7 feeds the WHERE clause, so the row is found by the entity's own id and slot 1
        // writes that same id back; a null id binds NULL, and because id = NULL is never true in
        // SQL, no row is updated.
        if (entry.getId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entry.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteForEntryType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL bound here matches no rows, because entry_type = NULL is never true, so passing
        // null deletes nothing.
        final String _query = "DELETE FROM change_log WHERE entry_type = ? ";
        return _query;
      }
    };
  }

  @Override
  public Object insertEntry(final ChangeLogEntity changeLog,
      final Continuation<? super Unit> continuation) {
    // The true flag marks this as a transactional write for Room; the returned Object is what the
    // suspend function yields to its Kotlin caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The calls begin, mark successful and end stay in this order: if insert throws, the
        // success flag is never set and endTransaction in the finally block rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfChangeLogEntity.insert(changeLog);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateEntry(final ChangeLogEntity changeLog,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfChangeLogEntity.handle(changeLog);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteForEntryType(final String entryType,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken and bound before the transaction starts, so binding costs
        // nothing inside it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForEntryType.acquire();
        int _argIndex = 1;
        // A null entry type is bound as NULL and therefore matches no rows.
        if (entryType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, entryType);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The outer finally runs after endTransaction and returns the statement even when the
          // delete or the commit throws, so the next call can reuse it.
          __preparedStmtOfDeleteForEntryType.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object findByExternalId(final String externalId,
      final Continuation<? super ChangeLogEntity> continuation) {
    // The query object comes from Room's pool; it is bound here on the calling side and released
    // inside the Callable once the cursor is finished.
    final String _sql = "SELECT * FROM change_log WHERE external_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (externalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, externalId);
    }
    // The read goes to CoroutinesRoom.execute with the transaction flag false, and the signal lets
    // Room cancel the work together with the calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChangeLogEntity>() {
      @Override
      public ChangeLogEntity call() throws Exception {
        // false tells DBUtil not to copy the cursor into memory before returning it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the SELECT * column order does not matter; a name
          // missing from the result makes getColumnIndexOrThrow throw instead of returning -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocalTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "local_time_stamp");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "external_id");
          final int _cursorIndexOfExternalTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "external_time_stamp");
          final int _cursorIndexOfEntryType = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_type");
          final int _cursorIndexOfMessageJson = CursorUtil.getColumnIndexOrThrow(_cursor, "message_json");
          final ChangeLogEntity _result;
          // Only the first matching row is mapped. If several rows share the external_id, the rest
          // are ignored, and without ORDER BY SQLite decides which comes first. No match gives a
          // null result.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpLocalTimeStamp;
            // Read without an isNull check because the entity takes a primitive long for this
            // column.
            _tmpLocalTimeStamp = _cursor.getLong(_cursorIndexOfLocalTimeStamp);
            final String _tmpExternalId;
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null;
            } else {
              _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            }
            final Long _tmpExternalTimeStamp;
            // Kept as a boxed Long so that a NULL column comes back as null rather than a number.
            if (_cursor.isNull(_cursorIndexOfExternalTimeStamp)) {
              _tmpExternalTimeStamp = null;
            } else {
              _tmpExternalTimeStamp = _cursor.getLong(_cursorIndexOfExternalTimeStamp);
            }
            final String _tmpEntryType;
            if (_cursor.isNull(_cursorIndexOfEntryType)) {
              _tmpEntryType = null;
            } else {
              _tmpEntryType = _cursor.getString(_cursorIndexOfEntryType);
            }
            final String _tmpMessageJson;
            if (_cursor.isNull(_cursorIndexOfMessageJson)) {
              _tmpMessageJson = null;
            } else {
              _tmpMessageJson = _cursor.getString(_cursorIndexOfMessageJson);
            }
            // Arguments follow the constructor's order: id, local time stamp, external id,
            // external time stamp, entry type, message JSON.
            _result = new ChangeLogEntity(_tmpId,_tmpLocalTimeStamp,_tmpExternalId,_tmpExternalTimeStamp,_tmpEntryType,_tmpMessageJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, and both happen even when
          // mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object findById(final String id, final Continuation<? super ChangeLogEntity> continuation) {
    // Same mapping as findByExternalId but keyed on id; a null id binds NULL, matches no row and
    // yields null.
    final String _sql = "SELECT * FROM change_log WHERE id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChangeLogEntity>() {
      @Override
      public ChangeLogEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocalTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "local_time_stamp");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "external_id");
          final int _cursorIndexOfExternalTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "external_time_stamp");
          final int _cursorIndexOfEntryType = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_type");
          final int _cursorIndexOfMessageJson = CursorUtil.getColumnIndexOrThrow(_cursor, "message_json");
          final ChangeLogEntity _result;
          // At most one row is mapped; an id with no row gives null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpLocalTimeStamp;
            _tmpLocalTimeStamp = _cursor.getLong(_cursorIndexOfLocalTimeStamp);
            final String _tmpExternalId;
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null;
            } else {
              _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            }
            final Long _tmpExternalTimeStamp;
            if (_cursor.isNull(_cursorIndexOfExternalTimeStamp)) {
              _tmpExternalTimeStamp = null;
            } else {
              _tmpExternalTimeStamp = _cursor.getLong(_cursorIndexOfExternalTimeStamp);
            }
            final String _tmpEntryType;
            if (_cursor.isNull(_cursorIndexOfEntryType)) {
              _tmpEntryType = null;
            } else {
              _tmpEntryType = _cursor.getString(_cursorIndexOfEntryType);
            }
            final String _tmpMessageJson;
            if (_cursor.isNull(_cursorIndexOfMessageJson)) {
              _tmpMessageJson = null;
            } else {
              _tmpMessageJson = _cursor.getString(_cursorIndexOfMessageJson);
            }
            _result = new ChangeLogEntity(_tmpId,_tmpLocalTimeStamp,_tmpExternalId,_tmpExternalTimeStamp,_tmpEntryType,_tmpMessageJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getNotSyncedEntriesByType(final String entryType,
      final Continuation<? super List<ChangeLogEntity>> continuation) {
    // Selects rows of one entry type whose external_id is still NULL, oldest local_time_stamp
    // first: stamps 300, 100 and 200 come back as 100, 200, 300. The surrounding newlines and
    // spaces are only whitespace in the SQL.
    final String _sql = "\n"
            + "    SELECT * FROM change_log \n"
            + "    WHERE entry_type = ? AND external_id IS NULL\n"
            + "    ORDER BY local_time_stamp ASC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (entryType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entryType);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChangeLogEntity>>() {
      @Override
      public List<ChangeLogEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocalTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "local_time_stamp");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "external_id");
          final int _cursorIndexOfExternalTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "external_time_stamp");
          final int _cursorIndexOfEntryType = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_type");
          final int _cursorIndexOfMessageJson = CursorUtil.getColumnIndexOrThrow(_cursor, "message_json");
          // The list is presized from getCount; no matching rows gives an empty list, never null.
          final List<ChangeLogEntity> _result = new ArrayList<ChangeLogEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row once and the
          // loop stops when it returns false.
          while (_cursor.moveToNext()) {
            final ChangeLogEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpLocalTimeStamp;
            _tmpLocalTimeStamp = _cursor.getLong(_cursorIndexOfLocalTimeStamp);
            final String _tmpExternalId;
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null;
            } else {
              _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            }
            final Long _tmpExternalTimeStamp;
            if (_cursor.isNull(_cursorIndexOfExternalTimeStamp)) {
              _tmpExternalTimeStamp = null;
            } else {
              _tmpExternalTimeStamp = _cursor.getLong(_cursorIndexOfExternalTimeStamp);
            }
            final String _tmpEntryType;
            if (_cursor.isNull(_cursorIndexOfEntryType)) {
              _tmpEntryType = null;
            } else {
              _tmpEntryType = _cursor.getString(_cursorIndexOfEntryType);
            }
            final String _tmpMessageJson;
            if (_cursor.isNull(_cursorIndexOfMessageJson)) {
              _tmpMessageJson = null;
            } else {
              _tmpMessageJson = _cursor.getString(_cursorIndexOfMessageJson);
            }
            _item = new ChangeLogEntity(_tmpId,_tmpLocalTimeStamp,_tmpExternalId,_tmpExternalTimeStamp,_tmpEntryType,_tmpMessageJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Empty because every column maps to a String, long or Long that Room binds and reads without a
   * type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
