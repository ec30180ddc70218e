/*
 * Reads lexeme search data by joining the full-text table search_lexemes_fts with
 * search_lexemes_join on a shared rowid. The join table supplies lexeme_id, rank and the
 * is_visible flag. Each method binds its arguments into a pooled statement, runs the read as a
 * suspending call, and maps cursor columns by fixed position into SearchLexemesResult values or
 * plain id strings. search finds full-text matches, getLexemes pages through rows by rank,
 * findLexemeIdsByRanks turns ranks into ids, and findLexemes and findLexeme fetch rows by id. Only
 * search and getLexemes drop rows whose is_visible is not 1.
 */
package io.avt.db.entity;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class SearchLexemesFtsDao_Impl implements SearchLexemesFtsDao {
  /**
   * Database handle shared by all queries. The class keeps no other state, so calls do not depend
   * on each other or on their order.
   */
  private final RoomDatabase __db;

  public SearchLexemesFtsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * No type converters are needed, because every bound value and read column is a String, an int
   * or a collection of them.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object search(final String query, final int limit,
      Continuation<? super List<SearchLexemesFtsDao.SearchLexemesResult>> continuation) {
    // Putting the table name on the left of MATCH tests the query against all of the table's
    // full-text columns. Matches are then narrowed to visible rows, sorted by the join table's
    // rank in ascending order and cut at limit.
    final String _sql = "\n"
            + "    SELECT\n"
            + "      slj.lexeme_id as lexeme_id,\n"
            + "      slf.lemma as lemma,\n"
            + "      slf.inflections as inflections,\n"
            + "      slf.translation_ru as translation_ru,\n"
            + "      slf.translation_es as translation_es,\n"
            + "      slf.translation_pt as translation_pt,\n"
            + "      slf.translation_hi as translation_hi,\n"
            + "      slj.rank as rank\n"
            + "    FROM search_lexemes_fts AS slf\n"
            + "    JOIN search_lexemes_join slj ON slf.rowid = slj.rowid\n"
            + "    WHERE search_lexemes_fts MATCH ? AND slj.is_visible = 1\n"
            + "    ORDER BY slj.rank\n"
            + "    LIMIT ?\n"
            + "    ";
    // Pooled statement with room for two arguments: the match text at position 1 and the limit at
    // position 2. It is released in finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    // limit is bound as a number. A limit of 0 yields an empty list, and in SQLite a negative
    // limit removes the upper bound.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs as a read outside a transaction and suspends the caller until it finishes. The signal
    // lets coroutine cancellation stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SearchLexemesResult>>() {
      @Override
      public List<SearchLexemesResult> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These are fixed positions in the SELECT list, from lexeme_id at 0 to rank at 7. If
          // columns in the SQL are reordered, added or removed without changing these numbers,
          // values land in the wrong fields.
          final int _cursorIndexOfLexemeId = 0;
          final int _cursorIndexOfLemma = 1;
          final int _cursorIndexOfInflections = 2;
          final int _cursorIndexOfTranslationRu = 3;
          final int _cursorIndexOfTranslationEs = 4;
          final int _cursorIndexOfTranslationPt = 5;
          final int _cursorIndexOfTranslationHi = 6;
          final int _cursorIndexOfRank = 7;
          // Sized to the cursor's row count. With no matches the loop never runs and an empty list
          // is returned, never null.
          final List<SearchLexemesResult> _result = new ArrayList<SearchLexemesResult>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SearchLexemesResult _item;
            final String _tmpLexemeId;
            // Text columns may be NULL and then map to null fields. rank alone is read with getInt
            // and has no null check.
            if (_cursor.isNull(_cursorIndexOfLexemeId)) {
              _tmpLexemeId = null;
            } else {
              _tmpLexemeId = _cursor.getString(_cursorIndexOfLexemeId);
            }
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
            final String _tmpTranslationPt;
            if (_cursor.isNull(_cursorIndexOfTranslationPt)) {
              _tmpTranslationPt = null;
            } else {
              _tmpTranslationPt = _cursor.getString(_cursorIndexOfTranslationPt);
            }
            final String _tmpTranslationHi;
            if (_cursor.isNull(_cursorIndexOfTranslationHi)) {
              _tmpTranslationHi = null;
            } else {
              _tmpTranslationHi = _cursor.getString(_cursorIndexOfTranslationHi);
            }
            final int _tmpRank;
            _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            // Constructor arguments follow the SELECT order: lexeme id, lemma, inflections, the
            // Russian, Spanish, Portuguese and Hindi translations, then rank.
            _item = new SearchLexemesResult(_tmpLexemeId,_tmpLemma,_tmpInflections,_tmpTranslationRu,_tmpTranslationEs,_tmpTranslationPt,_tmpTranslationHi,_tmpRank);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement returned to the pool even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getLexemes(final int afterRank, final int limit,
      Continuation<? super List<SearchLexemesFtsDao.SearchLexemesResult>> continuation) {
    // Keyset paging returns visible rows whose rank is strictly above afterRank, in ascending
    // rank, up to limit. For example, afterRank 0 with limit 20 gives the first 20 visible rows
    // ranked above 0. Passing the last rank returned as the next afterRank fetches the following
    // page without repeating a row.
    final String _sql = "\n"
            + "    SELECT\n"
            + "      slj.lexeme_id,\n"
            + "      slf.lemma,\n"
            + "      slf.inflections,\n"
            + "      slf.translation_ru,\n"
            + "      slf.translation_es,\n"
            + "      slf.translation_pt,\n"
            + "      slf.translation_hi,\n"
            + "      slj.rank\n"
            + "    FROM search_lexemes_fts AS slf\n"
            + "    JOIN search_lexemes_join slj ON slf.rowid = slj.rowid\n"
            + "    WHERE slj.rank > ? AND slj.is_visible = 1\n"
            + "    ORDER BY slj.rank\n"
            + "    LIMIT ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both arguments are primitive ints, so neither has a null branch.
    _statement.bindLong(_argIndex, afterRank);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SearchLexemesResult>>() {
      @Override
      public List<SearchLexemesResult> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same positions as in search: the columns here have no aliases, but they sit in the
          // same order.
          final int _cursorIndexOfLexemeId = 0;
          final int _cursorIndexOfLemma = 1;
          final int _cursorIndexOfInflections = 2;
          final int _cursorIndexOfTranslationRu = 3;
          final int _cursorIndexOfTranslationEs = 4;
          final int _cursorIndexOfTranslationPt = 5;
          final int _cursorIndexOfTranslationHi = 6;
          final int _cursorIndexOfRank = 7;
          // An afterRank at or beyond the highest visible rank yields an empty list, and the
          // caller can treat that as the last page.
          final List<SearchLexemesResult> _result = new ArrayList<SearchLexemesResult>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SearchLexemesResult _item;
            final String _tmpLexemeId;
            if (_cursor.isNull(_cursorIndexOfLexemeId)) {
              _tmpLexemeId = null;
            } else {
              _tmpLexemeId = _cursor.getString(_cursorIndexOfLexemeId);
            }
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
            final String _tmpTranslationPt;
            if (_cursor.isNull(_cursorIndexOfTranslationPt)) {
              _tmpTranslationPt = null;
            } else {
              _tmpTranslationPt = _cursor.getString(_cursorIndexOfTranslationPt);
            }
            final String _tmpTranslationHi;
            if (_cursor.isNull(_cursorIndexOfTranslationHi)) {
              _tmpTranslationHi = null;
            } else {
              _tmpTranslationHi = _cursor.getString(_cursorIndexOfTranslationHi);
            }
            final int _tmpRank;
            _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            _item = new SearchLexemesResult(_tmpLexemeId,_tmpLemma,_tmpInflections,_tmpTranslationRu,_tmpTranslationEs,_tmpTranslationPt,_tmpTranslationHi,_tmpRank);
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

  @Override
  public Object findLexemeIdsByRanks(final Collection<Integer> ranks,
      Continuation<? super List<String>> continuation) {
    // The SQL text is built at call time because the number of IN placeholders depends on the
    // collection's size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("    SELECT slj.lexeme_id");
    _stringBuilder.append("\n");
    // This query reads only the join table and has no is_visible filter, so hidden rows are
    // returned as well.
    _stringBuilder.append("    FROM search_lexemes_join slj");
    _stringBuilder.append("\n");
    _stringBuilder.append("    WHERE slj.rank IN (");
    final int _inputSize = ranks.size();
    // Writes one ? for each element, separated by commas: a collection of 3 ranks gives IN
    // (?,?,?). An empty collection writes no placeholders and leaves IN ().
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ORDER BY slj.rank");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the placeholder count, because the SQL has no fixed arguments
    // besides the list.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds elements in the collection's iteration order to positions 1 and upward. A null element
    // binds NULL, which never equals any rank in IN.
    for (Integer _item : ranks) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The result follows rank order, not input order. A rank with no row adds nothing, so the list
    // can be shorter than the input, and a repeated rank does not repeat its row.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The result has one column, read at index 0. A NULL lexeme_id becomes a null entry in
          // the list.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item_1;
            if (_cursor.isNull(0)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getString(0);
            }
            _result.add(_item_1);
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
  public Object findLexemes(final Collection<String> lexemeIds,
      Continuation<? super List<SearchLexemesFtsDao.SearchLexemesResult>> continuation) {
    // Fetches full rows for a set of ids. There is no ORDER BY and no is_visible filter, so row
    // order is whatever SQLite produces and hidden rows are included.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("    SELECT");
    _stringBuilder.append("\n");
    _stringBuilder.append("      slj.lexeme_id,");
    _stringBuilder.append("\n");
    _stringBuilder.append("      slf.lemma,");
    _stringBuilder.append("\n");
    _stringBuilder.append("      slf.inflections,");
    _stringBuilder.append("\n");
    _stringBuilder.append("      slf.translation_ru,");
    _stringBuilder.append("\n");
    _stringBuilder.append("      slf.translation_es,");
    _stringBuilder.append("\n");
    _stringBuilder.append("      slf.translation_pt,");
    _stringBuilder.append("\n");
    _stringBuilder.append("      slf.translation_hi,");
    _stringBuilder.append("\n");
    _stringBuilder.append("      slj.rank");
    _stringBuilder.append("\n");
    _stringBuilder.append("    FROM search_lexemes_fts AS slf");
    _stringBuilder.append("\n");
    _stringBuilder.append("    JOIN search_lexemes_join slj ON slf.rowid = slj.rowid");
    _stringBuilder.append("\n");
    _stringBuilder.append("    WHERE slj.lexeme_id IN (");
    final int _inputSize = lexemeIds.size();
    // One placeholder per id, filled below in iteration order. An id with no row is simply absent
    // from the result, and duplicate ids do not repeat rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row.
    for (String _item : lexemeIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SearchLexemesResult>>() {
      @Override
      public List<SearchLexemesResult> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same fixed positions as the other full-row queries, so the SELECT order built above
          // must stay lexeme_id, lemma, inflections, the four translations, rank.
          final int _cursorIndexOfLexemeId = 0;
          final int _cursorIndexOfLemma = 1;
          final int _cursorIndexOfInflections = 2;
          final int _cursorIndexOfTranslationRu = 3;
          final int _cursorIndexOfTranslationEs = 4;
          final int _cursorIndexOfTranslationPt = 5;
          final int _cursorIndexOfTranslationHi = 6;
          final int _cursorIndexOfRank = 7;
          // An empty id collection or no matching ids gives an empty list, never null.
          final List<SearchLexemesResult> _result = new ArrayList<SearchLexemesResult>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SearchLexemesResult _item_1;
            final String _tmpLexemeId;
            if (_cursor.isNull(_cursorIndexOfLexemeId)) {
              _tmpLexemeId = null;
            } else {
              _tmpLexemeId = _cursor.getString(_cursorIndexOfLexemeId);
            }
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
            final String _tmpTranslationPt;
            if (_cursor.isNull(_cursorIndexOfTranslationPt)) {
              _tmpTranslationPt = null;
            } else {
              _tmpTranslationPt = _cursor.getString(_cursorIndexOfTranslationPt);
            }
            final String _tmpTranslationHi;
            if (_cursor.isNull(_cursorIndexOfTranslationHi)) {
              _tmpTranslationHi = null;
            } else {
              _tmpTranslationHi = _cursor.getString(_cursorIndexOfTranslationHi);
            }
            final int _tmpRank;
            _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            _item_1 = new SearchLexemesResult(_tmpLexemeId,_tmpLemma,_tmpInflections,_tmpTranslationRu,_tmpTranslationEs,_tmpTranslationPt,_tmpTranslationHi,_tmpRank);
            _result.add(_item_1);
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
  public Object findLexeme(final String lexemeId,
      Continuation<? super SearchLexemesFtsDao.SearchLexemesResult> continuation) {
    // Looks up one id with no visibility filter. If the join table held several rows for this id,
    // only the first row returned would be used.
    final String _sql = "\n"
            + "    SELECT\n"
            + "      slj.lexeme_id,\n"
            + "      slf.lemma,\n"
            + "      slf.inflections,\n"
            + "      slf.translation_ru,\n"
            + "      slf.translation_es,\n"
            + "      slf.translation_pt,\n"
            + "      slf.translation_hi,\n"
            + "      slj.rank\n"
            + "    FROM search_lexemes_fts AS slf\n"
            + "    JOIN search_lexemes_join slj ON slf.rowid = slj.rowid\n"
            + "    WHERE slj.lexeme_id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches nothing, so the caller gets null.
    if (lexemeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lexemeId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SearchLexemesFtsDao.SearchLexemesResult>() {
      @Override
      public SearchLexemesResult call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLexemeId = 0;
          final int _cursorIndexOfLemma = 1;
          final int _cursorIndexOfInflections = 2;
          final int _cursorIndexOfTranslationRu = 3;
          final int _cursorIndexOfTranslationEs = 4;
          final int _cursorIndexOfTranslationPt = 5;
          final int _cursorIndexOfTranslationHi = 6;
          final int _cursorIndexOfRank = 7;
          final SearchLexemesResult _result;
          // No row yields null to the caller rather than an exception.
          if (_cursor.moveToFirst()) {
            final String _tmpLexemeId;
            if (_cursor.isNull(_cursorIndexOfLexemeId)) {
              _tmpLexemeId = null;
            } else {
              _tmpLexemeId = _cursor.getString(_cursorIndexOfLexemeId);
            }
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
            final String _tmpTranslationPt;
            if (_cursor.isNull(_cursorIndexOfTranslationPt)) {
              _tmpTranslationPt = null;
            } else {
              _tmpTranslationPt = _cursor.getString(_cursorIndexOfTranslationPt);
            }
            final String _tmpTranslationHi;
            if (_cursor.isNull(_cursorIndexOfTranslationHi)) {
              _tmpTranslationHi = null;
            } else {
              _tmpTranslationHi = _cursor.getString(_cursorIndexOfTranslationHi);
            }
            final int _tmpRank;
            _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            _result = new SearchLexemesResult(_tmpLexemeId,_tmpLemma,_tmpInflections,_tmpTranslationRu,_tmpTranslationEs,_tmpTranslationPt,_tmpTranslationHi,_tmpRank);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released back to the pool, whether
          // mapping succeeded or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
