/*
 * Keeps rows of the change_log_object table through one RoomDatabase. One insert adapter, one
 * update adapter and two shared DELETE statements are built once in the constructor, while each
 * read builds a pooled RoomSQLiteQuery per call. Every public method is the Java form of a Kotlin
 * suspend function that hands a Callable and the Continuation to CoroutinesRoom.execute. Writes
 * run inside a database transaction that rolls back if the statement throws. Reads map cursor rows
 * into ChangeLogObjectEntity values and turn the integer is_deleted column into a boolean.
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
 * The six columns id, external_time_stamp, version, is_deleted, entry_type and body_json are bound
 * by position in both write statements and read by name in both mappers.
 */
public final class ChangeLogObjectDao_Impl implements ChangeLogObjectDao {
  private final RoomDatabase __db;

  /**
   * Reused by insertEntry; fills the six INSERT placeholders from a ChangeLogObjectEntity.
   */
  private final EntityInsertionAdapter<ChangeLogObjectEntity> __insertionAdapterOfChangeLogObjectEntity;

  /**
   * Reused by updateEntry; binds six new values plus the id in slot 7 that picks the row.
   */
  private final EntityDeletionOrUpdateAdapter<ChangeLogObjectEntity> __updateAdapterOfChangeLogObjectEntity;

  /**
   * Compiled DELETE by id, acquired and released around each deleteEntryById call so it can be
   * reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteEntryById;

  /**
   * Same sharing scheme for the DELETE by entry_type used by deleteForEntryType.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteForEntryType;

  public ChangeLogObjectDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChangeLogObjectEntity = new EntityInsertionAdapter<ChangeLogObjectEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE means a row whose id clashes with an existing row, or that breaks a NOT NULL
        // constraint, is silently skipped and the stored row stays as it was.
        return "INSERT OR IGNORE INTO `change_log_object` (`id`,`external_time_stamp`,`version`,`is_deleted`,`entry_type`,`body_json`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ChangeLogObjectEntity entry) {
        if (entry.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entry.getId());
        }
        if (entry.getExternalTimeStamp() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entry.getExternalTimeStamp());
        }
        // version is a primitive, so it is bound as a number with no null branch.
        statement.bindLong(3, entry.getVersion());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // mappers below read any nonzero value back as true.
        final int _tmp = entry.isDeleted() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entry.getEntryType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entry.getEntryType());
        }
        if (entry.getBodyJson() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entry.getBodyJson());
        }
      }
    };
    this.__updateAdapterOfChangeLogObjectEntity = new EntityDeletionOrUpdateAdapter<ChangeLogObjectEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT turns a constraint violation into an exception, which leaves updateEntry's
        // transaction unmarked so that it is rolled back.
        return "UPDATE OR ABORT `change_log_object` SET `id` = ?,`external_time_stamp` = ?,`version` = ?,`is_deleted` = ?,`entry_type` = ?,`body_json` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ChangeLogObjectEntity entry) {
        if (entry.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entry.getId());
        }
        if (entry.getExternalTimeStamp() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entry.getExternalTimeStamp());
        }
        statement.bindLong(3, entry.getVersion());
        final int _tmp = entry.isDeleted() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entry.getEntryType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entry.getEntryType());
        }
        if (entry.getBodyJson() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entry.getBodyJson());
        }
        // Slot 7 is the WHERE id, so the row is matched by the entity's current id; a null id
        // binds NULL, matches no row, and the update changes nothing.
        if (entry.getId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entry.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteEntryById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One id is bound per call; a null id matches nothing, so nothing is deleted.
        final String _query = "DELETE FROM change_log_object WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteForEntryType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the given entry type in one statement; a null type deletes none.
        final String _query = "DELETE FROM change_log_object WHERE entry_type = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertEntry(final ChangeLogObjectEntity entry,
      final Continuation<? super Unit> continuation) {
    // true makes this a transactional write for Room; the Object returned is the suspend
    // function's result.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfChangeLogObjectEntity.insert(entry);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateEntry(final ChangeLogObjectEntity entry,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfChangeLogObjectEntity.handle(entry);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteEntryById(final String id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken and bound before the transaction begins; release sits in the
        // outer finally, so it runs after endTransaction whether the delete succeeds or fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEntryById.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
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
          __preparedStmtOfDeleteEntryById.release(_stmt);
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
        // Same acquire, bind, transact, release order as deleteEntryById.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForEntryType.acquire();
        int _argIndex = 1;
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
          __preparedStmtOfDeleteForEntryType.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllEntries(final String entryType,
      final Continuation<? super List<ChangeLogObjectEntity>> continuation) {
    // With no ORDER BY, the list comes back in whatever order SQLite returns the rows.
    final String _sql = "SELECT * FROM change_log_object WHERE entry_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (entryType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entryType);
    }
    // Runs with the transaction flag false; the signal lets Room cancel the work together with the
    // calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChangeLogObjectEntity>>() {
      @Override
      public List<ChangeLogObjectEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looked up by name, so a column missing from the result throws rather than yielding
          // index -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExternalTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "external_time_stamp");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfEntryType = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_type");
          final int _cursorIndexOfBodyJson = CursorUtil.getColumnIndexOrThrow(_cursor, "body_json");
          // Presized from getCount; no matching rows gives an empty list, not null.
          final List<ChangeLogObjectEntity> _result = new ArrayList<ChangeLogObjectEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChangeLogObjectEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Long _tmpExternalTimeStamp;
            if (_cursor.isNull(_cursorIndexOfExternalTimeStamp)) {
              _tmpExternalTimeStamp = null;
            } else {
              _tmpExternalTimeStamp = _cursor.getLong(_cursorIndexOfExternalTimeStamp);
            }
            final int _tmpVersion;
            // Read as an int to match the entity's primitive version field.
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final boolean _tmpIsDeleted;
            final int _tmp;
            // Integer to boolean: 0 gives false and any other stored value, such as 1 or 2, gives
            // true.
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp != 0;
            final String _tmpEntryType;
            if (_cursor.isNull(_cursorIndexOfEntryType)) {
              _tmpEntryType = null;
            } else {
              _tmpEntryType = _cursor.getString(_cursorIndexOfEntryType);
            }
            final String _tmpBodyJson;
            if (_cursor.isNull(_cursorIndexOfBodyJson)) {
              _tmpBodyJson = null;
            } else {
              _tmpBodyJson = _cursor.getString(_cursorIndexOfBodyJson);
            }
            // Constructor order: id, external time stamp, version, deleted flag, entry type, body
            // JSON.
            _item = new ChangeLogObjectEntity(_tmpId,_tmpExternalTimeStamp,_tmpVersion,_tmpIsDeleted,_tmpEntryType,_tmpBodyJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even if mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object findEntryById(final String id,
      final Continuation<? super ChangeLogObjectEntity> continuation) {
    // Looks up one row by id; the query is acquired and bound here and released inside the
    // Callable.
    final String _sql = "SELECT * FROM change_log_object WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChangeLogObjectEntity>() {
      @Override
      public ChangeLogObjectEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExternalTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "external_time_stamp");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfEntryType = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_type");
          final int _cursorIndexOfBodyJson = CursorUtil.getColumnIndexOrThrow(_cursor, "body_json");
          final ChangeLogObjectEntity _result;
          // Only the first row is mapped; an id with no row, including a null id, gives null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Long _tmpExternalTimeStamp;
            if (_cursor.isNull(_cursorIndexOfExternalTimeStamp)) {
              _tmpExternalTimeStamp = null;
            } else {
              _tmpExternalTimeStamp = _cursor.getLong(_cursorIndexOfExternalTimeStamp);
            }
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp != 0;
            final String _tmpEntryType;
            if (_cursor.isNull(_cursorIndexOfEntryType)) {
              _tmpEntryType = null;
            } else {
              _tmpEntryType = _cursor.getString(_cursorIndexOfEntryType);
            }
            final String _tmpBodyJson;
            if (_cursor.isNull(_cursorIndexOfBodyJson)) {
              _tmpBodyJson = null;
            } else {
              _tmpBodyJson = _cursor.getString(_cursorIndexOfBodyJson);
            }
            _result = new ChangeLogObjectEntity(_tmpId,_tmpExternalTimeStamp,_tmpVersion,_tmpIsDeleted,_tmpEntryType,_tmpBodyJson);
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

  /**
   * Empty because every field maps to a String, Long, int or boolean, which Room binds without a
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
