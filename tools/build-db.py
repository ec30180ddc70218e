#!/usr/bin/env python3
"""Builds the asset databases from their SQL text (run by android-prep.sh during the build).

usage: build-db.py <sql dir> <assets dir>
  <sql dir>/avt.sql       -> <assets dir>/avt.db
  <sql dir>/avtsearch.sql -> <assets dir>/avtsearch.db, with the new avt.db attached as `avt`
"""
import os
import sqlite3
import sys


def build(sql_path, db_path, attach=None):
    if os.path.exists(db_path):
        os.remove(db_path)
    db = sqlite3.connect(db_path, isolation_level=None)
    try:
        db.execute("PRAGMA foreign_keys = ON")
        if attach:
            db.execute("ATTACH DATABASE ? AS avt", (attach,))
        with open(sql_path, encoding="utf-8") as f:
            db.executescript(f.read())
        broken = db.execute("PRAGMA foreign_key_check").fetchall()
        if broken:
            raise RuntimeError(f"{sql_path}: rows without their parent row: {broken}")
        if attach:
            db.execute("DETACH DATABASE avt")
    except Exception:
        db.close()
        os.remove(db_path)
        raise
    db.close()


def main():
    sql_dir, assets_dir = sys.argv[1:3]
    os.makedirs(assets_dir, exist_ok=True)
    avt = os.path.join(assets_dir, "avt.db")
    build(os.path.join(sql_dir, "avt.sql"), avt)
    build(os.path.join(sql_dir, "avtsearch.sql"), os.path.join(assets_dir, "avtsearch.db"), attach=avt)


if __name__ == "__main__":
    main()
