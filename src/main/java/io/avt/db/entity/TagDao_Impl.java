/*
 * Keeps tags and their links to lexemes. Tags and join rows are written through insertion adapters
 * inside transactions, and join rows are removed by tag or by tag and lexeme pair through reusable
 * compiled statements. Three reads are Flows that rerun when their watched table changes and
 * release their query only when collected; the single-link lookup and the rank lookup are one-shot
 * suspending reads. The link flow and the single lookup both map rows through
 * __entityOfTagLexemeJoin.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room access to the tags table and the tag_lexeme_join table that links tags to lexemes. Both
 * inserts skip rows whose key is already stored, so adding a tag or a join twice is harmless.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TagDao_Impl implements TagDao {
  // Every adapter, statement and query here is bound to this database in the constructor.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TagEntity> __insertionAdapterOfTagEntity;

  private final EntityInsertionAdapter<TagLexemeJoin> __insertionAdapterOfTagLexemeJoin;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByTagId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTagLexemeJoin;

  public TagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTagEntity = new EntityInsertionAdapter<TagEntity>(__db) {
      @Override
      protected String createQuery() {
        // A tag that conflicts with a stored row keeps the stored name and description; the new
        // values are dropped without error.
        return "INSERT OR IGNORE INTO `tags` (`id`,`name`,`description`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, TagEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
      }
    };
    this.__insertionAdapterOfTagLexemeJoin = new EntityInsertionAdapter<TagLexemeJoin>(__db) {
      @Override
      protected String createQuery() {
        // The join row carries a third column, propertyInt, besides the two keys.
        return "INSERT OR IGNORE INTO `tag_lexeme_join` (`tagId`,`lexemeId`,`propertyInt`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, TagLexemeJoin entity) {
        if (entity.getTagId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTagId());
        }
        if (entity.getLexemeId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLexemeId());
        }
        // propertyInt is a nullable Integer, so a null is stored as NULL rather than as 0.
        if (entity.getPropertyInt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getPropertyInt());
        }
      }
    };
    this.__preparedStmtOfDeleteByTagId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only links in tag_lexeme_join; the tag's own row in tags stays.
        final String _query = "DELETE FROM tag_lexeme_join WHERE tagId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTagLexemeJoin = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the single link between one tag and one lexeme.
        final String _query = "DELETE FROM tag_lexeme_join WHERE tagId = ? AND lexemeId = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final TagEntity tag, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs in its own transaction, which commits only if insert returns without throwing.
          __insertionAdapterOfTagEntity.insert(tag);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertTagLexemeJoins(final List<TagLexemeJoin> joins,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in one transaction: an empty list writes nothing, an ignored
          // conflicting row does not stop the rest, and an exception from any row rolls back all
          // of them.
          __insertionAdapterOfTagLexemeJoin.insert(joins);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByTagId(final String tagId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the cached compiled statement, or a new one while it is in use; the
        // outer finally releases it even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTagId.acquire();
        int _argIndex = 1;
        // A null tagId binds NULL, and tagId = NULL matches no row, so nothing is deleted.
        if (tagId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, tagId);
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
          __preparedStmtOfDeleteByTagId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTagLexemeJoin(final String tagId, final String lexemeId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTagLexemeJoin.acquire();
        int _argIndex = 1;
        if (tagId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, tagId);
        }
        _argIndex = 2;
        if (lexemeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, lexemeId);
        }
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is discarded, so a pair that is not linked completes
            // silently.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteTagLexemeJoin.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<TagEntity>> getAll() {
    final String _sql = "SELECT * FROM tags";
    // The query has no parameters, so none are bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the tags table, so changes to tag_lexeme_join do not make this flow emit.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tags"}, new Callable<List<TagEntity>>() {
      @Override
      public List<TagEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final List<TagEntity> _result = new ArrayList<TagEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _result.add(new TagEntity(_tmpId,_tmpName,_tmpDescription));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is reused for every emission, so it is released only when the callable is
        // collected, not after one query.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<TagLexemeJoin>> getLexemeIdsForTag(final String tagId) {
    // Emits whole join rows, propertyInt included, not bare lexeme ids.
    final String _sql = "SELECT * FROM tag_lexeme_join WHERE tagId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tagId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagId);
    }
    // Reruns on any change to tag_lexeme_join, even a change to another tag's links, and emits the
    // list again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tag_lexeme_join"}, new Callable<List<TagLexemeJoin>>() {
      @Override
      public List<TagLexemeJoin> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<TagLexemeJoin> _result = new ArrayList<TagLexemeJoin>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityOfTagLexemeJoin(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Integer> getLexemeCountForTag(final String tagId) {
    // COUNT(*) always gives one row, so a tag without links or a null tagId gives 0; three join
    // rows for the tag give 3.
    final String _sql = "SELECT COUNT(*) FROM tag_lexeme_join WHERE tagId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tagId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagId);
    }
    // The tagId is bound once, when the flow is built; each rerun counts links for that same tag.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tag_lexeme_join"}, new Callable<Integer>() {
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
        _statement.release();
      }
    });
  }

  @Override
  public Object findTagLexemeJoin(final String tagId, final String lexemeId,
      final Continuation<? super TagLexemeJoin> $completion) {
    // Maps the first row for the pair, or gives null when the pair is not linked or either
    // argument is null.
    final String _sql = "SELECT * FROM tag_lexeme_join WHERE tagId = ? AND lexemeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tagId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagId);
    }
    _argIndex = 2;
    if (lexemeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lexemeId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TagLexemeJoin>() {
      @Override
      public TagLexemeJoin call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final TagLexemeJoin _result;
          if (_cursor.moveToFirst()) {
            _result = __entityOfTagLexemeJoin(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // A one-shot read, so the statement is released right after its single query.
          _statement.release();
        }
      }
    }, $completion);
  }

  // The ranks of the lexemes that carry the tag, read from the lexemes table.
  @Override
  public Object findLexemeRanksByTag(final String tagId,
      final Continuation<? super List<Integer>> $completion) {
    // An inner join: a link whose lexemeId has no row in lexemes adds nothing, so the list can be
    // shorter than the tag's link count.
    final String _sql = "SELECT l.rank FROM lexemes l INNER JOIN tag_lexeme_join t ON l.id = t.lexemeId WHERE t.tagId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tagId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Read by position 0, the only selected column; there is no ORDER BY, so the ranks
            // come in no set order.
            _result.add(_cursor.getInt(0));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Maps the cursor's current row, finding columns by name so it works for the SELECT * of both
  // callers; a missing column throws.
  private TagLexemeJoin __entityOfTagLexemeJoin(final Cursor _cursor) {
    final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
    final int _cursorIndexOfLexemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "lexemeId");
    final int _cursorIndexOfPropertyInt = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyInt");
    final String _tmpTagId;
    if (_cursor.isNull(_cursorIndexOfTagId)) {
      _tmpTagId = null;
    } else {
      _tmpTagId = _cursor.getString(_cursorIndexOfTagId);
    }
    final String _tmpLexemeId;
    if (_cursor.isNull(_cursorIndexOfLexemeId)) {
      _tmpLexemeId = null;
    } else {
      _tmpLexemeId = _cursor.getString(_cursorIndexOfLexemeId);
    }
    final Integer _tmpPropertyInt;
    // Unlike the int columns read elsewhere, propertyInt keeps NULL as a null Integer instead of
    // reading it as 0.
    if (_cursor.isNull(_cursorIndexOfPropertyInt)) {
      _tmpPropertyInt = null;
    } else {
      _tmpPropertyInt = _cursor.getInt(_cursorIndexOfPropertyInt);
    }
    return new TagLexemeJoin(_tmpTagId,_tmpLexemeId,_tmpPropertyInt);
  }
}
