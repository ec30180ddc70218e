/*
 * Implements the lexeme data-access interface on a RoomDatabase. Single-row writes go through
 * prepared insert, update and delete adapters inside an explicit transaction. Reads run SQL
 * against the lexemes table and then attach related rows. Every composite read follows one
 * two-pass pattern: walk the parent cursor once to collect distinct lexeme ids as keys of
 * per-relation ArrayMaps, rewind, let the private fetch helpers fill those maps with batched IN
 * queries (the helpers nest, since meanings pull usage examples and tag joins pull tags), then
 * walk again and build one result per row from the map entries. Suspend methods hand a Callable to
 * CoroutinesRoom.execute, while Flow methods use CoroutinesRoom.createFlow, which reruns the
 * Callable whenever a listed table changes and therefore keeps its pooled statement until
 * finalization.
 */
package io.avt.db.entity;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.threeten.bp.LocalDate;

import io.avt.db.converter.DateConverter;
import io.avt.db.converter.LearningProgressConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The database handle, the three entity adapters and the shared delete statement are created once
 * in the constructor and are all tied to the database passed in. The two converters are plain
 * fields. They are used only to bind or read the learning-progress dates and to decode the
 * progress status, and no converter is supplied from outside (see getRequiredConverters).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LexemeDao_Impl implements LexemeDao {
  // Database that every query, transaction, adapter and shared statement in this class runs
  // against. It is assigned once in the constructor and never replaced.
  private final RoomDatabase __db;

  // Insert adapter built in the constructor. Its SQL uses INSERT OR IGNORE, so a row that would
  // break a uniqueness or key constraint, such as a second row with an existing id, is skipped
  // silently instead of raising an error or replacing the stored row.
  private final EntityInsertionAdapter<LexemeEntity> __insertionAdapterOfLexemeEntity;

  // Converts between LocalDate and the Long form stored in the date columns. It binds the
  // review-date argument of findLexemesForSolsaLin and decodes next_review_date and
  // first_review_date when learning-progress rows are read.
  private final DateConverter __dateConverter = new DateConverter();

  // Decodes the stored status text into LearningProgressEntity.Status. Only the learning-progress
  // fetch helper near the end of the class calls it.
  private final LearningProgressConverter __learningProgressConverter = new LearningProgressConverter();

  // Deletes by primary key only. Every other field of the entity handed to delete is ignored, so
  // an entity holding outdated fields still removes the current row with that id.
  private final EntityDeletionOrUpdateAdapter<LexemeEntity> __deletionAdapterOfLexemeEntity;

  // Rewrites all seven columns of the row whose id matches the entity's id. The id is bound twice,
  // once in the SET list and once in the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<LexemeEntity> __updateAdapterOfLexemeEntity;

  // Shared statement that clears the lexemes table. deleteAll acquires it for each call and
  // releases it afterwards, so one object serves repeated calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only constructs the adapter objects. No SQL is executed until one of the DAO methods uses
  // them, so building the DAO has no effect on the database contents.
  public LexemeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL text and bind maps one entity onto its placeholders. The
    // adapter calls bind for each entity it inserts.
    this.__insertionAdapterOfLexemeEntity = new EntityInsertionAdapter<LexemeEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Seven placeholders in table-column order. The bind method below must fill exactly
        // positions 1 to 7 in the same order, so adding or reordering a column means changing the
        // SQL and the binder together.
        return "INSERT OR IGNORE INTO `lexemes` (`id`,`version`,`lemma`,`inflections`,`transcription`,`rank`,`isVisible`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LexemeEntity entity) {
        // Nullable string fields are checked first and bound with bindNull, so bindString only
        // ever receives a non-null value. The same check repeats for lemma, inflections and
        // transcription.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // version and rank are primitive ints widened to long for binding. They have no null case,
        // so no bindNull branch exists for them.
        statement.bindLong(2, entity.getVersion());
        if (entity.getLemma() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLemma());
        }
        if (entity.getInflections() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getInflections());
        }
        if (entity.getTranscription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTranscription());
        }
        statement.bindLong(6, entity.getRank());
        // SQLite has no boolean column type, so isVisible is written as 1 or 0. Every reader in
        // this class turns any non-zero integer back into true.
        final int _tmp = entity.isVisible() ? 1 : 0;
        statement.bindLong(7, _tmp);
      }
    };
    // Deletion adapter. Its binder fills only the single WHERE placeholder with the entity's id.
    this.__deletionAdapterOfLexemeEntity = new EntityDeletionOrUpdateAdapter<LexemeEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // If the entity's id is null, the WHERE clause compares with NULL. That comparison is
        // never true in SQL, so no row is deleted and no error is raised.
        return "DELETE FROM `lexemes` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LexemeEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    // Update adapter. Its binder writes all seven columns and then the id once more for the WHERE
    // clause.
    this.__updateAdapterOfLexemeEntity = new EntityDeletionOrUpdateAdapter<LexemeEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT: if the new values break a constraint, the statement is aborted with an
        // exception. The surrounding transaction in update is then not marked successful and is
        // rolled back.
        return "UPDATE OR ABORT `lexemes` SET `id` = ?,`version` = ?,`lemma` = ?,`inflections` = ?,`transcription` = ?,`rank` = ?,`isVisible` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LexemeEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        statement.bindLong(2, entity.getVersion());
        if (entity.getLemma() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLemma());
        }
        if (entity.getInflections() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getInflections());
        }
        if (entity.getTranscription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTranscription());
        }
        statement.bindLong(6, entity.getRank());
        final int _tmp = entity.isVisible() ? 1 : 0;
        statement.bindLong(7, _tmp);
        // Position 8 feeds the WHERE clause. It is the same getId value as position 1, so the id
        // column itself can never change through this adapter; a different id simply targets a
        // different row.
        if (entity.getId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getId());
        }
      }
    };
    // One shared statement object with no parameters. deleteAll acquires and releases it around
    // each run, so the statement text is built once and reused.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause and no parameters, so every row in lexemes is removed in a single
        // statement.
        final String _query = "DELETE FROM lexemes";
        return _query;
      }
    };
  }

  // Runs through CoroutinesRoom.execute with the transaction flag set, and additionally wraps the
  // insert in an explicit begin/end pair. The Unit result only signals completion. Because of OR
  // IGNORE, the caller cannot tell a skipped duplicate from a newly written row.
  @Override
  public Object insert(final LexemeEntity lexeme, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The row id returned by the adapter's insert is discarded. With OR IGNORE a conflicting
          // row is simply not written and no exception reaches this line.
          __insertionAdapterOfLexemeEntity.insert(lexeme);
          // Marking the transaction successful before endTransaction is what commits it. If insert
          // throws, this line is skipped and endTransaction rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both the normal and the exception path, so the transaction opened above is
          // always ended before the Callable returns or rethrows.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the row whose id matches the entity, inside its own transaction. Deleting an id that
  // has no row changes nothing and still completes normally.
  @Override
  public Object delete(final LexemeEntity lexeme, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows affected. Because the method returns Unit, that
          // count does not reach the caller.
          __deletionAdapterOfLexemeEntity.handle(lexeme);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same transaction shape as insert and delete. An entity whose id matches no row updates
  // nothing, and no row is inserted in its place.
  @Override
  public Object update(final LexemeEntity lexeme, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds all eight positions through the update adapter and executes once. A constraint
          // conflict throws from here, before the transaction is marked successful.
          __updateAdapterOfLexemeEntity.handle(lexeme);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Clears the table inside a transaction. The shared statement is acquired before the transaction
  // starts and released in the outer finally, so it goes back even if begin, execute or commit
  // throws.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Returns the number of deleted rows. On an empty table this is 0 and the call still
            // succeeds.
            _stmt.executeUpdateDelete();
            // Reached only if the DELETE did not throw. Otherwise endTransaction below rolls back
            // and the table keeps its rows.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Hands the statement back so later deleteAll calls reuse it. This runs after
          // endTransaction, because the inner finally completes first.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // Reads one bare lexeme row by id, with no related data. The argument is bound before the
  // Callable is created, so the statement is complete when execute runs it. The result is null
  // when no row has this id.
  @Override
  public Object findLexemeById(final String lexemeId,
      final Continuation<? super LexemeEntity> continuation) {
    // Takes a pooled query object sized for one argument. The finally block releases it back to
    // the pool after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM lexemes WHERE id = ?", 1);
    int _argIndex = 1;
    // A null id is bound as NULL. Because id = NULL never matches, the method returns null instead
    // of failing.
    if (lexemeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lexemeId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for this read. The cancellation signal is passed to
    // execute together with the Callable.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LexemeEntity>() {
      @Override
      @Nullable
      public LexemeEntity call() throws Exception {
        // This single-pass read passes false as the third argument. The reads that rewind their
        // cursor for a second pass pass true.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name because SELECT * does not fix their order in
          // this code. A missing column throws here instead of silently filling the wrong fields.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfLemma = CursorUtil.getColumnIndexOrThrow(_cursor, "lemma");
          final int _cursorIndexOfInflections = CursorUtil.getColumnIndexOrThrow(_cursor, "inflections");
          final int _cursorIndexOfTranscription = CursorUtil.getColumnIndexOrThrow(_cursor, "transcription");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final LexemeEntity _result;
          // moveToFirst is false on an empty cursor, which gives the null result. If several rows
          // matched, only the first is read.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            // SQL NULL in a text column is mapped explicitly to a Java null. Non-null cells are
            // read with getString.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final int _tmpVersion;
            // version and rank are primitive ints, so they are read directly with no null check.
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final String _tmpLemma;
            if (_cursor.isNull(_cursorIndexOfLemma)) {
              _tmpLemma = null;
            } else {
              _tmpLemma = _cursor.getString(_cursorIndexOfLemma);
            }
            final String _tmpInflections;
            if (_cursor.isNull(_cursorIndexOfInflections)) {
              _tmpInflections = null;
            } else {
              _tmpInflections = _cursor.getString(_cursorIndexOfInflections);
            }
            final String _tmpTranscription;
            if (_cursor.isNull(_cursorIndexOfTranscription)) {
              _tmpTranscription = null;
            } else {
              _tmpTranscription = _cursor.getString(_cursorIndexOfTranscription);
            }
            final int _tmpRank;
            _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            final boolean _tmpIsVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
            // Any non-zero stored value counts as visible. For example, 1 and 2 both give true,
            // and 0 gives false.
            _tmpIsVisible = _tmp != 0;
            _result = new LexemeEntity(_tmpId,_tmpVersion,_tmpLemma,_tmpInflections,_tmpTranscription,_tmpRank,_tmpIsVisible);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs even when reading throws, so the cursor is always closed and the pooled query
          // always goes back to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Walks from a usage example to its meaning and from there to the owning lexeme, then returns
  // that lexeme with meanings, examples, tags, translations and progress. The result is null when
  // no chain of rows links the example id to a lexeme.
  @Override
  public Object findLexemeByExampleId(final String exampleId,
      final Continuation<? super LexemeWithMeaningsEntity> continuation) {
    // Only l.* is selected. The cursor therefore holds only lexeme columns, and the by-name
    // lookups of id and the other columns cannot pick up the id columns of lexeme_meanings or
    // usage_examples.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n"
            + "    SELECT l.*\n"
            + "    FROM lexemes l\n"
            + "    JOIN lexeme_meanings lm ON l.id = lm.lexemeId\n"
            + "    JOIN usage_examples ue ON ue.lexemeMeaningId = lm.id\n"
            + "    WHERE ue.id = ?\n"
            + "  ", 1);
    // A null exampleId is bound as NULL, and ue.id = NULL never matches, so the result is null.
    int _argIndex = 1;
    if (exampleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, exampleId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LexemeWithMeaningsEntity>() {
      @Override
      @Nullable
      public LexemeWithMeaningsEntity call() throws Exception {
        // Passes true because this cursor is walked twice: once to collect keys and once to build
        // the result.
        final Cursor __cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(__cursor, "id");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(__cursor, "version");
          final int _cursorIndexOfLemma = CursorUtil.getColumnIndexOrThrow(__cursor, "lemma");
          final int _cursorIndexOfInflections = CursorUtil.getColumnIndexOrThrow(__cursor, "inflections");
          final int _cursorIndexOfTranscription = CursorUtil.getColumnIndexOrThrow(__cursor, "transcription");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(__cursor, "rank");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(__cursor, "isVisible");
          // Four maps, one per relation of LexemeWithMeaningsEntity, all keyed by lexeme id. The
          // three list maps receive rows from the helpers, while the progress map holds at most
          // one entity per id.
          final ArrayMap<String, ArrayList<LexemeMeaningWithUsageExamples>> _collectionLexemeMeanings = new ArrayMap<String, ArrayList<LexemeMeaningWithUsageExamples>>();
          final ArrayMap<String, ArrayList<TagLexemeJoinWithTag>> _collectionTagJoins = new ArrayMap<String, ArrayList<TagLexemeJoinWithTag>>();
          final ArrayMap<String, ArrayList<LexemeTranslationEntity>> _collectionTranslations = new ArrayMap<String, ArrayList<LexemeTranslationEntity>>();
          final ArrayMap<String, LearningProgressEntity> _collectionLearningProgress = new ArrayMap<String, LearningProgressEntity>();
          // The first pass only registers keys. Each distinct non-null id gets an empty list, or
          // null for progress, which the fetch helpers later fill. The containsKey checks stop a
          // repeated id from replacing the list it already received.
          while (__cursor.moveToNext()) {
            final String _tmpKey;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = __cursor.getString(_cursorIndexOfId);
            }
            // A row with a NULL id registers nothing here. In the second pass such a row gets a
            // fresh empty list instead of a map lookup.
            if (_tmpKey != null) {
              if (!_collectionLexemeMeanings.containsKey(_tmpKey)) {
                _collectionLexemeMeanings.put(_tmpKey, new ArrayList<LexemeMeaningWithUsageExamples>());
              }
            }
            final String _tmpKey_1;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_1 != null) {
              if (!_collectionTagJoins.containsKey(_tmpKey_1)) {
                _collectionTagJoins.put(_tmpKey_1, new ArrayList<TagLexemeJoinWithTag>());
              }
            }
            final String _tmpKey_2;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_2 != null) {
              if (!_collectionTranslations.containsKey(_tmpKey_2)) {
                _collectionTranslations.put(_tmpKey_2, new ArrayList<LexemeTranslationEntity>());
              }
            }
            final String _tmpKey_3;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_3 != null) {
              if (!_collectionLearningProgress.containsKey(_tmpKey_3)) {
                // Storing null marks the id as wanted. The progress helper replaces it with an
                // entity only if a matching row exists; otherwise null stays and means there is no
                // progress.
                _collectionLearningProgress.put(_tmpKey_3, null);
              }
            }
          }
          // Rewinds to before the first row so that moveToFirst or moveToNext below starts over.
          // The relation helpers run their own queries on their own cursors and do not move this
          // one.
          __cursor.moveToPosition(-1);
          // Each helper queries with the collected ids and fills its map in place. All four must
          // run before the second pass, which only reads from the maps and issues no queries of
          // its own.
          __fetchRelationshiplexemeMeaningsAsioAvtDbEntityLexemeMeaningWithUsageExamples(_collectionLexemeMeanings);
          __fetchRelationshiptagLexemeJoinAsioAvtDbEntityTagLexemeJoinWithTag(_collectionTagJoins);
          __fetchRelationshiplexemeTranslationsAsioAvtDbEntityLexemeTranslationEntity(_collectionTranslations);
          __fetchRelationshiplearningProgressAsioAvtDbEntityLearningProgressEntity(_collectionLearningProgress);
          final LexemeWithMeaningsEntity _result;
          // The joins can produce several rows for one example, but only the first row becomes the
          // result. Its relations were still loaded for every distinct id seen in the first pass.
          if (__cursor.moveToFirst()) {
            final LexemeEntity _tmpLexeme;
            final String _tmpId;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = __cursor.getString(_cursorIndexOfId);
            }
            final int _tmpVersion;
            _tmpVersion = __cursor.getInt(_cursorIndexOfVersion);
            final String _tmpLemma;
            if (__cursor.isNull(_cursorIndexOfLemma)) {
              _tmpLemma = null;
            } else {
              _tmpLemma = __cursor.getString(_cursorIndexOfLemma);
            }
            final String _tmpInflections;
            if (__cursor.isNull(_cursorIndexOfInflections)) {
              _tmpInflections = null;
            } else {
              _tmpInflections = __cursor.getString(_cursorIndexOfInflections);
            }
            final String _tmpTranscription;
            if (__cursor.isNull(_cursorIndexOfTranscription)) {
              _tmpTranscription = null;
            } else {
              _tmpTranscription = __cursor.getString(_cursorIndexOfTranscription);
            }
            final int _tmpRank;
            _tmpRank = __cursor.getInt(_cursorIndexOfRank);
            final boolean _tmpIsVisible;
            final int _tmp;
            _tmp = __cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp != 0;
            _tmpLexeme = new LexemeEntity(_tmpId,_tmpVersion,_tmpLemma,_tmpInflections,_tmpTranscription,_tmpRank,_tmpIsVisible);
            final ArrayList<LexemeMeaningWithUsageExamples> _tmpLexemeMeaningsList;
            final String _tmpKey_4;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_4 != null) {
              // Returns the list the meanings helper filled. A lexeme with no meanings keeps the
              // empty list registered in the first pass, so this field is an empty list, not null.
              _tmpLexemeMeaningsList = _collectionLexemeMeanings.get(_tmpKey_4);
            } else {
              _tmpLexemeMeaningsList = new ArrayList<LexemeMeaningWithUsageExamples>();
            }
            final ArrayList<TagLexemeJoinWithTag> _tmpTagJoinsList;
            final String _tmpKey_5;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_5 = null;
            } else {
              _tmpKey_5 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_5 != null) {
              _tmpTagJoinsList = _collectionTagJoins.get(_tmpKey_5);
            } else {
              _tmpTagJoinsList = new ArrayList<TagLexemeJoinWithTag>();
            }
            final ArrayList<LexemeTranslationEntity> _tmpTranslationsList;
            final String _tmpKey_6;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_6 = null;
            } else {
              _tmpKey_6 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_6 != null) {
              _tmpTranslationsList = _collectionTranslations.get(_tmpKey_6);
            } else {
              _tmpTranslationsList = new ArrayList<LexemeTranslationEntity>();
            }
            final LearningProgressEntity _tmpLearningProgress;
            final String _tmpKey_7;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_7 = null;
            } else {
              _tmpKey_7 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_7 != null) {
              // Null here means the id had no learning_progress row. The key itself is always
              // present for a non-null id because the first pass registered it.
              _tmpLearningProgress = _collectionLearningProgress.get(_tmpKey_7);
            } else {
              _tmpLearningProgress = null;
            }
            _result = new LexemeWithMeaningsEntity(_tmpLexeme,_tmpLexemeMeaningsList,_tmpTagJoinsList,_tmpTranslationsList,_tmpLearningProgress);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          __cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Same lookup as findLexemeById, but returns the lexeme with meanings and their usage examples,
  // tag joins with tags, translations and progress. When a row is found, this costs six extra
  // queries: one per relation plus the nested examples and tags. When no row is found, every map
  // is empty and the helpers return without querying.
  @Override
  public Object findLexemeWithMeaningsAndExamplesById(final String lexemeId,
      final Continuation<? super LexemeWithMeaningsEntity> continuation) {
    // Uses the same SQL as findLexemeById. Only the Callable's handling of the cursor differs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM lexemes WHERE id = ?", 1);
    int _argIndex = 1;
    if (lexemeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lexemeId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LexemeWithMeaningsEntity>() {
      @Override
      @Nullable
      public LexemeWithMeaningsEntity call() throws Exception {
        // Passes true because the cursor is walked twice.
        final Cursor __cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(__cursor, "id");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(__cursor, "version");
          final int _cursorIndexOfLemma = CursorUtil.getColumnIndexOrThrow(__cursor, "lemma");
          final int _cursorIndexOfInflections = CursorUtil.getColumnIndexOrThrow(__cursor, "inflections");
          final int _cursorIndexOfTranscription = CursorUtil.getColumnIndexOrThrow(__cursor, "transcription");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(__cursor, "rank");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(__cursor, "isVisible");
          final ArrayMap<String, ArrayList<LexemeMeaningWithUsageExamples>> _collectionLexemeMeanings = new ArrayMap<String, ArrayList<LexemeMeaningWithUsageExamples>>();
          final ArrayMap<String, ArrayList<TagLexemeJoinWithTag>> _collectionTagJoins = new ArrayMap<String, ArrayList<TagLexemeJoinWithTag>>();
          final ArrayMap<String, ArrayList<LexemeTranslationEntity>> _collectionTranslations = new ArrayMap<String, ArrayList<LexemeTranslationEntity>>();
          final ArrayMap<String, LearningProgressEntity> _collectionLearningProgress = new ArrayMap<String, LearningProgressEntity>();
          // With one matching row, each map ends with one key. With none, all four maps stay empty
          // and the result is null.
          while (__cursor.moveToNext()) {
            final String _tmpKey;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey != null) {
              if (!_collectionLexemeMeanings.containsKey(_tmpKey)) {
                _collectionLexemeMeanings.put(_tmpKey, new ArrayList<LexemeMeaningWithUsageExamples>());
              }
            }
            final String _tmpKey_1;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_1 != null) {
              if (!_collectionTagJoins.containsKey(_tmpKey_1)) {
                _collectionTagJoins.put(_tmpKey_1, new ArrayList<TagLexemeJoinWithTag>());
              }
            }
            final String _tmpKey_2;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_2 != null) {
              if (!_collectionTranslations.containsKey(_tmpKey_2)) {
                _collectionTranslations.put(_tmpKey_2, new ArrayList<LexemeTranslationEntity>());
              }
            }
            final String _tmpKey_3;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_3 != null) {
              if (!_collectionLearningProgress.containsKey(_tmpKey_3)) {
                _collectionLearningProgress.put(_tmpKey_3, null);
              }
            }
          }
          __cursor.moveToPosition(-1);
          // For a single id, the helpers bind one placeholder each. Nested helpers bind as many
          // placeholders as there are meanings or distinct tag ids.
          __fetchRelationshiplexemeMeaningsAsioAvtDbEntityLexemeMeaningWithUsageExamples(_collectionLexemeMeanings);
          __fetchRelationshiptagLexemeJoinAsioAvtDbEntityTagLexemeJoinWithTag(_collectionTagJoins);
          __fetchRelationshiplexemeTranslationsAsioAvtDbEntityLexemeTranslationEntity(_collectionTranslations);
          __fetchRelationshiplearningProgressAsioAvtDbEntityLearningProgressEntity(_collectionLearningProgress);
          final LexemeWithMeaningsEntity _result;
          // Reached after the helpers. If the id was absent, the helpers had empty maps and this
          // branch yields null.
          if (__cursor.moveToFirst()) {
            final LexemeEntity _tmpLexeme;
            final String _tmpId;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = __cursor.getString(_cursorIndexOfId);
            }
            final int _tmpVersion;
            _tmpVersion = __cursor.getInt(_cursorIndexOfVersion);
            final String _tmpLemma;
            if (__cursor.isNull(_cursorIndexOfLemma)) {
              _tmpLemma = null;
            } else {
              _tmpLemma = __cursor.getString(_cursorIndexOfLemma);
            }
            final String _tmpInflections;
            if (__cursor.isNull(_cursorIndexOfInflections)) {
              _tmpInflections = null;
            } else {
              _tmpInflections = __cursor.getString(_cursorIndexOfInflections);
            }
            final String _tmpTranscription;
            if (__cursor.isNull(_cursorIndexOfTranscription)) {
              _tmpTranscription = null;
            } else {
              _tmpTranscription = __cursor.getString(_cursorIndexOfTranscription);
            }
            final int _tmpRank;
            _tmpRank = __cursor.getInt(_cursorIndexOfRank);
            final boolean _tmpIsVisible;
            final int _tmp;
            _tmp = __cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp != 0;
            // The lexeme part is built from the same columns and in the same way as in
            // findLexemeById.
            _tmpLexeme = new LexemeEntity(_tmpId,_tmpVersion,_tmpLemma,_tmpInflections,_tmpTranscription,_tmpRank,_tmpIsVisible);
            final ArrayList<LexemeMeaningWithUsageExamples> _tmpLexemeMeaningsList;
            final String _tmpKey_4;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_4 != null) {
              _tmpLexemeMeaningsList = _collectionLexemeMeanings.get(_tmpKey_4);
            } else {
              _tmpLexemeMeaningsList = new ArrayList<LexemeMeaningWithUsageExamples>();
            }
            final ArrayList<TagLexemeJoinWithTag> _tmpTagJoinsList;
            final String _tmpKey_5;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_5 = null;
            } else {
              _tmpKey_5 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_5 != null) {
              _tmpTagJoinsList = _collectionTagJoins.get(_tmpKey_5);
            } else {
              _tmpTagJoinsList = new ArrayList<TagLexemeJoinWithTag>();
            }
            final ArrayList<LexemeTranslationEntity> _tmpTranslationsList;
            final String _tmpKey_6;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_6 = null;
            } else {
              _tmpKey_6 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_6 != null) {
              _tmpTranslationsList = _collectionTranslations.get(_tmpKey_6);
            } else {
              _tmpTranslationsList = new ArrayList<LexemeTranslationEntity>();
            }
            final LearningProgressEntity _tmpLearningProgress;
            final String _tmpKey_7;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_7 = null;
            } else {
              _tmpKey_7 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_7 != null) {
              _tmpLearningProgress = _collectionLearningProgress.get(_tmpKey_7);
            } else {
              _tmpLearningProgress = null;
            }
            _result = new LexemeWithMeaningsEntity(_tmpLexeme,_tmpLexemeMeaningsList,_tmpTagJoinsList,_tmpTranslationsList,_tmpLearningProgress);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          __cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns every lexeme whose rank and version both fall in half-open ranges, each with all
  // relations loaded. The parameters are declared version first, but the SQL binds rank first:
  // positions 1 and 2 take minRank and maxRank, and positions 3 and 4 take minVersion and
  // maxVersion.
  @Override
  public Object getLexemesWithMeaningsWhereVersionInRangeAndRankInRange(final int minVersion,
      final int maxVersion, final int minRank, final int maxRank,
      final Continuation<? super List<LexemeWithMeaningsEntity>> continuation) {
    // Lower bounds are inclusive and upper bounds exclusive. For example, minRank 0 and maxRank
    // 100 accept ranks 0 through 99 but not 100. Equal minimum and maximum select nothing, and a
    // minimum above the maximum also selects nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n"
            + "    SELECT * FROM lexemes \n"
            + "    WHERE lexemes.rank >= ? AND lexemes.rank < ?\n"
            + "    AND lexemes.version >= ? AND lexemes.version < ?\n"
            + "  ", 4);
    int _argIndex = 1;
    // The bind order must follow the placeholder order in the SQL, not the method's parameter
    // order. Swapping the pairs would filter rank by the version bounds and version by the rank
    // bounds.
    _statement.bindLong(_argIndex, minRank);
    _argIndex = 2;
    _statement.bindLong(_argIndex, maxRank);
    _argIndex = 3;
    _statement.bindLong(_argIndex, minVersion);
    _argIndex = 4;
    _statement.bindLong(_argIndex, maxVersion);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The result is a non-null list that may be empty. An empty range gives an empty list, not
    // null.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LexemeWithMeaningsEntity>>() {
      @Override
      @NonNull
      public List<LexemeWithMeaningsEntity> call() throws Exception {
        final Cursor __cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(__cursor, "id");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(__cursor, "version");
          final int _cursorIndexOfLemma = CursorUtil.getColumnIndexOrThrow(__cursor, "lemma");
          final int _cursorIndexOfInflections = CursorUtil.getColumnIndexOrThrow(__cursor, "inflections");
          final int _cursorIndexOfTranscription = CursorUtil.getColumnIndexOrThrow(__cursor, "transcription");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(__cursor, "rank");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(__cursor, "isVisible");
          final ArrayMap<String, ArrayList<LexemeMeaningWithUsageExamples>> _collectionLexemeMeanings = new ArrayMap<String, ArrayList<LexemeMeaningWithUsageExamples>>();
          final ArrayMap<String, ArrayList<TagLexemeJoinWithTag>> _collectionTagJoins = new ArrayMap<String, ArrayList<TagLexemeJoinWithTag>>();
          final ArrayMap<String, ArrayList<LexemeTranslationEntity>> _collectionTranslations = new ArrayMap<String, ArrayList<LexemeTranslationEntity>>();
          final ArrayMap<String, LearningProgressEntity> _collectionLearningProgress = new ArrayMap<String, LearningProgressEntity>();
          // For N rows with N distinct ids, each map ends with N keys. A helper later splits its
          // own IN query into slices when N exceeds Room's bind-parameter limit.
          while (__cursor.moveToNext()) {
            final String _tmpKey;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey != null) {
              if (!_collectionLexemeMeanings.containsKey(_tmpKey)) {
                _collectionLexemeMeanings.put(_tmpKey, new ArrayList<LexemeMeaningWithUsageExamples>());
              }
            }
            final String _tmpKey_1;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_1 != null) {
              if (!_collectionTagJoins.containsKey(_tmpKey_1)) {
                _collectionTagJoins.put(_tmpKey_1, new ArrayList<TagLexemeJoinWithTag>());
              }
            }
            final String _tmpKey_2;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_2 != null) {
              if (!_collectionTranslations.containsKey(_tmpKey_2)) {
                _collectionTranslations.put(_tmpKey_2, new ArrayList<LexemeTranslationEntity>());
              }
            }
            final String _tmpKey_3;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_3 != null) {
              if (!_collectionLearningProgress.containsKey(_tmpKey_3)) {
                _collectionLearningProgress.put(_tmpKey_3, null);
              }
            }
          }
          // Rewinding is required here as well: without it, the second while loop would begin past
          // the last row and return an empty list.
          __cursor.moveToPosition(-1);
          __fetchRelationshiplexemeMeaningsAsioAvtDbEntityLexemeMeaningWithUsageExamples(_collectionLexemeMeanings);
          __fetchRelationshiptagLexemeJoinAsioAvtDbEntityTagLexemeJoinWithTag(_collectionTagJoins);
          __fetchRelationshiplexemeTranslationsAsioAvtDbEntityLexemeTranslationEntity(_collectionTranslations);
          __fetchRelationshiplearningProgressAsioAvtDbEntityLearningProgressEntity(_collectionLearningProgress);
          // Presized to the row count. The loop below adds exactly one element per cursor row, so
          // the list length always equals the number of rows matched.
          final List<LexemeWithMeaningsEntity> _result = new ArrayList<LexemeWithMeaningsEntity>(__cursor.getCount());
          // Rows arrive in whatever order SQLite returns them, since the query has no ORDER BY.
          // The list keeps that order.
          while (__cursor.moveToNext()) {
            final LexemeWithMeaningsEntity _item;
            final LexemeEntity _tmpLexeme;
            final String _tmpId;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = __cursor.getString(_cursorIndexOfId);
            }
            final int _tmpVersion;
            _tmpVersion = __cursor.getInt(_cursorIndexOfVersion);
            final String _tmpLemma;
            if (__cursor.isNull(_cursorIndexOfLemma)) {
              _tmpLemma = null;
            } else {
              _tmpLemma = __cursor.getString(_cursorIndexOfLemma);
            }
            final String _tmpInflections;
            if (__cursor.isNull(_cursorIndexOfInflections)) {
              _tmpInflections = null;
            } else {
              _tmpInflections = __cursor.getString(_cursorIndexOfInflections);
            }
            final String _tmpTranscription;
            if (__cursor.isNull(_cursorIndexOfTranscription)) {
              _tmpTranscription = null;
            } else {
              _tmpTranscription = __cursor.getString(_cursorIndexOfTranscription);
            }
            final int _tmpRank;
            _tmpRank = __cursor.getInt(_cursorIndexOfRank);
            final boolean _tmpIsVisible;
            final int _tmp;
            _tmp = __cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp != 0;
            _tmpLexeme = new LexemeEntity(_tmpId,_tmpVersion,_tmpLemma,_tmpInflections,_tmpTranscription,_tmpRank,_tmpIsVisible);
            final ArrayList<LexemeMeaningWithUsageExamples> _tmpLexemeMeaningsList;
            final String _tmpKey_4;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_4 != null) {
              // The list comes straight from the map. If two rows carried the same id, both
              // results would hold the same list object.
              _tmpLexemeMeaningsList = _collectionLexemeMeanings.get(_tmpKey_4);
            } else {
              _tmpLexemeMeaningsList = new ArrayList<LexemeMeaningWithUsageExamples>();
            }
            final ArrayList<TagLexemeJoinWithTag> _tmpTagJoinsList;
            final String _tmpKey_5;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_5 = null;
            } else {
              _tmpKey_5 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_5 != null) {
              _tmpTagJoinsList = _collectionTagJoins.get(_tmpKey_5);
            } else {
              _tmpTagJoinsList = new ArrayList<TagLexemeJoinWithTag>();
            }
            final ArrayList<LexemeTranslationEntity> _tmpTranslationsList;
            final String _tmpKey_6;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_6 = null;
            } else {
              _tmpKey_6 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_6 != null) {
              _tmpTranslationsList = _collectionTranslations.get(_tmpKey_6);
            } else {
              _tmpTranslationsList = new ArrayList<LexemeTranslationEntity>();
            }
            final LearningProgressEntity _tmpLearningProgress;
            final String _tmpKey_7;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_7 = null;
            } else {
              _tmpKey_7 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_7 != null) {
              _tmpLearningProgress = _collectionLearningProgress.get(_tmpKey_7);
            } else {
              _tmpLearningProgress = null;
            }
            // Each result wraps the freshly built lexeme together with the four relation values
            // looked up for its id.
            _item = new LexemeWithMeaningsEntity(_tmpLexeme,_tmpLexemeMeaningsList,_tmpTagJoinsList,_tmpTranslationsList,_tmpLearningProgress);
            _result.add(_item);
          }
          return _result;
        } finally {
          __cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Loads the lexemes whose ids are in the given collection, each with all relations. The SQL text
  // is assembled on every call because the number of placeholders depends on the collection size.
  @Override
  public Object findLexemesWithMeaningsAndExamples(final Collection<String> lexemeIds,
      final Continuation<? super List<LexemeWithMeaningsEntity>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("    SELECT l.*");
    _stringBuilder.append("\n");
    _stringBuilder.append("    FROM lexemes l");
    _stringBuilder.append("\n");
    _stringBuilder.append("    WHERE l.id IN (");
    // size() is called on lexemeIds directly, so the collection itself must not be null. An empty
    // collection produces zero placeholders and binds no arguments.
    final int _inputSize = lexemeIds.size();
    // Writes one ? per element, separated by commas. For three ids the clause becomes IN (?,?,?)
    // and _argCount is 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("  ");
    final String _sql = _stringBuilder.toString();
    // The leading 0 counts the fixed parameters of this query, of which there are none; only the
    // collection contributes arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in the collection's iteration order starting at position 1. A null element is bound as
    // NULL and matches no id. A duplicate id takes its own placeholder, but the matching row is
    // still returned only once, because IN only tests membership.
    for (String _item : lexemeIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LexemeWithMeaningsEntity>>() {
      @Override
      @NonNull
      public List<LexemeWithMeaningsEntity> call() throws Exception {
        final Cursor __cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(__cursor, "id");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(__cursor, "version");
          final int _cursorIndexOfLemma = CursorUtil.getColumnIndexOrThrow(__cursor, "lemma");
          final int _cursorIndexOfInflections = CursorUtil.getColumnIndexOrThrow(__cursor, "inflections");
          final int _cursorIndexOfTranscription = CursorUtil.getColumnIndexOrThrow(__cursor, "transcription");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(__cursor, "rank");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(__cursor, "isVisible");
          final ArrayMap<String, ArrayList<LexemeMeaningWithUsageExamples>> _collectionLexemeMeanings = new ArrayMap<String, ArrayList<LexemeMeaningWithUsageExamples>>();
          final ArrayMap<String, ArrayList<TagLexemeJoinWithTag>> _collectionTagJoins = new ArrayMap<String, ArrayList<TagLexemeJoinWithTag>>();
          final ArrayMap<String, ArrayList<LexemeTranslationEntity>> _collectionTranslations = new ArrayMap<String, ArrayList<LexemeTranslationEntity>>();
          final ArrayMap<String, LearningProgressEntity> _collectionLearningProgress = new ArrayMap<String, LearningProgressEntity>();
          while (__cursor.moveToNext()) {
            final String _tmpKey;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey != null) {
              if (!_collectionLexemeMeanings.containsKey(_tmpKey)) {
                _collectionLexemeMeanings.put(_tmpKey, new ArrayList<LexemeMeaningWithUsageExamples>());
              }
            }
            final String _tmpKey_1;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_1 != null) {
              if (!_collectionTagJoins.containsKey(_tmpKey_1)) {
                _collectionTagJoins.put(_tmpKey_1, new ArrayList<TagLexemeJoinWithTag>());
              }
            }
            final String _tmpKey_2;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_2 != null) {
              if (!_collectionTranslations.containsKey(_tmpKey_2)) {
                _collectionTranslations.put(_tmpKey_2, new ArrayList<LexemeTranslationEntity>());
              }
            }
            final String _tmpKey_3;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_3 != null) {
              if (!_collectionLearningProgress.containsKey(_tmpKey_3)) {
                _collectionLearningProgress.put(_tmpKey_3, null);
              }
            }
          }
          __cursor.moveToPosition(-1);
          __fetchRelationshiplexemeMeaningsAsioAvtDbEntityLexemeMeaningWithUsageExamples(_collectionLexemeMeanings);
          __fetchRelationshiptagLexemeJoinAsioAvtDbEntityTagLexemeJoinWithTag(_collectionTagJoins);
          __fetchRelationshiplexemeTranslationsAsioAvtDbEntityLexemeTranslationEntity(_collectionTranslations);
          __fetchRelationshiplearningProgressAsioAvtDbEntityLearningProgressEntity(_collectionLearningProgress);
          final List<LexemeWithMeaningsEntity> _result = new ArrayList<LexemeWithMeaningsEntity>(__cursor.getCount());
          // Results follow cursor order. The order of lexemeIds is not preserved by this loop.
          while (__cursor.moveToNext()) {
            final LexemeWithMeaningsEntity _item_1;
            final LexemeEntity _tmpLexeme;
            final String _tmpId;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = __cursor.getString(_cursorIndexOfId);
            }
            final int _tmpVersion;
            _tmpVersion = __cursor.getInt(_cursorIndexOfVersion);
            final String _tmpLemma;
            if (__cursor.isNull(_cursorIndexOfLemma)) {
              _tmpLemma = null;
            } else {
              _tmpLemma = __cursor.getString(_cursorIndexOfLemma);
            }
            final String _tmpInflections;
            if (__cursor.isNull(_cursorIndexOfInflections)) {
              _tmpInflections = null;
            } else {
              _tmpInflections = __cursor.getString(_cursorIndexOfInflections);
            }
            final String _tmpTranscription;
            if (__cursor.isNull(_cursorIndexOfTranscription)) {
              _tmpTranscription = null;
            } else {
              _tmpTranscription = __cursor.getString(_cursorIndexOfTranscription);
            }
            final int _tmpRank;
            _tmpRank = __cursor.getInt(_cursorIndexOfRank);
            final boolean _tmpIsVisible;
            final int _tmp;
            _tmp = __cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp != 0;
            _tmpLexeme = new LexemeEntity(_tmpId,_tmpVersion,_tmpLemma,_tmpInflections,_tmpTranscription,_tmpRank,_tmpIsVisible);
            final ArrayList<LexemeMeaningWithUsageExamples> _tmpLexemeMeaningsList;
            final String _tmpKey_4;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_4 != null) {
              _tmpLexemeMeaningsList = _collectionLexemeMeanings.get(_tmpKey_4);
            } else {
              _tmpLexemeMeaningsList = new ArrayList<LexemeMeaningWithUsageExamples>();
            }
            final ArrayList<TagLexemeJoinWithTag> _tmpTagJoinsList;
            final String _tmpKey_5;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_5 = null;
            } else {
              _tmpKey_5 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_5 != null) {
              _tmpTagJoinsList = _collectionTagJoins.get(_tmpKey_5);
            } else {
              _tmpTagJoinsList = new ArrayList<TagLexemeJoinWithTag>();
            }
            final ArrayList<LexemeTranslationEntity> _tmpTranslationsList;
            final String _tmpKey_6;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_6 = null;
            } else {
              _tmpKey_6 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_6 != null) {
              _tmpTranslationsList = _collectionTranslations.get(_tmpKey_6);
            } else {
              _tmpTranslationsList = new ArrayList<LexemeTranslationEntity>();
            }
            final LearningProgressEntity _tmpLearningProgress;
            final String _tmpKey_7;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_7 = null;
            } else {
              _tmpKey_7 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_7 != null) {
              _tmpLearningProgress = _collectionLearningProgress.get(_tmpKey_7);
            } else {
              _tmpLearningProgress = null;
            }
            _item_1 = new LexemeWithMeaningsEntity(_tmpLexeme,_tmpLexemeMeaningsList,_tmpTagJoinsList,_tmpTranslationsList,_tmpLearningProgress);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          __cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Selects up to 100 lexemes that meet three conditions: they have a learning_progress row due on
  // or before the given date, that row's status is LEARNING or FOR_LEARNING, and they are joined
  // in tag_lexeme_join to the fixed tag id in the SQL. All relations are then loaded for the
  // selected lexemes.
  @Override
  public Object findLexemesForSolsaLin(final LocalDate date,
      final Continuation<? super List<LexemeWithMeaningsEntity>> continuation) {
    // ORDER BY maps LEARNING to 1 and FOR_LEARNING to 2, so every LEARNING row sorts ahead of
    // every FOR_LEARNING row before LIMIT cuts at 100. Order within each group is not fixed.
    // Example: 30 due LEARNING rows and 200 due FOR_LEARNING rows give all 30 plus 70 of the
    // others.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n"
            + "    SELECT lexemes.* \n"
            + "    FROM lexemes \n"
            + "    INNER JOIN learning_progress ON lexemes.id = learning_progress.lexemeId\n"
            + "    INNER JOIN tag_lexeme_join ON lexemes.id = tag_lexeme_join.lexemeId AND tag_lexeme_join.tagId = '#_vocabulary'\n"
            + "    WHERE learning_progress.next_review_date <= ? AND \n"
            + "      (learning_progress.status = 'FOR_LEARNING' OR learning_progress.status = 'LEARNING')\n"
            + "    ORDER BY \n"
            + "      CASE \n"
            + "        WHEN learning_progress.status = 'LEARNING' THEN 1\n"
            + "        WHEN learning_progress.status = 'FOR_LEARNING' THEN 2\n"
            + "      END\n"
            + "    LIMIT 100\n"
            + "    ", 1);
    int _argIndex = 1;
    // The date is bound through the same converter that decodes next_review_date, so both sides of
    // <= use the stored numeric form. If the converter yields null, NULL is bound; the comparison
    // is then never true and the list comes back empty.
    final Long _tmp = __dateConverter.fromLocalDate(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LexemeWithMeaningsEntity>>() {
      @Override
      @NonNull
      public List<LexemeWithMeaningsEntity> call() throws Exception {
        // Relations are loaded only for the rows that survived the LIMIT, so at most 100 ids reach
        // each helper.
        final Cursor __cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(__cursor, "id");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(__cursor, "version");
          final int _cursorIndexOfLemma = CursorUtil.getColumnIndexOrThrow(__cursor, "lemma");
          final int _cursorIndexOfInflections = CursorUtil.getColumnIndexOrThrow(__cursor, "inflections");
          final int _cursorIndexOfTranscription = CursorUtil.getColumnIndexOrThrow(__cursor, "transcription");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(__cursor, "rank");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(__cursor, "isVisible");
          final ArrayMap<String, ArrayList<LexemeMeaningWithUsageExamples>> _collectionLexemeMeanings = new ArrayMap<String, ArrayList<LexemeMeaningWithUsageExamples>>();
          final ArrayMap<String, ArrayList<TagLexemeJoinWithTag>> _collectionTagJoins = new ArrayMap<String, ArrayList<TagLexemeJoinWithTag>>();
          final ArrayMap<String, ArrayList<LexemeTranslationEntity>> _collectionTranslations = new ArrayMap<String, ArrayList<LexemeTranslationEntity>>();
          final ArrayMap<String, LearningProgressEntity> _collectionLearningProgress = new ArrayMap<String, LearningProgressEntity>();
          while (__cursor.moveToNext()) {
            final String _tmpKey;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey != null) {
              if (!_collectionLexemeMeanings.containsKey(_tmpKey)) {
                _collectionLexemeMeanings.put(_tmpKey, new ArrayList<LexemeMeaningWithUsageExamples>());
              }
            }
            final String _tmpKey_1;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_1 != null) {
              if (!_collectionTagJoins.containsKey(_tmpKey_1)) {
                _collectionTagJoins.put(_tmpKey_1, new ArrayList<TagLexemeJoinWithTag>());
              }
            }
            final String _tmpKey_2;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_2 != null) {
              if (!_collectionTranslations.containsKey(_tmpKey_2)) {
                _collectionTranslations.put(_tmpKey_2, new ArrayList<LexemeTranslationEntity>());
              }
            }
            final String _tmpKey_3;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_3 != null) {
              if (!_collectionLearningProgress.containsKey(_tmpKey_3)) {
                _collectionLearningProgress.put(_tmpKey_3, null);
              }
            }
          }
          __cursor.moveToPosition(-1);
          __fetchRelationshiplexemeMeaningsAsioAvtDbEntityLexemeMeaningWithUsageExamples(_collectionLexemeMeanings);
          __fetchRelationshiptagLexemeJoinAsioAvtDbEntityTagLexemeJoinWithTag(_collectionTagJoins);
          __fetchRelationshiplexemeTranslationsAsioAvtDbEntityLexemeTranslationEntity(_collectionTranslations);
          __fetchRelationshiplearningProgressAsioAvtDbEntityLearningProgressEntity(_collectionLearningProgress);
          final List<LexemeWithMeaningsEntity> _result = new ArrayList<LexemeWithMeaningsEntity>(__cursor.getCount());
          while (__cursor.moveToNext()) {
            final LexemeWithMeaningsEntity _item;
            final LexemeEntity _tmpLexeme;
            final String _tmpId;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = __cursor.getString(_cursorIndexOfId);
            }
            final int _tmpVersion;
            _tmpVersion = __cursor.getInt(_cursorIndexOfVersion);
            final String _tmpLemma;
            if (__cursor.isNull(_cursorIndexOfLemma)) {
              _tmpLemma = null;
            } else {
              _tmpLemma = __cursor.getString(_cursorIndexOfLemma);
            }
            final String _tmpInflections;
            if (__cursor.isNull(_cursorIndexOfInflections)) {
              _tmpInflections = null;
            } else {
              _tmpInflections = __cursor.getString(_cursorIndexOfInflections);
            }
            final String _tmpTranscription;
            if (__cursor.isNull(_cursorIndexOfTranscription)) {
              _tmpTranscription = null;
            } else {
              _tmpTranscription = __cursor.getString(_cursorIndexOfTranscription);
            }
            final int _tmpRank;
            _tmpRank = __cursor.getInt(_cursorIndexOfRank);
            final boolean _tmpIsVisible;
            // Named _tmp_1 because _tmp already holds the converted date in the enclosing method.
            // It carries the isVisible integer exactly as in the other readers.
            final int _tmp_1;
            _tmp_1 = __cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_1 != 0;
            _tmpLexeme = new LexemeEntity(_tmpId,_tmpVersion,_tmpLemma,_tmpInflections,_tmpTranscription,_tmpRank,_tmpIsVisible);
            final ArrayList<LexemeMeaningWithUsageExamples> _tmpLexemeMeaningsList;
            final String _tmpKey_4;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_4 != null) {
              _tmpLexemeMeaningsList = _collectionLexemeMeanings.get(_tmpKey_4);
            } else {
              _tmpLexemeMeaningsList = new ArrayList<LexemeMeaningWithUsageExamples>();
            }
            final ArrayList<TagLexemeJoinWithTag> _tmpTagJoinsList;
            final String _tmpKey_5;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_5 = null;
            } else {
              _tmpKey_5 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_5 != null) {
              _tmpTagJoinsList = _collectionTagJoins.get(_tmpKey_5);
            } else {
              _tmpTagJoinsList = new ArrayList<TagLexemeJoinWithTag>();
            }
            final ArrayList<LexemeTranslationEntity> _tmpTranslationsList;
            final String _tmpKey_6;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_6 = null;
            } else {
              _tmpKey_6 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_6 != null) {
              _tmpTranslationsList = _collectionTranslations.get(_tmpKey_6);
            } else {
              _tmpTranslationsList = new ArrayList<LexemeTranslationEntity>();
            }
            final LearningProgressEntity _tmpLearningProgress;
            final String _tmpKey_7;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_7 = null;
            } else {
              _tmpKey_7 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_7 != null) {
              // The attached progress comes from the helper's own query by lexeme id, not from the
              // learning_progress row matched in the WHERE clause.
              _tmpLearningProgress = _collectionLearningProgress.get(_tmpKey_7);
            } else {
              _tmpLearningProgress = null;
            }
            _item = new LexemeWithMeaningsEntity(_tmpLexeme,_tmpLexemeMeaningsList,_tmpTagJoinsList,_tmpTranslationsList,_tmpLearningProgress);
            _result.add(_item);
          }
          return _result;
        } finally {
          __cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Emits the list of every lexeme that has at least one tag-join row, each with all relations,
  // and emits again whenever any of the seven listed tables changes. No argument is bound, so the
  // statement is acquired with a count of 0.
  @Override
  public Flow<List<LexemeWithMeaningsEntity>> getLexemesWithMeaningsAndExamplesFlow() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n"
            + "    SELECT l.* FROM lexemes l \n"
            + "    WHERE EXISTS (\n"
            + "        SELECT 1 FROM tag_lexeme_join tlj \n"
            + "        WHERE tlj.lexemeId = l.id\n"
            + "    )\n"
            + "  ", 0);
    // The table array must name every table the Callable reads, including tables reached only
    // through nested helpers, such as usage_examples and tags. A change to an unlisted table would
    // not produce a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"usage_examples","lexeme_meanings","tags","tag_lexeme_join","lexeme_translations","learning_progress","lexemes"}, new Callable<List<LexemeWithMeaningsEntity>>() {
      @Override
      @NonNull
      public List<LexemeWithMeaningsEntity> call() throws Exception {
        // Runs the same statement on every rerun. It stays valid between runs because release
        // happens only in finalize below.
        final Cursor __cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(__cursor, "id");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(__cursor, "version");
          final int _cursorIndexOfLemma = CursorUtil.getColumnIndexOrThrow(__cursor, "lemma");
          final int _cursorIndexOfInflections = CursorUtil.getColumnIndexOrThrow(__cursor, "inflections");
          final int _cursorIndexOfTranscription = CursorUtil.getColumnIndexOrThrow(__cursor, "transcription");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(__cursor, "rank");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(__cursor, "isVisible");
          final ArrayMap<String, ArrayList<LexemeMeaningWithUsageExamples>> _collectionLexemeMeanings = new ArrayMap<String, ArrayList<LexemeMeaningWithUsageExamples>>();
          final ArrayMap<String, ArrayList<TagLexemeJoinWithTag>> _collectionTagJoins = new ArrayMap<String, ArrayList<TagLexemeJoinWithTag>>();
          final ArrayMap<String, ArrayList<LexemeTranslationEntity>> _collectionTranslations = new ArrayMap<String, ArrayList<LexemeTranslationEntity>>();
          final ArrayMap<String, LearningProgressEntity> _collectionLearningProgress = new ArrayMap<String, LearningProgressEntity>();
          while (__cursor.moveToNext()) {
            final String _tmpKey;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey != null) {
              if (!_collectionLexemeMeanings.containsKey(_tmpKey)) {
                _collectionLexemeMeanings.put(_tmpKey, new ArrayList<LexemeMeaningWithUsageExamples>());
              }
            }
            final String _tmpKey_1;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_1 != null) {
              if (!_collectionTagJoins.containsKey(_tmpKey_1)) {
                _collectionTagJoins.put(_tmpKey_1, new ArrayList<TagLexemeJoinWithTag>());
              }
            }
            final String _tmpKey_2;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_2 != null) {
              if (!_collectionTranslations.containsKey(_tmpKey_2)) {
                _collectionTranslations.put(_tmpKey_2, new ArrayList<LexemeTranslationEntity>());
              }
            }
            final String _tmpKey_3;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_3 != null) {
              if (!_collectionLearningProgress.containsKey(_tmpKey_3)) {
                _collectionLearningProgress.put(_tmpKey_3, null);
              }
            }
          }
          __cursor.moveToPosition(-1);
          __fetchRelationshiplexemeMeaningsAsioAvtDbEntityLexemeMeaningWithUsageExamples(_collectionLexemeMeanings);
          __fetchRelationshiptagLexemeJoinAsioAvtDbEntityTagLexemeJoinWithTag(_collectionTagJoins);
          __fetchRelationshiplexemeTranslationsAsioAvtDbEntityLexemeTranslationEntity(_collectionTranslations);
          __fetchRelationshiplearningProgressAsioAvtDbEntityLearningProgressEntity(_collectionLearningProgress);
          final List<LexemeWithMeaningsEntity> _result = new ArrayList<LexemeWithMeaningsEntity>(__cursor.getCount());
          while (__cursor.moveToNext()) {
            final LexemeWithMeaningsEntity _item;
            final LexemeEntity _tmpLexeme;
            final String _tmpId;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = __cursor.getString(_cursorIndexOfId);
            }
            final int _tmpVersion;
            _tmpVersion = __cursor.getInt(_cursorIndexOfVersion);
            final String _tmpLemma;
            if (__cursor.isNull(_cursorIndexOfLemma)) {
              _tmpLemma = null;
            } else {
              _tmpLemma = __cursor.getString(_cursorIndexOfLemma);
            }
            final String _tmpInflections;
            if (__cursor.isNull(_cursorIndexOfInflections)) {
              _tmpInflections = null;
            } else {
              _tmpInflections = __cursor.getString(_cursorIndexOfInflections);
            }
            final String _tmpTranscription;
            if (__cursor.isNull(_cursorIndexOfTranscription)) {
              _tmpTranscription = null;
            } else {
              _tmpTranscription = __cursor.getString(_cursorIndexOfTranscription);
            }
            final int _tmpRank;
            _tmpRank = __cursor.getInt(_cursorIndexOfRank);
            final boolean _tmpIsVisible;
            final int _tmp;
            _tmp = __cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp != 0;
            _tmpLexeme = new LexemeEntity(_tmpId,_tmpVersion,_tmpLemma,_tmpInflections,_tmpTranscription,_tmpRank,_tmpIsVisible);
            final ArrayList<LexemeMeaningWithUsageExamples> _tmpLexemeMeaningsList;
            final String _tmpKey_4;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_4 != null) {
              _tmpLexemeMeaningsList = _collectionLexemeMeanings.get(_tmpKey_4);
            } else {
              _tmpLexemeMeaningsList = new ArrayList<LexemeMeaningWithUsageExamples>();
            }
            final ArrayList<TagLexemeJoinWithTag> _tmpTagJoinsList;
            final String _tmpKey_5;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_5 = null;
            } else {
              _tmpKey_5 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_5 != null) {
              _tmpTagJoinsList = _collectionTagJoins.get(_tmpKey_5);
            } else {
              _tmpTagJoinsList = new ArrayList<TagLexemeJoinWithTag>();
            }
            final ArrayList<LexemeTranslationEntity> _tmpTranslationsList;
            final String _tmpKey_6;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_6 = null;
            } else {
              _tmpKey_6 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_6 != null) {
              _tmpTranslationsList = _collectionTranslations.get(_tmpKey_6);
            } else {
              _tmpTranslationsList = new ArrayList<LexemeTranslationEntity>();
            }
            final LearningProgressEntity _tmpLearningProgress;
            final String _tmpKey_7;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_7 = null;
            } else {
              _tmpKey_7 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_7 != null) {
              _tmpLearningProgress = _collectionLearningProgress.get(_tmpKey_7);
            } else {
              _tmpLearningProgress = null;
            }
            _item = new LexemeWithMeaningsEntity(_tmpLexeme,_tmpLexemeMeaningsList,_tmpTagJoinsList,_tmpTranslationsList,_tmpLearningProgress);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The Callable runs again on each change, so the
          // statement must stay acquired and bound between runs.
          __cursor.close();
        }
      }

      // finalize releases the pooled statement once this Callable object is garbage-collected.
      // When that happens is up to the garbage collector, not to the flow's collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot counterpart of getLexemeWithMeaningsAndExamplesFlowByTagId: it uses the same SQL and
  // the same relation loading, and returns the list once through the continuation instead of as a
  // Flow.
  @Override
  public Object getLexemesWithMeaningsByTagId(final String tagId,
      final Continuation<? super List<LexemeWithMeaningsEntity>> continuation) {
    // Joins tag_lexeme_join filtered to one tagId. A lexeme appears once per join row carrying
    // that tagId, and a null tagId matches nothing, giving an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n"
            + "    SELECT l.*\n"
            + "    FROM lexemes l\n"
            + "    JOIN tag_lexeme_join tlj ON l.id = tlj.lexemeId\n"
            + "    WHERE tlj.tagId = ?\n"
            + "  ", 1);
    int _argIndex = 1;
    if (tagId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LexemeWithMeaningsEntity>>() {
      @Override
      @NonNull
      public List<LexemeWithMeaningsEntity> call() throws Exception {
        final Cursor __cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(__cursor, "id");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(__cursor, "version");
          final int _cursorIndexOfLemma = CursorUtil.getColumnIndexOrThrow(__cursor, "lemma");
          final int _cursorIndexOfInflections = CursorUtil.getColumnIndexOrThrow(__cursor, "inflections");
          final int _cursorIndexOfTranscription = CursorUtil.getColumnIndexOrThrow(__cursor, "transcription");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(__cursor, "rank");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(__cursor, "isVisible");
          final ArrayMap<String, ArrayList<LexemeMeaningWithUsageExamples>> _collectionLexemeMeanings = new ArrayMap<String, ArrayList<LexemeMeaningWithUsageExamples>>();
          final ArrayMap<String, ArrayList<TagLexemeJoinWithTag>> _collectionTagJoins = new ArrayMap<String, ArrayList<TagLexemeJoinWithTag>>();
          final ArrayMap<String, ArrayList<LexemeTranslationEntity>> _collectionTranslations = new ArrayMap<String, ArrayList<LexemeTranslationEntity>>();
          final ArrayMap<String, LearningProgressEntity> _collectionLearningProgress = new ArrayMap<String, LearningProgressEntity>();
          // Ids repeated across rows collapse into one key per map, so each helper asks for each
          // lexeme id only once.
          while (__cursor.moveToNext()) {
            final String _tmpKey;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey != null) {
              if (!_collectionLexemeMeanings.containsKey(_tmpKey)) {
                _collectionLexemeMeanings.put(_tmpKey, new ArrayList<LexemeMeaningWithUsageExamples>());
              }
            }
            final String _tmpKey_1;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_1 != null) {
              if (!_collectionTagJoins.containsKey(_tmpKey_1)) {
                _collectionTagJoins.put(_tmpKey_1, new ArrayList<TagLexemeJoinWithTag>());
              }
            }
            final String _tmpKey_2;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_2 != null) {
              if (!_collectionTranslations.containsKey(_tmpKey_2)) {
                _collectionTranslations.put(_tmpKey_2, new ArrayList<LexemeTranslationEntity>());
              }
            }
            final String _tmpKey_3;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_3 != null) {
              if (!_collectionLearningProgress.containsKey(_tmpKey_3)) {
                _collectionLearningProgress.put(_tmpKey_3, null);
              }
            }
          }
          __cursor.moveToPosition(-1);
          __fetchRelationshiplexemeMeaningsAsioAvtDbEntityLexemeMeaningWithUsageExamples(_collectionLexemeMeanings);
          __fetchRelationshiptagLexemeJoinAsioAvtDbEntityTagLexemeJoinWithTag(_collectionTagJoins);
          __fetchRelationshiplexemeTranslationsAsioAvtDbEntityLexemeTranslationEntity(_collectionTranslations);
          __fetchRelationshiplearningProgressAsioAvtDbEntityLearningProgressEntity(_collectionLearningProgress);
          // The same presizing as the other list reads: one element per row, including repeated
          // rows for one lexeme.
          final List<LexemeWithMeaningsEntity> _result = new ArrayList<LexemeWithMeaningsEntity>(__cursor.getCount());
          while (__cursor.moveToNext()) {
            final LexemeWithMeaningsEntity _item;
            final LexemeEntity _tmpLexeme;
            final String _tmpId;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = __cursor.getString(_cursorIndexOfId);
            }
            final int _tmpVersion;
            _tmpVersion = __cursor.getInt(_cursorIndexOfVersion);
            final String _tmpLemma;
            if (__cursor.isNull(_cursorIndexOfLemma)) {
              _tmpLemma = null;
            } else {
              _tmpLemma = __cursor.getString(_cursorIndexOfLemma);
            }
            final String _tmpInflections;
            if (__cursor.isNull(_cursorIndexOfInflections)) {
              _tmpInflections = null;
            } else {
              _tmpInflections = __cursor.getString(_cursorIndexOfInflections);
            }
            final String _tmpTranscription;
            if (__cursor.isNull(_cursorIndexOfTranscription)) {
              _tmpTranscription = null;
            } else {
              _tmpTranscription = __cursor.getString(_cursorIndexOfTranscription);
            }
            final int _tmpRank;
            _tmpRank = __cursor.getInt(_cursorIndexOfRank);
            final boolean _tmpIsVisible;
            final int _tmp;
            _tmp = __cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp != 0;
            _tmpLexeme = new LexemeEntity(_tmpId,_tmpVersion,_tmpLemma,_tmpInflections,_tmpTranscription,_tmpRank,_tmpIsVisible);
            final ArrayList<LexemeMeaningWithUsageExamples> _tmpLexemeMeaningsList;
            final String _tmpKey_4;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_4 != null) {
              _tmpLexemeMeaningsList = _collectionLexemeMeanings.get(_tmpKey_4);
            } else {
              _tmpLexemeMeaningsList = new ArrayList<LexemeMeaningWithUsageExamples>();
            }
            final ArrayList<TagLexemeJoinWithTag> _tmpTagJoinsList;
            final String _tmpKey_5;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_5 = null;
            } else {
              _tmpKey_5 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_5 != null) {
              _tmpTagJoinsList = _collectionTagJoins.get(_tmpKey_5);
            } else {
              _tmpTagJoinsList = new ArrayList<TagLexemeJoinWithTag>();
            }
            final ArrayList<LexemeTranslationEntity> _tmpTranslationsList;
            final String _tmpKey_6;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_6 = null;
            } else {
              _tmpKey_6 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_6 != null) {
              _tmpTranslationsList = _collectionTranslations.get(_tmpKey_6);
            } else {
              _tmpTranslationsList = new ArrayList<LexemeTranslationEntity>();
            }
            final LearningProgressEntity _tmpLearningProgress;
            final String _tmpKey_7;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_7 = null;
            } else {
              _tmpKey_7 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_7 != null) {
              _tmpLearningProgress = _collectionLearningProgress.get(_tmpKey_7);
            } else {
              _tmpLearningProgress = null;
            }
            _item = new LexemeWithMeaningsEntity(_tmpLexeme,_tmpLexemeMeaningsList,_tmpTagJoinsList,_tmpTranslationsList,_tmpLearningProgress);
            _result.add(_item);
          }
          return _result;
        } finally {
          __cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Emits the lexemes joined to one tag, each with all relations, and recomputes on any change to
  // the seven listed tables. tagId is bound once when the flow is created and stays fixed for
  // every rerun; observing another tag needs a new flow.
  @Override
  public Flow<List<LexemeWithMeaningsEntity>> getLexemeWithMeaningsAndExamplesFlowByTagId(
      final String tagId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n"
            + "    SELECT l.*\n"
            + "    FROM lexemes l\n"
            + "    JOIN tag_lexeme_join tlj ON l.id = tlj.lexemeId\n"
            + "    WHERE tlj.tagId = ?\n"
            + "  ", 1);
    int _argIndex = 1;
    if (tagId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagId);
    }
    // Invalidation is per table, not per row. An edit to a lexeme under a different tag also
    // reruns this query and emits a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"usage_examples","lexeme_meanings","tags","tag_lexeme_join","lexeme_translations","learning_progress","lexemes"}, new Callable<List<LexemeWithMeaningsEntity>>() {
      @Override
      @NonNull
      public List<LexemeWithMeaningsEntity> call() throws Exception {
        final Cursor __cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(__cursor, "id");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(__cursor, "version");
          final int _cursorIndexOfLemma = CursorUtil.getColumnIndexOrThrow(__cursor, "lemma");
          final int _cursorIndexOfInflections = CursorUtil.getColumnIndexOrThrow(__cursor, "inflections");
          final int _cursorIndexOfTranscription = CursorUtil.getColumnIndexOrThrow(__cursor, "transcription");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(__cursor, "rank");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(__cursor, "isVisible");
          final ArrayMap<String, ArrayList<LexemeMeaningWithUsageExamples>> _collectionLexemeMeanings = new ArrayMap<String, ArrayList<LexemeMeaningWithUsageExamples>>();
          final ArrayMap<String, ArrayList<TagLexemeJoinWithTag>> _collectionTagJoins = new ArrayMap<String, ArrayList<TagLexemeJoinWithTag>>();
          final ArrayMap<String, ArrayList<LexemeTranslationEntity>> _collectionTranslations = new ArrayMap<String, ArrayList<LexemeTranslationEntity>>();
          final ArrayMap<String, LearningProgressEntity> _collectionLearningProgress = new ArrayMap<String, LearningProgressEntity>();
          while (__cursor.moveToNext()) {
            final String _tmpKey;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey != null) {
              if (!_collectionLexemeMeanings.containsKey(_tmpKey)) {
                _collectionLexemeMeanings.put(_tmpKey, new ArrayList<LexemeMeaningWithUsageExamples>());
              }
            }
            final String _tmpKey_1;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_1 != null) {
              if (!_collectionTagJoins.containsKey(_tmpKey_1)) {
                _collectionTagJoins.put(_tmpKey_1, new ArrayList<TagLexemeJoinWithTag>());
              }
            }
            final String _tmpKey_2;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_2 != null) {
              if (!_collectionTranslations.containsKey(_tmpKey_2)) {
                _collectionTranslations.put(_tmpKey_2, new ArrayList<LexemeTranslationEntity>());
              }
            }
            final String _tmpKey_3;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_3 != null) {
              if (!_collectionLearningProgress.containsKey(_tmpKey_3)) {
                _collectionLearningProgress.put(_tmpKey_3, null);
              }
            }
          }
          __cursor.moveToPosition(-1);
          __fetchRelationshiplexemeMeaningsAsioAvtDbEntityLexemeMeaningWithUsageExamples(_collectionLexemeMeanings);
          __fetchRelationshiptagLexemeJoinAsioAvtDbEntityTagLexemeJoinWithTag(_collectionTagJoins);
          __fetchRelationshiplexemeTranslationsAsioAvtDbEntityLexemeTranslationEntity(_collectionTranslations);
          __fetchRelationshiplearningProgressAsioAvtDbEntityLearningProgressEntity(_collectionLearningProgress);
          final List<LexemeWithMeaningsEntity> _result = new ArrayList<LexemeWithMeaningsEntity>(__cursor.getCount());
          while (__cursor.moveToNext()) {
            final LexemeWithMeaningsEntity _item;
            final LexemeEntity _tmpLexeme;
            final String _tmpId;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = __cursor.getString(_cursorIndexOfId);
            }
            final int _tmpVersion;
            _tmpVersion = __cursor.getInt(_cursorIndexOfVersion);
            final String _tmpLemma;
            if (__cursor.isNull(_cursorIndexOfLemma)) {
              _tmpLemma = null;
            } else {
              _tmpLemma = __cursor.getString(_cursorIndexOfLemma);
            }
            final String _tmpInflections;
            if (__cursor.isNull(_cursorIndexOfInflections)) {
              _tmpInflections = null;
            } else {
              _tmpInflections = __cursor.getString(_cursorIndexOfInflections);
            }
            final String _tmpTranscription;
            if (__cursor.isNull(_cursorIndexOfTranscription)) {
              _tmpTranscription = null;
            } else {
              _tmpTranscription = __cursor.getString(_cursorIndexOfTranscription);
            }
            final int _tmpRank;
            _tmpRank = __cursor.getInt(_cursorIndexOfRank);
            final boolean _tmpIsVisible;
            final int _tmp;
            _tmp = __cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp != 0;
            _tmpLexeme = new LexemeEntity(_tmpId,_tmpVersion,_tmpLemma,_tmpInflections,_tmpTranscription,_tmpRank,_tmpIsVisible);
            final ArrayList<LexemeMeaningWithUsageExamples> _tmpLexemeMeaningsList;
            final String _tmpKey_4;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_4 != null) {
              _tmpLexemeMeaningsList = _collectionLexemeMeanings.get(_tmpKey_4);
            } else {
              _tmpLexemeMeaningsList = new ArrayList<LexemeMeaningWithUsageExamples>();
            }
            final ArrayList<TagLexemeJoinWithTag> _tmpTagJoinsList;
            final String _tmpKey_5;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_5 = null;
            } else {
              _tmpKey_5 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_5 != null) {
              _tmpTagJoinsList = _collectionTagJoins.get(_tmpKey_5);
            } else {
              _tmpTagJoinsList = new ArrayList<TagLexemeJoinWithTag>();
            }
            final ArrayList<LexemeTranslationEntity> _tmpTranslationsList;
            final String _tmpKey_6;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_6 = null;
            } else {
              _tmpKey_6 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_6 != null) {
              _tmpTranslationsList = _collectionTranslations.get(_tmpKey_6);
            } else {
              _tmpTranslationsList = new ArrayList<LexemeTranslationEntity>();
            }
            final LearningProgressEntity _tmpLearningProgress;
            final String _tmpKey_7;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_7 = null;
            } else {
              _tmpKey_7 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_7 != null) {
              _tmpLearningProgress = _collectionLearningProgress.get(_tmpKey_7);
            } else {
              _tmpLearningProgress = null;
            }
            _item = new LexemeWithMeaningsEntity(_tmpLexeme,_tmpLexemeMeaningsList,_tmpTagJoinsList,_tmpTranslationsList,_tmpLearningProgress);
            _result.add(_item);
          }
          return _result;
        } finally {
          // As in the untagged flow, only the cursor is closed, because the bound statement is
          // reused on the next rerun.
          __cursor.close();
        }
      }

      // Releases the statement that holds the bound tagId once the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the single lexeme with all relations, or null when no row has the id, and recomputes on
  // every change to the seven listed tables. Because call can return null, the flow can emit null,
  // for example after the lexeme is deleted.
  @Override
  public Flow<LexemeWithMeaningsEntity> getLexemeWithMeaningsAndExamplesFlowById(
      final String lexemeId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM lexemes WHERE id = ?", 1);
    int _argIndex = 1;
    if (lexemeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lexemeId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"usage_examples","lexeme_meanings","tags","tag_lexeme_join","lexeme_translations","learning_progress","lexemes"}, new Callable<LexemeWithMeaningsEntity>() {
      @Override
      @Nullable
      public LexemeWithMeaningsEntity call() throws Exception {
        // Each rerun reads the current row for the id bound at creation, so later edits to the
        // lexeme or its relations show up in the next emission.
        final Cursor __cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(__cursor, "id");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(__cursor, "version");
          final int _cursorIndexOfLemma = CursorUtil.getColumnIndexOrThrow(__cursor, "lemma");
          final int _cursorIndexOfInflections = CursorUtil.getColumnIndexOrThrow(__cursor, "inflections");
          final int _cursorIndexOfTranscription = CursorUtil.getColumnIndexOrThrow(__cursor, "transcription");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(__cursor, "rank");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(__cursor, "isVisible");
          final ArrayMap<String, ArrayList<LexemeMeaningWithUsageExamples>> _collectionLexemeMeanings = new ArrayMap<String, ArrayList<LexemeMeaningWithUsageExamples>>();
          final ArrayMap<String, ArrayList<TagLexemeJoinWithTag>> _collectionTagJoins = new ArrayMap<String, ArrayList<TagLexemeJoinWithTag>>();
          final ArrayMap<String, ArrayList<LexemeTranslationEntity>> _collectionTranslations = new ArrayMap<String, ArrayList<LexemeTranslationEntity>>();
          final ArrayMap<String, LearningProgressEntity> _collectionLearningProgress = new ArrayMap<String, LearningProgressEntity>();
          while (__cursor.moveToNext()) {
            final String _tmpKey;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey != null) {
              if (!_collectionLexemeMeanings.containsKey(_tmpKey)) {
                _collectionLexemeMeanings.put(_tmpKey, new ArrayList<LexemeMeaningWithUsageExamples>());
              }
            }
            final String _tmpKey_1;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_1 != null) {
              if (!_collectionTagJoins.containsKey(_tmpKey_1)) {
                _collectionTagJoins.put(_tmpKey_1, new ArrayList<TagLexemeJoinWithTag>());
              }
            }
            final String _tmpKey_2;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_2 != null) {
              if (!_collectionTranslations.containsKey(_tmpKey_2)) {
                _collectionTranslations.put(_tmpKey_2, new ArrayList<LexemeTranslationEntity>());
              }
            }
            final String _tmpKey_3;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_3 != null) {
              if (!_collectionLearningProgress.containsKey(_tmpKey_3)) {
                _collectionLearningProgress.put(_tmpKey_3, null);
              }
            }
          }
          __cursor.moveToPosition(-1);
          __fetchRelationshiplexemeMeaningsAsioAvtDbEntityLexemeMeaningWithUsageExamples(_collectionLexemeMeanings);
          __fetchRelationshiptagLexemeJoinAsioAvtDbEntityTagLexemeJoinWithTag(_collectionTagJoins);
          __fetchRelationshiplexemeTranslationsAsioAvtDbEntityLexemeTranslationEntity(_collectionTranslations);
          __fetchRelationshiplearningProgressAsioAvtDbEntityLearningProgressEntity(_collectionLearningProgress);
          final LexemeWithMeaningsEntity _result;
          // Only the first row is read. An empty cursor makes this emission null instead of ending
          // the flow.
          if (__cursor.moveToFirst()) {
            final LexemeEntity _tmpLexeme;
            final String _tmpId;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = __cursor.getString(_cursorIndexOfId);
            }
            final int _tmpVersion;
            _tmpVersion = __cursor.getInt(_cursorIndexOfVersion);
            final String _tmpLemma;
            if (__cursor.isNull(_cursorIndexOfLemma)) {
              _tmpLemma = null;
            } else {
              _tmpLemma = __cursor.getString(_cursorIndexOfLemma);
            }
            final String _tmpInflections;
            if (__cursor.isNull(_cursorIndexOfInflections)) {
              _tmpInflections = null;
            } else {
              _tmpInflections = __cursor.getString(_cursorIndexOfInflections);
            }
            final String _tmpTranscription;
            if (__cursor.isNull(_cursorIndexOfTranscription)) {
              _tmpTranscription = null;
            } else {
              _tmpTranscription = __cursor.getString(_cursorIndexOfTranscription);
            }
            final int _tmpRank;
            _tmpRank = __cursor.getInt(_cursorIndexOfRank);
            final boolean _tmpIsVisible;
            final int _tmp;
            _tmp = __cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp != 0;
            _tmpLexeme = new LexemeEntity(_tmpId,_tmpVersion,_tmpLemma,_tmpInflections,_tmpTranscription,_tmpRank,_tmpIsVisible);
            final ArrayList<LexemeMeaningWithUsageExamples> _tmpLexemeMeaningsList;
            final String _tmpKey_4;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_4 != null) {
              _tmpLexemeMeaningsList = _collectionLexemeMeanings.get(_tmpKey_4);
            } else {
              _tmpLexemeMeaningsList = new ArrayList<LexemeMeaningWithUsageExamples>();
            }
            final ArrayList<TagLexemeJoinWithTag> _tmpTagJoinsList;
            final String _tmpKey_5;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_5 = null;
            } else {
              _tmpKey_5 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_5 != null) {
              _tmpTagJoinsList = _collectionTagJoins.get(_tmpKey_5);
            } else {
              _tmpTagJoinsList = new ArrayList<TagLexemeJoinWithTag>();
            }
            final ArrayList<LexemeTranslationEntity> _tmpTranslationsList;
            final String _tmpKey_6;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_6 = null;
            } else {
              _tmpKey_6 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_6 != null) {
              _tmpTranslationsList = _collectionTranslations.get(_tmpKey_6);
            } else {
              _tmpTranslationsList = new ArrayList<LexemeTranslationEntity>();
            }
            final LearningProgressEntity _tmpLearningProgress;
            final String _tmpKey_7;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_7 = null;
            } else {
              _tmpKey_7 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_7 != null) {
              _tmpLearningProgress = _collectionLearningProgress.get(_tmpKey_7);
            } else {
              _tmpLearningProgress = null;
            }
            _result = new LexemeWithMeaningsEntity(_tmpLexeme,_tmpLexemeMeaningsList,_tmpTagJoinsList,_tmpTranslationsList,_tmpLearningProgress);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          __cursor.close();
        }
      }

      // The bound lexemeId lives as long as this Callable; the statement is released only on
      // finalization.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Light variant of the tag flow. It builds LexemeLightEntity from the lexeme plus tag joins,
  // translations and progress, and skips meanings and usage examples.
  @Override
  public Flow<List<LexemeLightEntity>> getLexemeLiteFlowByTagId(final String tagId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n"
            + "    SELECT l.*\n"
            + "    FROM lexemes l\n"
            + "    JOIN tag_lexeme_join tlj ON l.id = tlj.lexemeId\n"
            + "    WHERE tlj.tagId = ?\n"
            + "  ", 1);
    int _argIndex = 1;
    if (tagId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagId);
    }
    // The table list leaves out lexeme_meanings and usage_examples because this Callable never
    // reads them, so edits there do not trigger an emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tags","tag_lexeme_join","lexeme_translations","learning_progress","lexemes"}, new Callable<List<LexemeLightEntity>>() {
      @Override
      @NonNull
      public List<LexemeLightEntity> call() throws Exception {
        final Cursor __cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(__cursor, "id");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(__cursor, "version");
          final int _cursorIndexOfLemma = CursorUtil.getColumnIndexOrThrow(__cursor, "lemma");
          final int _cursorIndexOfInflections = CursorUtil.getColumnIndexOrThrow(__cursor, "inflections");
          final int _cursorIndexOfTranscription = CursorUtil.getColumnIndexOrThrow(__cursor, "transcription");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(__cursor, "rank");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(__cursor, "isVisible");
          // No meanings map, so neither the meanings helper nor its nested usage-example query
          // runs for this flow.
          final ArrayMap<String, ArrayList<TagLexemeJoinWithTag>> _collectionTagJoins = new ArrayMap<String, ArrayList<TagLexemeJoinWithTag>>();
          final ArrayMap<String, ArrayList<LexemeTranslationEntity>> _collectionTranslations = new ArrayMap<String, ArrayList<LexemeTranslationEntity>>();
          final ArrayMap<String, LearningProgressEntity> _collectionLearningProgress = new ArrayMap<String, LearningProgressEntity>();
          while (__cursor.moveToNext()) {
            final String _tmpKey;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey != null) {
              if (!_collectionTagJoins.containsKey(_tmpKey)) {
                _collectionTagJoins.put(_tmpKey, new ArrayList<TagLexemeJoinWithTag>());
              }
            }
            final String _tmpKey_1;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_1 != null) {
              if (!_collectionTranslations.containsKey(_tmpKey_1)) {
                _collectionTranslations.put(_tmpKey_1, new ArrayList<LexemeTranslationEntity>());
              }
            }
            final String _tmpKey_2;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_2 != null) {
              if (!_collectionLearningProgress.containsKey(_tmpKey_2)) {
                _collectionLearningProgress.put(_tmpKey_2, null);
              }
            }
          }
          // Rewind before the three fetches and the building pass, as in the full reads.
          __cursor.moveToPosition(-1);
          __fetchRelationshiptagLexemeJoinAsioAvtDbEntityTagLexemeJoinWithTag(_collectionTagJoins);
          __fetchRelationshiplexemeTranslationsAsioAvtDbEntityLexemeTranslationEntity(_collectionTranslations);
          __fetchRelationshiplearningProgressAsioAvtDbEntityLearningProgressEntity(_collectionLearningProgress);
          final List<LexemeLightEntity> _result = new ArrayList<LexemeLightEntity>(__cursor.getCount());
          while (__cursor.moveToNext()) {
            final LexemeLightEntity _item;
            final LexemeEntity _tmpLexeme;
            final String _tmpId;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = __cursor.getString(_cursorIndexOfId);
            }
            final int _tmpVersion;
            _tmpVersion = __cursor.getInt(_cursorIndexOfVersion);
            final String _tmpLemma;
            if (__cursor.isNull(_cursorIndexOfLemma)) {
              _tmpLemma = null;
            } else {
              _tmpLemma = __cursor.getString(_cursorIndexOfLemma);
            }
            final String _tmpInflections;
            if (__cursor.isNull(_cursorIndexOfInflections)) {
              _tmpInflections = null;
            } else {
              _tmpInflections = __cursor.getString(_cursorIndexOfInflections);
            }
            final String _tmpTranscription;
            if (__cursor.isNull(_cursorIndexOfTranscription)) {
              _tmpTranscription = null;
            } else {
              _tmpTranscription = __cursor.getString(_cursorIndexOfTranscription);
            }
            final int _tmpRank;
            _tmpRank = __cursor.getInt(_cursorIndexOfRank);
            final boolean _tmpIsVisible;
            final int _tmp;
            _tmp = __cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp != 0;
            _tmpLexeme = new LexemeEntity(_tmpId,_tmpVersion,_tmpLemma,_tmpInflections,_tmpTranscription,_tmpRank,_tmpIsVisible);
            final ArrayList<TagLexemeJoinWithTag> _tmpTagJoinsList;
            final String _tmpKey_3;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_3 != null) {
              _tmpTagJoinsList = _collectionTagJoins.get(_tmpKey_3);
            } else {
              _tmpTagJoinsList = new ArrayList<TagLexemeJoinWithTag>();
            }
            final ArrayList<LexemeTranslationEntity> _tmpTranslationsList;
            final String _tmpKey_4;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_4 != null) {
              _tmpTranslationsList = _collectionTranslations.get(_tmpKey_4);
            } else {
              _tmpTranslationsList = new ArrayList<LexemeTranslationEntity>();
            }
            final LearningProgressEntity _tmpLearningProgress;
            final String _tmpKey_5;
            if (__cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_5 = null;
            } else {
              _tmpKey_5 = __cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_5 != null) {
              _tmpLearningProgress = _collectionLearningProgress.get(_tmpKey_5);
            } else {
              _tmpLearningProgress = null;
            }
            _item = new LexemeLightEntity(_tmpLexeme,_tmpTagJoinsList,_tmpTranslationsList,_tmpLearningProgress);
            _result.add(_item);
          }
          return _result;
        } finally {
          __cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns no converter classes, because DateConverter and LearningProgressConverter are
  // constructed directly as fields of this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map, keyed by lexeme id, with that lexeme's meanings, each paired with its
  // usage examples. It reads the meaning rows once to collect meaning ids, fetches all examples
  // for them in one nested call, then rereads the rows to build the pairs and append each one to
  // its parent's list.
  private void __fetchRelationshiplexemeMeaningsAsioAvtDbEntityLexemeMeaningWithUsageExamples(
      @NonNull final ArrayMap<String, ArrayList<LexemeMeaningWithUsageExamples>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Nothing to load for an empty map. Returning early also avoids sending an IN clause that has
    // no placeholders.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Above the bind-parameter limit, the map goes to recursiveFetchArrayMap, which calls this
    // method again on slices no larger than the limit; true marks the values as lists that are
    // filled in place. Example: 2500 keys with a limit of 999 become calls on 999, 999 and 502
    // keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshiplexemeMeaningsAsioAvtDbEntityLexemeMeaningWithUsageExamples(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Explicit column list in a fixed order. The positions 0 to 5 assigned below depend on it, so
    // any change here must be mirrored there.
    _stringBuilder.append("SELECT `id`,`text`,`part_of_speech`,`order_number`,`lexemeId`,`isVisible` FROM `lexeme_meanings` WHERE `lexemeId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in key-set order. The order does not matter because rows are matched back by
    // their lexemeId column, not by position.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Passes true because this cursor is read twice, with a rewind in between.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // getColumnIndex returns -1 instead of throwing. If the lexemeId column is missing, the
      // method returns with every list left as the caller registered it, empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "lexemeId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions matching the SELECT list above, so no lookup by name is needed.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfText = 1;
      final int _cursorIndexOfPartOfSpeech = 2;
      final int _cursorIndexOfOrderNumber = 3;
      final int _cursorIndexOfLexemeId = 4;
      final int _cursorIndexOfIsVisible = 5;
      // Keyed by meaning id, not lexeme id, because usage examples hang off meanings. This map is
      // the next level down.
      final ArrayMap<String, ArrayList<UsageExampleEntity>> _collectionUsageExamples = new ArrayMap<String, ArrayList<UsageExampleEntity>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // Column 0 is the meaning id, used here as the child key. The parent key for attaching to
        // _map is read later through _itemKeyIndex.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfId);
        }
        if (_tmpKey != null) {
          if (!_collectionUsageExamples.containsKey(_tmpKey)) {
            _collectionUsageExamples.put(_tmpKey, new ArrayList<UsageExampleEntity>());
          }
        }
      }
      // Rewinds so that the attaching pass sees every meaning row again.
      _cursor.moveToPosition(-1);
      // Loads all usage examples for the collected meanings before the second pass needs them. A
      // meaning without examples keeps its empty list.
      __fetchRelationshipusageExamplesAsioAvtDbEntityUsageExampleEntity(_collectionUsageExamples);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey_1 != null) {
          // Rows whose lexemeId is not a key of _map are skipped; nothing is added for them.
          final ArrayList<LexemeMeaningWithUsageExamples> _tmpRelation = _map.get(_tmpKey_1);
          if (_tmpRelation != null) {
            final LexemeMeaningEntity _item_1;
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
            // order_number is carried into the entity but does not sort anything. Meanings are
            // appended in the order the cursor returns them, since the query has no ORDER BY.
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
            _tmpIsVisible = _tmp != 0;
            _item_1 = new LexemeMeaningEntity(_tmpId,_tmpText,_tmpPartOfSpeech,_tmpOrderNumber,_tmpLexemeId,_tmpIsVisible);
            final ArrayList<UsageExampleEntity> _tmpUsageExamplesList;
            final String _tmpKey_2;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_2 != null) {
              _tmpUsageExamplesList = _collectionUsageExamples.get(_tmpKey_2);
            } else {
              // A meaning with a NULL id cannot be looked up, so it gets its own empty example
              // list.
              _tmpUsageExamplesList = new ArrayList<UsageExampleEntity>();
            }
            // Appends instead of replacing. A lexeme with three meaning rows ends with three
            // entries in the list the caller registered.
            _tmpRelation.add(new LexemeMeaningWithUsageExamples(_item_1,_tmpUsageExamplesList));
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each lexeme's list with its tag-join rows, each paired with the tags whose id equals
  // that row's tagId. It follows the same two-pass shape as the meanings helper: collect tag ids,
  // fetch the tags once, then attach the join rows to the parent lists by lexemeId.
  private void __fetchRelationshiptagLexemeJoinAsioAvtDbEntityTagLexemeJoinWithTag(
      @NonNull final ArrayMap<String, ArrayList<TagLexemeJoinWithTag>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Slicing works as in the meanings helper; each slice runs its own nested tag fetch.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshiptagLexemeJoinAsioAvtDbEntityTagLexemeJoinWithTag(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Three columns, read at the fixed positions 0 to 2 below.
    _stringBuilder.append("SELECT `tagId`,`lexemeId`,`propertyInt` FROM `tag_lexeme_join` WHERE `lexemeId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // If the lexemeId column is missing, no join rows are attached and every lexeme keeps an
      // empty tag-join list.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "lexemeId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfTagId = 0;
      final int _cursorIndexOfLexemeId = 1;
      final int _cursorIndexOfPropertyInt = 2;
      // Keyed by tag id. Join rows from different lexemes that share a tagId share one key, and
      // later the same tag list object.
      final ArrayMap<String, ArrayList<TagEntity>> _collectionTags = new ArrayMap<String, ArrayList<TagEntity>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfTagId);
        }
        if (_tmpKey != null) {
          if (!_collectionTags.containsKey(_tmpKey)) {
            _collectionTags.put(_tmpKey, new ArrayList<TagEntity>());
          }
        }
      }
      _cursor.moveToPosition(-1);
      // Fetches the tags for all collected tag ids in one call, or in several slices above the
      // limit, before any join row is built.
      __fetchRelationshiptagsAsioAvtDbEntityTagEntity(_collectionTags);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey_1 != null) {
          final ArrayList<TagLexemeJoinWithTag> _tmpRelation = _map.get(_tmpKey_1);
          if (_tmpRelation != null) {
            final TagLexemeJoin _item_1;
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
            // propertyInt is the only nullable integer in this row, so it is read into an Integer,
            // and a NULL cell stays null instead of becoming a number.
            final Integer _tmpPropertyInt;
            if (_cursor.isNull(_cursorIndexOfPropertyInt)) {
              _tmpPropertyInt = null;
            } else {
              _tmpPropertyInt = _cursor.getInt(_cursorIndexOfPropertyInt);
            }
            _item_1 = new TagLexemeJoin(_tmpTagId,_tmpLexemeId,_tmpPropertyInt);
            final ArrayList<TagEntity> _tmpTagsList;
            final String _tmpKey_2;
            if (_cursor.isNull(_cursorIndexOfTagId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(_cursorIndexOfTagId);
            }
            if (_tmpKey_2 != null) {
              _tmpTagsList = _collectionTags.get(_tmpKey_2);
            } else {
              // A NULL tagId has no key to look up, so that join row gets a fresh empty tag list.
              _tmpTagsList = new ArrayList<TagEntity>();
            }
            _tmpRelation.add(new TagLexemeJoinWithTag(_item_1,_tmpTagsList));
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Leaf fetch with no nested relation. It reads tags by id and appends each to the list stored
  // under that id, in a single pass with no rewind, since nothing below tags needs loading.
  private void __fetchRelationshiptagsAsioAvtDbEntityTagEntity(
      @NonNull final ArrayMap<String, ArrayList<TagEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshiptagsAsioAvtDbEntityTagEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`description` FROM `tags` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // false here and in the other leaf helpers, which read their cursor once. The helpers and
    // queries that rewind their cursor pass true.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is id itself, so _itemKeyIndex and _cursorIndexOfId name the same column.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfDescription = 2;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<TagEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final TagEntity _item_1;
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
            _item_1 = new TagEntity(_tmpId,_tmpName,_tmpDescription);
            // Each tags row whose id is a key adds one entry to that key's list. A tag id with no
            // row leaves its list empty.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Leaf fetch that appends every translation row to the list of its lexeme id, in cursor order.
  // No ORDER BY is applied, so order_number is kept in each entity but does not decide list order.
  private void __fetchRelationshiplexemeTranslationsAsioAvtDbEntityLexemeTranslationEntity(
      @NonNull final ArrayMap<String, ArrayList<LexemeTranslationEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshiplexemeTranslationsAsioAvtDbEntityLexemeTranslationEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Five columns at fixed positions 0 to 4. language_code may be NULL and then stays null in the
    // entity.
    _stringBuilder.append("SELECT `id`,`lexemeId`,`text`,`order_number`,`language_code` FROM `lexeme_translations` WHERE `lexemeId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the lexemeId column is missing, the method returns early and each lexeme keeps an empty
      // translation list.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "lexemeId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfLexemeId = 1;
      final int _cursorIndexOfText = 2;
      final int _cursorIndexOfOrderNumber = 3;
      final int _cursorIndexOfLanguageCode = 4;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<LexemeTranslationEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final LexemeTranslationEntity _item_1;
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
            _item_1 = new LexemeTranslationEntity(_tmpId,_tmpLexemeId,_tmpText,_tmpOrderNumber,_tmpLanguageCode);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // One-to-one fetch. The map holds one LearningProgressEntity per lexeme id, starting as null.
  // Each matching row replaces the value with put, so when a lexeme has two progress rows, the one
  // read last is kept, and ids with no row keep null.
  private void __fetchRelationshiplearningProgressAsioAvtDbEntityLearningProgressEntity(
      @NonNull final ArrayMap<String, LearningProgressEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // false, unlike the list helpers, because this method replaces values with put instead of
      // adding to existing lists.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshiplearningProgressAsioAvtDbEntityLearningProgressEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Six columns in fixed order. The two dates come back as numbers and the status as text, and
    // both are converted below.
    _stringBuilder.append("SELECT `id`,`lexemeId`,`next_review_date`,`review_interval_days`,`status`,`first_review_date` FROM `learning_progress` WHERE `lexemeId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "lexemeId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfLexemeId = 1;
      final int _cursorIndexOfNextReviewDate = 2;
      final int _cursorIndexOfReviewIntervalDays = 3;
      final int _cursorIndexOfStatus = 4;
      final int _cursorIndexOfFirstReviewDate = 5;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Membership is decided with containsKey, not get. Every stored value is null until now,
          // so a null check on get, as in the list helpers, would skip every row.
          if (_map.containsKey(_tmpKey)) {
            final LearningProgressEntity _item_1;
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
            // A NULL cell reaches the converter as null, and the resulting date is whatever
            // DateConverter returns for that. The same applies to first_review_date below.
            final LocalDate _tmpNextReviewDate = __dateConverter.toLocalDate(_tmp);
            final int _tmpReviewIntervalDays;
            _tmpReviewIntervalDays = _cursor.getInt(_cursorIndexOfReviewIntervalDays);
            final LearningProgressEntity.Status _tmpStatus;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            }
            // Status text is decoded by LearningProgressConverter. The same status words appear as
            // literals in the query of findLexemesForSolsaLin, so both must stay in step.
            _tmpStatus = __learningProgressConverter.toStatus(_tmp_1);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFirstReviewDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfFirstReviewDate);
            }
            final LocalDate _tmpFirstReviewDate = __dateConverter.toLocalDate(_tmp_2);
            _item_1 = new LearningProgressEntity(_tmpId,_tmpLexemeId,_tmpNextReviewDate,_tmpReviewIntervalDays,_tmpStatus,_tmpFirstReviewDate);
            // put on an existing key replaces the value without changing the key set. The loop
            // iterates the cursor, not the map, so replacing values here is fine.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Leaf fetch keyed by meaning id. It appends each usage example to the list of its
  // lexemeMeaningId. Only the meanings helper calls it, passing a map of meaning ids.
  private void __fetchRelationshipusageExamplesAsioAvtDbEntityUsageExampleEntity(
      @NonNull final ArrayMap<String, ArrayList<UsageExampleEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Slices above the limit as the other list helpers do. Many meanings across many lexemes can
    // push this map past the limit even when the lexeme map was small.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipusageExamplesAsioAvtDbEntityUsageExampleEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Ten columns at fixed positions 0 to 9, including four nullable translation columns that stay
    // null when empty in the table.
    _stringBuilder.append("SELECT `id`,`text`,`audioUri`,`lexemeMeaningId`,`isVisible`,`is_premium`,`translation_ru`,`translation_es`,`translation_hi`,`translation_pt` FROM `usage_examples` WHERE `lexemeMeaningId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The parent key is lexemeMeaningId. If that column is missing, the method returns early and
      // every meaning keeps an empty example list.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "lexemeMeaningId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfText = 1;
      final int _cursorIndexOfAudioUri = 2;
      final int _cursorIndexOfLexemeMeaningId = 3;
      final int _cursorIndexOfIsVisible = 4;
      final int _cursorIndexOfIsPremium = 5;
      final int _cursorIndexOfTranslationRu = 6;
      final int _cursorIndexOfTranslationEs = 7;
      final int _cursorIndexOfTranslationHi = 8;
      final int _cursorIndexOfTranslationPt = 9;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<UsageExampleEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final UsageExampleEntity _item_1;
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
            // is_premium follows the same integer-to-boolean rule as isVisible: 0 gives false, and
            // any other value gives true.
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
            _item_1 = new UsageExampleEntity(_tmpId,_tmpText,_tmpAudioUri,_tmpLexemeMeaningId,_tmpIsVisible,_tmpIsPremium,_tmpTranslationRu,_tmpTranslationEs,_tmpTranslationHi,_tmpTranslationPt);
            // Appended in cursor order, with one entry per example row whose meaning id is a key
            // of _map.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
