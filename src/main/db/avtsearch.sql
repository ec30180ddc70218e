-- The search database, assets/avtsearch.db, that AppSearchDatabase opens with
-- createFromAsset("avtsearch.db"). tools/build-db.py runs this file on an empty file during the
-- build, with the built avt.db attached as `avt`.
-- Schema, version and identity hash exactly as AppSearchDatabase_Impl creates and checks them.

CREATE VIRTUAL TABLE IF NOT EXISTS `search_lexemes_fts` USING FTS4(`lemma` TEXT NOT NULL, `inflections` TEXT NOT NULL, `translation_ru` TEXT NOT NULL, `translation_es` TEXT NOT NULL, `translation_pt` TEXT NOT NULL, `translation_hi` TEXT NOT NULL, tokenize=unicode61);
CREATE TABLE IF NOT EXISTS `search_lexemes_join` (`lexeme_id` TEXT NOT NULL, `rank` INTEGER NOT NULL, `is_visible` INTEGER NOT NULL, PRIMARY KEY(`lexeme_id`));
CREATE INDEX IF NOT EXISTS `index_search_lexemes_join_rank` ON `search_lexemes_join` (`rank`);
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b604459283fa1d3331684746ca22c47f');
PRAGMA user_version = 1;

-- One row per lexeme of avt.db, numbered in rank order. The queries join the two tables on rowid,
-- so a lexeme has the same rowid in both; rank and visibility are the lexeme's own. Each
-- translation column holds that language's lexeme translations in order, joined with ", ".
INSERT INTO search_lexemes_join (rowid, lexeme_id, rank, is_visible)
  SELECT row_number() OVER (ORDER BY rank, id), id, rank, isVisible FROM avt.lexemes;

CREATE TEMP TABLE translations AS
  SELECT lexemeId, language_code, group_concat(text, ', ') AS texts
  FROM (SELECT * FROM avt.lexeme_translations ORDER BY lexemeId, language_code, order_number)
  GROUP BY lexemeId, language_code;

INSERT INTO search_lexemes_fts (rowid, lemma, inflections, translation_ru, translation_es, translation_pt, translation_hi)
  SELECT j.rowid, l.lemma, l.inflections,
    ifnull((SELECT texts FROM translations WHERE lexemeId = l.id AND language_code = 'ru'), ''),
    ifnull((SELECT texts FROM translations WHERE lexemeId = l.id AND language_code = 'es'), ''),
    ifnull((SELECT texts FROM translations WHERE lexemeId = l.id AND language_code = 'pt'), ''),
    ifnull((SELECT texts FROM translations WHERE lexemeId = l.id AND language_code = 'hi'), '')
  FROM search_lexemes_join j JOIN avt.lexemes l ON l.id = j.lexeme_id
  ORDER BY j.rowid;
