#!/usr/bin/env python3
"""Writes the sample Storage data of the stand-in (stubs/storage) and the word files shipped in the
assets, from the sample vocabulary in src/main/db/avt.sql. Run from the repository root; the output
is committed.

  stubs/storage/app/en/lexemes/<c>/<id>.json   every sample word, as FirebaseLexemeDataSource reads it
  stubs/storage/app/en/lexemes/change_log/1.json  a content-update batch
  stubs/storage/app/en/examples_audio/<c>/<id>.mp3  a 0.5 s tone (WAV data) for each usage example
  src/main/assets/lexemes/<id>.json           the onboarding words (FirebaseLexemeDataSourceLocalCache)

Free examples leave audio_uri out of the storage files, so the app looks their audio up in storage;
premium examples and the shipped files carry the audio path as stored in avt.sql.
"""
import json
import math
import os
import sqlite3
import struct

STORAGE = "stubs/storage"
ONBOARDING = ["go", "good", "house", "water", "eat",
              "improve", "careful", "journey", "advice", "borrow",
              "undermine", "scrutiny", "resilient", "ambiguous", "meticulous"]
LANGUAGES = ["ru", "es", "hi", "pt"]


def audio_path(example_id):
    return f"app/en/examples_audio/{example_id[0]}/{example_id}.mp3"


def tone(seconds=0.5, rate=8000, frequency=440):
    """Unsigned 8-bit mono PCM in a WAV container."""
    frames = bytes(int(128 + 60 * math.sin(2 * math.pi * frequency * i / rate))
                   for i in range(int(seconds * rate)))
    header = b"RIFF" + struct.pack("<I", 36 + len(frames)) + b"WAVEfmt " + struct.pack(
        "<IHHIIHH", 16, 1, 1, rate, rate, 1, 8) + b"data" + struct.pack("<I", len(frames))
    return header + frames


def example_dto(row, audio_uri):
    dto = {"id": row["id"], "text": row["text"], "is_visible": bool(row["isVisible"]),
           "translations": {lang: row["translation_" + lang] for lang in LANGUAGES}}
    if audio_uri is not None:
        dto["audio_uri"] = audio_uri
    return dto


def lexeme_dto(db, lexeme, version, shipped):
    meanings = []
    for meaning in db.execute("SELECT * FROM lexeme_meanings WHERE lexemeId = ? ORDER BY order_number",
                              (lexeme["id"],)):
        examples = {0: [], 1: []}
        for example in db.execute("SELECT * FROM usage_examples WHERE lexemeMeaningId = ? ORDER BY id",
                                  (meaning["id"],)):
            premium = example["is_premium"]
            uri = example["audioUri"] if shipped or premium else None
            examples[premium].append(example_dto(example, uri))
        meanings.append({"id": meaning["id"], "text": meaning["text"],
                         "part_of_speech": meaning["part_of_speech"], "is_visible": bool(meaning["isVisible"]),
                         "examples": examples[0], "examples_premium": examples[1]})
    translations = {lang: [r[0] for r in db.execute(
        "SELECT text FROM lexeme_translations WHERE lexemeId = ? AND language_code = ? ORDER BY order_number",
        (lexeme["id"], lang))] for lang in LANGUAGES}
    return {"lexeme": {"id": lexeme["id"], "rank": lexeme["rank"], "lemma": lexeme["lemma"],
                       "inflections": lexeme["inflections"], "transcription": lexeme["transcription"],
                       "version": version, "is_visible": bool(lexeme["isVisible"]),
                       "translations": translations, "meanings": meanings}}


def write(path, data):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(data)


def write_json(path, value):
    write(path, (json.dumps(value, ensure_ascii=False, separators=(",", ":")) + "\n").encode("utf-8"))


def main():
    db = sqlite3.connect(":memory:")
    db.row_factory = sqlite3.Row
    with open("src/main/db/avt.sql", encoding="utf-8") as f:
        db.executescript(f.read())
    for lexeme in db.execute("SELECT * FROM lexemes ORDER BY rank").fetchall():
        lexeme_id = lexeme["id"]
        # Version 2: newer than the sample database's 1, so the update batch fetches these files.
        write_json(f"{STORAGE}/app/en/lexemes/{lexeme_id[0]}/{lexeme_id}.json", lexeme_dto(db, lexeme, 2, False))
        if lexeme_id in ONBOARDING:
            write_json(f"src/main/assets/lexemes/{lexeme_id}.json", lexeme_dto(db, lexeme, lexeme["version"], True))
    for (example_id,) in db.execute("SELECT id FROM usage_examples"):
        write(f"{STORAGE}/{audio_path(example_id)}", tone())
    # Batch 1 brings two words and the ranks 2000 to 4000 to version 2.
    write_json(f"{STORAGE}/app/en/lexemes/change_log/1.json", {
        "model_version": 2,
        "update_lexemes": [{"lexeme_id": "travel", "version": 1}, {"lexeme_id": "river", "version": 1}],
        "update_ranges": [{"from_rank": 2000, "to_rank": 4000, "version": 1}],
    })


if __name__ == "__main__":
    main()
