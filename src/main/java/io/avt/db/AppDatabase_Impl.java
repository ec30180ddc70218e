/*
 * Binds the abstract AppDatabase to SQLite through the Room library: it defines the ten
 * application tables, checks an existing file against them, and hands out one shared DAO instance
 * per table family. Room calls createOpenHelper first; the helper's delegate then creates the
 * tables on a fresh file, drops them on destructive migration, validates them on open, and turns
 * on foreign keys for every connection. createInvalidationTracker, clearAllTables and the delete
 * statements all name the same ten tables, so adding or renaming a table means editing the DDL,
 * the drop list, the validation block, the tracker list and the clear list together.
 */
package io.avt.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.avt.db.entity.ChangeLogDao;
import io.avt.db.entity.ChangeLogDao_Impl;
import io.avt.db.entity.ChangeLogObjectDao;
import io.avt.db.entity.ChangeLogObjectDao_Impl;
import io.avt.db.entity.LearningProgressDao;
import io.avt.db.entity.LearningProgressDao_Impl;
import io.avt.db.entity.LearningReviewDao;
import io.avt.db.entity.LearningReviewDao_Impl;
import io.avt.db.entity.LexemeDao;
import io.avt.db.entity.LexemeDao_Impl;
import io.avt.db.entity.LexemeMeaningDao;
import io.avt.db.entity.LexemeMeaningDao_Impl;
import io.avt.db.entity.LexemeTranslationDao;
import io.avt.db.entity.LexemeTranslationDao_Impl;
import io.avt.db.entity.TagDao;
import io.avt.db.entity.TagDao_Impl;
import io.avt.db.entity.UsageExampleDao;
import io.avt.db.entity.UsageExampleDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class whose state is the lazily built DAO fields below plus whatever
 * RoomDatabase holds, such as the open database and the registered callbacks.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is filled once by its getter; volatile lets the unsynchronized
  // first read in the getter see a fully constructed instance written by another thread.
  private volatile LexemeDao _lexemeDao;

  private volatile LexemeMeaningDao _lexemeMeaningDao;

  private volatile UsageExampleDao _usageExampleDao;

  private volatile TagDao _tagDao;

  private volatile LearningProgressDao _learningProgressDao;

  private volatile LearningReviewDao _learningReviewDao;

  private volatile LexemeTranslationDao _lexemeTranslationDao;

  // The two change-log DAO fields follow the same single-creation rule as the lexeme DAOs; callers
  // always share one instance per database object.
  private volatile ChangeLogDao _changeLogDao;

  private volatile ChangeLogObjectDao _changeLogObjectDao;

  // Builds the open helper that Room uses for every connection; the schema version, the table
  // definitions, the validation and the identity strings all travel inside the RoomOpenHelper
  // created here, and the factory from the configuration turns them into a
  // SupportSQLiteOpenHelper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 11 passed to the delegate is the schema version; when an existing file has a different
    // version Room must find migrations or fall back to dropAllTables plus createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(11) {
      // Runs only on a database file that has no schema yet, or after dropAllTables during a
      // destructive migration; every statement uses IF NOT EXISTS so a partially built file does
      // not make it fail.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Lexemes are keyed by a text id; rank and lemma each get a non-unique index, so two
        // lexemes may share a lemma or a rank.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lexemes` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `lemma` TEXT NOT NULL, `inflections` TEXT NOT NULL, `transcription` TEXT NOT NULL, `rank` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `rank_idx` ON `lexemes` (`rank`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `lemma_idx` ON `lexemes` (`lemma`)");
        // Meanings point at lexemes; ON DELETE CASCADE removes a lexeme's meanings when the lexeme
        // row is deleted, but only while the connection has foreign keys switched on, which onOpen
        // does.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lexeme_meanings` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `part_of_speech` TEXT NOT NULL, `order_number` INTEGER NOT NULL, `lexemeId` TEXT NOT NULL, `isVisible` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`lexemeId`) REFERENCES `lexemes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_lexeme_meanings_lexeme_id` ON `lexeme_meanings` (`lexemeId`)");
        // Usage examples hang off meanings, not lexemes, so deleting a lexeme cascades two levels:
        // lexeme to meanings, then each meaning to its examples. The four translation columns are
        // NOT NULL, so inserts must supply a value for each of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `usage_examples` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `audioUri` TEXT NOT NULL, `lexemeMeaningId` TEXT NOT NULL, `isVisible` INTEGER NOT NULL, `is_premium` INTEGER NOT NULL, `translation_ru` TEXT NOT NULL, `translation_es` TEXT NOT NULL, `translation_hi` TEXT NOT NULL, `translation_pt` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`lexemeMeaningId`) REFERENCES `lexeme_meanings`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_usage_examples_lexeme_meaning_id` ON `usage_examples` (`lexemeMeaningId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tags` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The join row is identified by the pair (tagId, lexemeId), so one tag can link a given
        // lexeme only once; propertyInt is the only nullable column here. The table has no foreign
        // key clause, so cascades from lexemes or tags do not reach it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tag_lexeme_join` (`tagId` TEXT NOT NULL, `lexemeId` TEXT NOT NULL, `propertyInt` INTEGER, PRIMARY KEY(`tagId`, `lexemeId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tag_lexeme_join_tag_id` ON `tag_lexeme_join` (`tagId`)");
        // The composite primary key begins with tagId, so lookups by lexeme alone rely on this
        // separate lexemeId index rather than the key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tag_lexeme_join_lexeme_id` ON `tag_lexeme_join` (`lexemeId`)");
        // first_review_date is the single nullable column, so a progress row can exist before it
        // has one; the other dates and the interval must always be present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `learning_progress` (`id` TEXT NOT NULL, `lexemeId` TEXT NOT NULL, `next_review_date` INTEGER NOT NULL, `review_interval_days` INTEGER NOT NULL, `status` TEXT NOT NULL, `first_review_date` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`lexemeId`) REFERENCES `lexemes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_learning_progress_lexeme_id` ON `learning_progress` (`lexemeId`)");
        // Review rows cascade away with their lexeme; the review_date index serves range or
        // ordering queries on dates independently of the lexeme.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `learning_reviews` (`id` TEXT NOT NULL, `lexemeId` TEXT NOT NULL, `review_date` INTEGER NOT NULL, `review_count` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`lexemeId`) REFERENCES `lexemes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_learning_reviews_review_date` ON `learning_reviews` (`review_date`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_learning_reviews_lexeme_id` ON `learning_reviews` (`lexemeId`)");
        // Translations carry their own language_code and order_number per row, unlike usage
        // examples, which hold fixed per-language columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lexeme_translations` (`id` TEXT NOT NULL, `lexemeId` TEXT NOT NULL, `text` TEXT NOT NULL, `order_number` INTEGER NOT NULL, `language_code` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`lexemeId`) REFERENCES `lexemes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_lexeme_translations_lexeme_id` ON `lexeme_translations` (`lexemeId`)");
        // external_id and external_time_stamp are nullable, so a log entry can be stored locally
        // before it has any external counterpart; the four indexes cover lookups by each
        // timestamp, the external id and the entry type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `change_log` (`id` TEXT NOT NULL, `local_time_stamp` INTEGER NOT NULL, `external_id` TEXT, `external_time_stamp` INTEGER, `entry_type` TEXT NOT NULL, `message_json` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_change_log_local_time_stamp` ON `change_log` (`local_time_stamp`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_change_log_external_id` ON `change_log` (`external_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_change_log_external_time_stamp` ON `change_log` (`external_time_stamp`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_change_log_entry_type` ON `change_log` (`entry_type`)");
        // Objects are keyed by id with a separate version and is_deleted flag, so a deletion can
        // be recorded as a row with is_deleted set rather than by removing the row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `change_log_object` (`id` TEXT NOT NULL, `external_time_stamp` INTEGER, `version` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `entry_type` TEXT NOT NULL, `body_json` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_change_log_object_id` ON `change_log_object` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_change_log_object_entry_type` ON `change_log_object` (`entry_type`)");
        // Room keeps its bookkeeping row in this table; dropAllTables does not remove it, which is
        // why the next statement uses INSERT OR REPLACE.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for this id, so re-running createAllTables
        // overwrites the stored string instead of failing on a duplicate key. The string must
        // equal the first identity string passed to RoomOpenHelper below; if the two differ, the
        // stored value will not match on the next open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1be87c7f27698eadd6509a06465ba1c7')");
      }

      // Used for destructive migration: every application table is dropped, and Room then rebuilds
      // them with createAllTables, so all stored data is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `lexemes`");
        _db.execSQL("DROP TABLE IF EXISTS `lexeme_meanings`");
        _db.execSQL("DROP TABLE IF EXISTS `usage_examples`");
        _db.execSQL("DROP TABLE IF EXISTS `tags`");
        _db.execSQL("DROP TABLE IF EXISTS `tag_lexeme_join`");
        _db.execSQL("DROP TABLE IF EXISTS `learning_progress`");
        _db.execSQL("DROP TABLE IF EXISTS `learning_reviews`");
        _db.execSQL("DROP TABLE IF EXISTS `lexeme_translations`");
        _db.execSQL("DROP TABLE IF EXISTS `change_log`");
        _db.execSQL("DROP TABLE IF EXISTS `change_log_object`");
        // Callbacks are told about the destructive migration only after all drops have run, so a
        // callback sees an empty schema.
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      // Fires after createAllTables on a brand-new file; it only forwards to the registered
      // callbacks, in registration order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration, so anything placed here applies to every
      // session rather than only to new files.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Storing the connection first makes it available through RoomDatabase before the tracker
        // or any callback needs it.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // The invalidation tracker is set up before user callbacks run, so queries issued from a
        // callback's onOpen are already observed for table changes.
        internalInitInvalidationTracker(_db);
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      // Runs before Room applies migrations; DBUtil.dropFtsSyncTriggers removes Room's full-text
      // sync triggers so a migration can alter tables without them firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs restoring after migration because this schema defines no full-text tables or
      // views.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the file's real structure with the expected one table by table and returns at the
      // first mismatch, so a failure message names exactly one table, its entity class, and both
      // the expected and found descriptions.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // TableInfo.Column takes name, declared type, notNull, primary key position (0 when not
        // part of the key), default value, and how the column was declared. Here id is the sole
        // key column with position 1, and every other lexeme column has position 0.
        final HashMap<String, TableInfo.Column> _columnsLexemes = new HashMap<String, TableInfo.Column>(7);
        _columnsLexemes.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsLexemes.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        _columnsLexemes.put("lemma", new TableInfo.Column("lemma", "TEXT", true, 0, null, 1));
        _columnsLexemes.put("inflections", new TableInfo.Column("inflections", "TEXT", true, 0, null, 1));
        _columnsLexemes.put("transcription", new TableInfo.Column("transcription", "TEXT", true, 0, null, 1));
        _columnsLexemes.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
        _columnsLexemes.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", true, 0, null, 1));
        // An empty set still has to be built, because a table with no foreign keys must compare
        // equal to an existing table that also has none.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLexemes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLexemes = new HashSet<TableInfo.Index>(2);
        // TableInfo.Index takes name, unique flag, columns and sort orders; false here matches the
        // plain CREATE INDEX above, which does not say UNIQUE.
        _indicesLexemes.add(new TableInfo.Index("rank_idx", false, Arrays.asList("rank"), Arrays.asList("ASC")));
        _indicesLexemes.add(new TableInfo.Index("lemma_idx", false, Arrays.asList("lemma"), Arrays.asList("ASC")));
        final TableInfo _infoLexemes = new TableInfo("lexemes", _columnsLexemes, _foreignKeysLexemes, _indicesLexemes);
        // TableInfo.read inspects the open database for this table name, so a missing table or one
        // with extra or altered columns produces a value that differs from the expected one.
        final TableInfo _existingLexemes = TableInfo.read(_db, "lexemes");
        // Any difference in columns, foreign keys or indexes ends validation immediately with a
        // false result.
        if (!_infoLexemes.equals(_existingLexemes)) {
          return new RoomOpenHelper.ValidationResult(false, "lexemes(io.avt.db.entity.LexemeEntity).\n"
                  + " Expected:\n" + _infoLexemes + "\n"
                  + " Found:\n" + _existingLexemes);
        }
        final HashMap<String, TableInfo.Column> _columnsLexemeMeanings = new HashMap<String, TableInfo.Column>(6);
        _columnsLexemeMeanings.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsLexemeMeanings.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsLexemeMeanings.put("part_of_speech", new TableInfo.Column("part_of_speech", "TEXT", true, 0, null, 1));
        _columnsLexemeMeanings.put("order_number", new TableInfo.Column("order_number", "INTEGER", true, 0, null, 1));
        _columnsLexemeMeanings.put("lexemeId", new TableInfo.Column("lexemeId", "TEXT", true, 0, null, 1));
        _columnsLexemeMeanings.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLexemeMeanings = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are referenced table, on-delete action, on-update action, local
        // columns, then referenced columns, so "CASCADE" here mirrors ON DELETE CASCADE and "NO
        // ACTION" mirrors ON UPDATE NO ACTION in the DDL.
        _foreignKeysLexemeMeanings.add(new TableInfo.ForeignKey("lexemes", "CASCADE", "NO ACTION", Arrays.asList("lexemeId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLexemeMeanings = new HashSet<TableInfo.Index>(1);
        _indicesLexemeMeanings.add(new TableInfo.Index("index_lexeme_meanings_lexeme_id", false, Arrays.asList("lexemeId"), Arrays.asList("ASC")));
        final TableInfo _infoLexemeMeanings = new TableInfo("lexeme_meanings", _columnsLexemeMeanings, _foreignKeysLexemeMeanings, _indicesLexemeMeanings);
        final TableInfo _existingLexemeMeanings = TableInfo.read(_db, "lexeme_meanings");
        if (!_infoLexemeMeanings.equals(_existingLexemeMeanings)) {
          return new RoomOpenHelper.ValidationResult(false, "lexeme_meanings(io.avt.db.entity.LexemeMeaningEntity).\n"
                  + " Expected:\n" + _infoLexemeMeanings + "\n"
                  + " Found:\n" + _existingLexemeMeanings);
        }
        // All ten usage-example columns are expected as NOT NULL; a file where any translation
        // column allows null would fail this check.
        final HashMap<String, TableInfo.Column> _columnsUsageExamples = new HashMap<String, TableInfo.Column>(10);
        _columnsUsageExamples.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsUsageExamples.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsUsageExamples.put("audioUri", new TableInfo.Column("audioUri", "TEXT", true, 0, null, 1));
        _columnsUsageExamples.put("lexemeMeaningId", new TableInfo.Column("lexemeMeaningId", "TEXT", true, 0, null, 1));
        _columnsUsageExamples.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", true, 0, null, 1));
        _columnsUsageExamples.put("is_premium", new TableInfo.Column("is_premium", "INTEGER", true, 0, null, 1));
        _columnsUsageExamples.put("translation_ru", new TableInfo.Column("translation_ru", "TEXT", true, 0, null, 1));
        _columnsUsageExamples.put("translation_es", new TableInfo.Column("translation_es", "TEXT", true, 0, null, 1));
        _columnsUsageExamples.put("translation_hi", new TableInfo.Column("translation_hi", "TEXT", true, 0, null, 1));
        _columnsUsageExamples.put("translation_pt", new TableInfo.Column("translation_pt", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsageExamples = new HashSet<TableInfo.ForeignKey>(1);
        // The expected foreign key points at lexeme_meanings, matching the DDL, so a file whose
        // examples reference lexemes directly would fail validation.
        _foreignKeysUsageExamples.add(new TableInfo.ForeignKey("lexeme_meanings", "CASCADE", "NO ACTION", Arrays.asList("lexemeMeaningId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUsageExamples = new HashSet<TableInfo.Index>(1);
        _indicesUsageExamples.add(new TableInfo.Index("index_usage_examples_lexeme_meaning_id", false, Arrays.asList("lexemeMeaningId"), Arrays.asList("ASC")));
        final TableInfo _infoUsageExamples = new TableInfo("usage_examples", _columnsUsageExamples, _foreignKeysUsageExamples, _indicesUsageExamples);
        final TableInfo _existingUsageExamples = TableInfo.read(_db, "usage_examples");
        if (!_infoUsageExamples.equals(_existingUsageExamples)) {
          return new RoomOpenHelper.ValidationResult(false, "usage_examples(io.avt.db.entity.UsageExampleEntity).\n"
                  + " Expected:\n" + _infoUsageExamples + "\n"
                  + " Found:\n" + _existingUsageExamples);
        }
        final HashMap<String, TableInfo.Column> _columnsTags = new HashMap<String, TableInfo.Column>(3);
        _columnsTags.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTags.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTags.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTags = new TableInfo("tags", _columnsTags, _foreignKeysTags, _indicesTags);
        final TableInfo _existingTags = TableInfo.read(_db, "tags");
        if (!_infoTags.equals(_existingTags)) {
          return new RoomOpenHelper.ValidationResult(false, "tags(io.avt.db.entity.TagEntity).\n"
                  + " Expected:\n" + _infoTags + "\n"
                  + " Found:\n" + _existingTags);
        }
        // The join table must have exactly three columns, no foreign keys and the two
        // single-column indexes below.
        final HashMap<String, TableInfo.Column> _columnsTagLexemeJoin = new HashMap<String, TableInfo.Column>(3);
        // Key positions 1 and 2 encode the order of PRIMARY KEY(tagId, lexemeId); a file declaring
        // the key as (lexemeId, tagId) would differ in these positions and fail.
        _columnsTagLexemeJoin.put("tagId", new TableInfo.Column("tagId", "TEXT", true, 1, null, 1));
        _columnsTagLexemeJoin.put("lexemeId", new TableInfo.Column("lexemeId", "TEXT", true, 2, null, 1));
        // notNull is false here because propertyInt was declared without NOT NULL; this is the
        // only nullable column the join table has.
        _columnsTagLexemeJoin.put("propertyInt", new TableInfo.Column("propertyInt", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTagLexemeJoin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTagLexemeJoin = new HashSet<TableInfo.Index>(2);
        _indicesTagLexemeJoin.add(new TableInfo.Index("index_tag_lexeme_join_tag_id", false, Arrays.asList("tagId"), Arrays.asList("ASC")));
        _indicesTagLexemeJoin.add(new TableInfo.Index("index_tag_lexeme_join_lexeme_id", false, Arrays.asList("lexemeId"), Arrays.asList("ASC")));
        final TableInfo _infoTagLexemeJoin = new TableInfo("tag_lexeme_join", _columnsTagLexemeJoin, _foreignKeysTagLexemeJoin, _indicesTagLexemeJoin);
        final TableInfo _existingTagLexemeJoin = TableInfo.read(_db, "tag_lexeme_join");
        if (!_infoTagLexemeJoin.equals(_existingTagLexemeJoin)) {
          return new RoomOpenHelper.ValidationResult(false, "tag_lexeme_join(io.avt.db.entity.TagLexemeJoin).\n"
                  + " Expected:\n" + _infoTagLexemeJoin + "\n"
                  + " Found:\n" + _existingTagLexemeJoin);
        }
        final HashMap<String, TableInfo.Column> _columnsLearningProgress = new HashMap<String, TableInfo.Column>(6);
        _columnsLearningProgress.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsLearningProgress.put("lexemeId", new TableInfo.Column("lexemeId", "TEXT", true, 0, null, 1));
        _columnsLearningProgress.put("next_review_date", new TableInfo.Column("next_review_date", "INTEGER", true, 0, null, 1));
        _columnsLearningProgress.put("review_interval_days", new TableInfo.Column("review_interval_days", "INTEGER", true, 0, null, 1));
        _columnsLearningProgress.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        // first_review_date is expected to allow null, matching its DDL; making it NOT NULL in the
        // file would fail validation.
        _columnsLearningProgress.put("first_review_date", new TableInfo.Column("first_review_date", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLearningProgress = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLearningProgress.add(new TableInfo.ForeignKey("lexemes", "CASCADE", "NO ACTION", Arrays.asList("lexemeId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLearningProgress = new HashSet<TableInfo.Index>(1);
        _indicesLearningProgress.add(new TableInfo.Index("index_learning_progress_lexeme_id", false, Arrays.asList("lexemeId"), Arrays.asList("ASC")));
        final TableInfo _infoLearningProgress = new TableInfo("learning_progress", _columnsLearningProgress, _foreignKeysLearningProgress, _indicesLearningProgress);
        final TableInfo _existingLearningProgress = TableInfo.read(_db, "learning_progress");
        if (!_infoLearningProgress.equals(_existingLearningProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "learning_progress(io.avt.db.entity.LearningProgressEntity).\n"
                  + " Expected:\n" + _infoLearningProgress + "\n"
                  + " Found:\n" + _existingLearningProgress);
        }
        final HashMap<String, TableInfo.Column> _columnsLearningReviews = new HashMap<String, TableInfo.Column>(4);
        _columnsLearningReviews.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsLearningReviews.put("lexemeId", new TableInfo.Column("lexemeId", "TEXT", true, 0, null, 1));
        _columnsLearningReviews.put("review_date", new TableInfo.Column("review_date", "INTEGER", true, 0, null, 1));
        _columnsLearningReviews.put("review_count", new TableInfo.Column("review_count", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLearningReviews = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLearningReviews.add(new TableInfo.ForeignKey("lexemes", "CASCADE", "NO ACTION", Arrays.asList("lexemeId"), Arrays.asList("id")));
        // Both review indexes must be present by these exact names; an index created under another
        // name counts as a mismatch.
        final HashSet<TableInfo.Index> _indicesLearningReviews = new HashSet<TableInfo.Index>(2);
        _indicesLearningReviews.add(new TableInfo.Index("index_learning_reviews_review_date", false, Arrays.asList("review_date"), Arrays.asList("ASC")));
        _indicesLearningReviews.add(new TableInfo.Index("index_learning_reviews_lexeme_id", false, Arrays.asList("lexemeId"), Arrays.asList("ASC")));
        final TableInfo _infoLearningReviews = new TableInfo("learning_reviews", _columnsLearningReviews, _foreignKeysLearningReviews, _indicesLearningReviews);
        final TableInfo _existingLearningReviews = TableInfo.read(_db, "learning_reviews");
        if (!_infoLearningReviews.equals(_existingLearningReviews)) {
          return new RoomOpenHelper.ValidationResult(false, "learning_reviews(io.avt.db.entity.LearningReviewEntity).\n"
                  + " Expected:\n" + _infoLearningReviews + "\n"
                  + " Found:\n" + _existingLearningReviews);
        }
        final HashMap<String, TableInfo.Column> _columnsLexemeTranslations = new HashMap<String, TableInfo.Column>(5);
        _columnsLexemeTranslations.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsLexemeTranslations.put("lexemeId", new TableInfo.Column("lexemeId", "TEXT", true, 0, null, 1));
        _columnsLexemeTranslations.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsLexemeTranslations.put("order_number", new TableInfo.Column("order_number", "INTEGER", true, 0, null, 1));
        _columnsLexemeTranslations.put("language_code", new TableInfo.Column("language_code", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLexemeTranslations = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLexemeTranslations.add(new TableInfo.ForeignKey("lexemes", "CASCADE", "NO ACTION", Arrays.asList("lexemeId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLexemeTranslations = new HashSet<TableInfo.Index>(1);
        _indicesLexemeTranslations.add(new TableInfo.Index("index_lexeme_translations_lexeme_id", false, Arrays.asList("lexemeId"), Arrays.asList("ASC")));
        final TableInfo _infoLexemeTranslations = new TableInfo("lexeme_translations", _columnsLexemeTranslations, _foreignKeysLexemeTranslations, _indicesLexemeTranslations);
        final TableInfo _existingLexemeTranslations = TableInfo.read(_db, "lexeme_translations");
        if (!_infoLexemeTranslations.equals(_existingLexemeTranslations)) {
          return new RoomOpenHelper.ValidationResult(false, "lexeme_translations(io.avt.db.entity.LexemeTranslationEntity).\n"
                  + " Expected:\n" + _infoLexemeTranslations + "\n"
                  + " Found:\n" + _existingLexemeTranslations);
        }
        final HashMap<String, TableInfo.Column> _columnsChangeLog = new HashMap<String, TableInfo.Column>(6);
        _columnsChangeLog.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsChangeLog.put("local_time_stamp", new TableInfo.Column("local_time_stamp", "INTEGER", true, 0, null, 1));
        // Both external columns are expected to be nullable, in line with the change_log DDL.
        _columnsChangeLog.put("external_id", new TableInfo.Column("external_id", "TEXT", false, 0, null, 1));
        _columnsChangeLog.put("external_time_stamp", new TableInfo.Column("external_time_stamp", "INTEGER", false, 0, null, 1));
        _columnsChangeLog.put("entry_type", new TableInfo.Column("entry_type", "TEXT", true, 0, null, 1));
        _columnsChangeLog.put("message_json", new TableInfo.Column("message_json", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChangeLog = new HashSet<TableInfo.ForeignKey>(0);
        // All four change_log indexes must be present under these names for the table to validate.
        final HashSet<TableInfo.Index> _indicesChangeLog = new HashSet<TableInfo.Index>(4);
        _indicesChangeLog.add(new TableInfo.Index("index_change_log_local_time_stamp", false, Arrays.asList("local_time_stamp"), Arrays.asList("ASC")));
        _indicesChangeLog.add(new TableInfo.Index("index_change_log_external_id", false, Arrays.asList("external_id"), Arrays.asList("ASC")));
        _indicesChangeLog.add(new TableInfo.Index("index_change_log_external_time_stamp", false, Arrays.asList("external_time_stamp"), Arrays.asList("ASC")));
        _indicesChangeLog.add(new TableInfo.Index("index_change_log_entry_type", false, Arrays.asList("entry_type"), Arrays.asList("ASC")));
        final TableInfo _infoChangeLog = new TableInfo("change_log", _columnsChangeLog, _foreignKeysChangeLog, _indicesChangeLog);
        final TableInfo _existingChangeLog = TableInfo.read(_db, "change_log");
        if (!_infoChangeLog.equals(_existingChangeLog)) {
          return new RoomOpenHelper.ValidationResult(false, "change_log(io.avt.db.entity.ChangeLogEntity).\n"
                  + " Expected:\n" + _infoChangeLog + "\n"
                  + " Found:\n" + _existingChangeLog);
        }
        final HashMap<String, TableInfo.Column> _columnsChangeLogObject = new HashMap<String, TableInfo.Column>(6);
        _columnsChangeLogObject.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsChangeLogObject.put("external_time_stamp", new TableInfo.Column("external_time_stamp", "INTEGER", false, 0, null, 1));
        _columnsChangeLogObject.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        _columnsChangeLogObject.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        _columnsChangeLogObject.put("entry_type", new TableInfo.Column("entry_type", "TEXT", true, 0, null, 1));
        _columnsChangeLogObject.put("body_json", new TableInfo.Column("body_json", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChangeLogObject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChangeLogObject = new HashSet<TableInfo.Index>(2);
        // The expected index set includes a separate non-unique index on id as well as the one on
        // entry_type, so the file must contain both.
        _indicesChangeLogObject.add(new TableInfo.Index("index_change_log_object_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesChangeLogObject.add(new TableInfo.Index("index_change_log_object_entry_type", false, Arrays.asList("entry_type"), Arrays.asList("ASC")));
        final TableInfo _infoChangeLogObject = new TableInfo("change_log_object", _columnsChangeLogObject, _foreignKeysChangeLogObject, _indicesChangeLogObject);
        final TableInfo _existingChangeLogObject = TableInfo.read(_db, "change_log_object");
        if (!_infoChangeLogObject.equals(_existingChangeLogObject)) {
          return new RoomOpenHelper.ValidationResult(false, "change_log_object(io.avt.db.entity.ChangeLogObjectEntity).\n"
                  + " Expected:\n" + _infoChangeLogObject + "\n"
                  + " Found:\n" + _existingChangeLogObject);
        }
        // Reached only after all ten tables matched; a true result with no message lets the open
        // continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1be87c7f27698eadd6509a06465ba1c7", "507d36afbd39e0cec579e4937d8e3bb2");
    // The SQLite configuration carries the context, the file name from the Room configuration and
    // the RoomOpenHelper as its callback, so the delegate methods above run whenever the file is
    // created, upgraded or opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration, so which SQLite implementation backs the
    // helper is decided where the database is built, not here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker observes the ten application tables; the empty maps state that no table has shadow
  // tables and no views depend on any table.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names listed here decide which table changes notify observers; a table left off this
    // list would never trigger invalidation.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "lexemes","lexeme_meanings","usage_examples","tags","tag_lexeme_join","learning_progress","learning_reviews","lexeme_translations","change_log","change_log_object");
  }

  // Empties every application table in one transaction, then compacts the file; it must not run on
  // the main thread, and the schema itself stays in place.
  @Override
  public void clearAllTables() {
    // Fails at once when called on the main thread, before any connection is opened.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through RoomDatabase rather than the raw connection, so Room's own
      // transaction bookkeeping and invalidation handling apply to these deletes.
      super.beginTransaction();
      // Defers foreign key checks until commit, so deleting parent tables such as lexemes before
      // their child tables cannot fail partway on a constraint check.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Deletes run in the same order as the table list elsewhere; with the deferred checks above,
      // the order does not matter for constraint checks.
      _db.execSQL("DELETE FROM `lexemes`");
      _db.execSQL("DELETE FROM `lexeme_meanings`");
      _db.execSQL("DELETE FROM `usage_examples`");
      _db.execSQL("DELETE FROM `tags`");
      _db.execSQL("DELETE FROM `tag_lexeme_join`");
      _db.execSQL("DELETE FROM `learning_progress`");
      _db.execSQL("DELETE FROM `learning_reviews`");
      _db.execSQL("DELETE FROM `lexeme_translations`");
      _db.execSQL("DELETE FROM `change_log`");
      _db.execSQL("DELETE FROM `change_log_object`");
      // If any DELETE throws, this line is skipped and endTransaction rolls back, leaving every
      // table as it was.
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally ensures the connection is released from it whether the
      // deletes succeeded or threw.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so compaction is skipped when the caller had
      // already opened an outer transaction around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares, so Room can
  // check that the needed converters were supplied when the database is built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LexemeDao.class, LexemeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LexemeMeaningDao.class, LexemeMeaningDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UsageExampleDao.class, UsageExampleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagDao.class, TagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LearningProgressDao.class, LearningProgressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LearningReviewDao.class, LearningReviewDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LexemeTranslationDao.class, LexemeTranslationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChangeLogDao.class, ChangeLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChangeLogObjectDao.class, ChangeLogObjectDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set: this database declares no auto-migration spec classes.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Contributes no automatic migrations, so moving an existing file to version 11 depends on
  // migrations registered elsewhere or on destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Uses double-checked locking: the unsynchronized read returns the cached DAO on every call
  // after the first, and only the first callers contend for the lock.
  @Override
  public LexemeDao lexemeDao() {
    if (_lexemeDao != null) {
      return _lexemeDao;
    } else {
      // Locking on the database object means all nine DAO getters share one lock, so concurrent
      // first calls to different getters also wait on each other.
      synchronized(this) {
        // The second null check stops two threads that both saw null from each creating their own
        // instance; only the first one to get the lock constructs the DAO.
        if(_lexemeDao == null) {
          _lexemeDao = new LexemeDao_Impl(this);
        }
        return _lexemeDao;
      }
    }
  }

  // Same lazy single-instance pattern as lexemeDao; the meaning DAO is built with this database on
  // first use.
  @Override
  public LexemeMeaningDao lexemeMeaningDao() {
    if (_lexemeMeaningDao != null) {
      return _lexemeMeaningDao;
    } else {
      synchronized(this) {
        if(_lexemeMeaningDao == null) {
          _lexemeMeaningDao = new LexemeMeaningDao_Impl(this);
        }
        return _lexemeMeaningDao;
      }
    }
  }

  // Same lazy single-instance pattern; every caller shares one usage-example DAO per database
  // object.
  @Override
  public UsageExampleDao usageExampleDao() {
    if (_usageExampleDao != null) {
      return _usageExampleDao;
    } else {
      synchronized(this) {
        if(_usageExampleDao == null) {
          _usageExampleDao = new UsageExampleDao_Impl(this);
        }
        return _usageExampleDao;
      }
    }
  }

  // Same lazy single-instance pattern for the tag DAO.
  @Override
  public TagDao tagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new TagDao_Impl(this);
        }
        return _tagDao;
      }
    }
  }

  // Same lazy single-instance pattern for the learning-progress DAO.
  @Override
  public LearningProgressDao learningProgressDao() {
    if (_learningProgressDao != null) {
      return _learningProgressDao;
    } else {
      synchronized(this) {
        if(_learningProgressDao == null) {
          _learningProgressDao = new LearningProgressDao_Impl(this);
        }
        return _learningProgressDao;
      }
    }
  }

  // Same lazy single-instance pattern for the learning-review DAO.
  @Override
  public LearningReviewDao learningReviewDao() {
    if (_learningReviewDao != null) {
      return _learningReviewDao;
    } else {
      synchronized(this) {
        if(_learningReviewDao == null) {
          _learningReviewDao = new LearningReviewDao_Impl(this);
        }
        return _learningReviewDao;
      }
    }
  }

  // Same lazy single-instance pattern for the translation DAO.
  @Override
  public LexemeTranslationDao lexemeTranslationDao() {
    if (_lexemeTranslationDao != null) {
      return _lexemeTranslationDao;
    } else {
      synchronized(this) {
        if(_lexemeTranslationDao == null) {
          _lexemeTranslationDao = new LexemeTranslationDao_Impl(this);
        }
        return _lexemeTranslationDao;
      }
    }
  }

  // Same lazy single-instance pattern for the change-log DAO.
  @Override
  public ChangeLogDao changeLogDao() {
    if (_changeLogDao != null) {
      return _changeLogDao;
    } else {
      synchronized(this) {
        if(_changeLogDao == null) {
          _changeLogDao = new ChangeLogDao_Impl(this);
        }
        return _changeLogDao;
      }
    }
  }

  // Same lazy single-instance pattern for the change-log object DAO, the last of the nine getters.
  @Override
  public ChangeLogObjectDao changeLogObjectDao() {
    if (_changeLogObjectDao != null) {
      return _changeLogObjectDao;
    } else {
      synchronized(this) {
        if(_changeLogObjectDao == null) {
          _changeLogObjectDao = new ChangeLogObjectDao_Impl(this);
        }
        return _changeLogObjectDao;
      }
    }
  }
}
