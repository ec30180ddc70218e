#!/usr/bin/env bash
# Android build step for a plain-Maven build (run by exec-maven-plugin in generate-sources, after
# maven-dependency-plugin copied every AAR into target/aars/{main,test}/<repository layout>/*.aar).
#  0. the source trees that kotlinc and javac compile: src/main/java and stubs/ less not-compiled.txt
#  1. classes.jar + libs/*.jar of main AARs -> target/classes, of test-only AARs -> target/test-classes
#  2. assets: src/main/assets + avt.db and avtsearch.db built from src/main/db (build-db.py);
#     merged manifest; res/ of the app + all AARs -> filter-res.py -> Debian aapt (framework-res API 29)
#     -> resources.ap_, the app's R.java (final ids), R.txt; library R classes from each AAR's R.txt
#     (gen-lib-r.py), compiled into target/classes
#  3. target/test-classes/com/android/tools/test_config.properties for Robolectric
#  4. io.avt.BuildConfig (application id, debug flag, version code and name) in target/generated-sources/r
# usage: android-prep.sh <project dir> <app package> <debug> <version code> <version name>
set -euo pipefail
B=$(cd "${1:-.}" && pwd); PKG=${2:?app package}
DEBUG=${3:?debug}; VERSION_CODE=${4:?version code}; VERSION_NAME=${5:?version name}
T=$B/target; AARS=$T/aars; OUT=$T/android
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

# ---- 0. sources: src/main/java and stubs/ less the files named in not-compiled.txt -------------
# (kotlinc and javac read these hard-linked trees: target/src/main and target/src/stubs)
rm -rf "$T/src"; mkdir -p "$T/src/main" "$T/src/stubs"
grep -v '^\s*\(#\|$\)' "$B/not-compiled.txt" 2>/dev/null | sort -u > "$T/not-compiled.sorted" || true
for root in src/main/java:main stubs:stubs; do
  [ -d "$B/${root%%:*}" ] || continue
  (cd "$B" && find "${root%%:*}" -type f \( -name '*.kt' -o -name '*.java' \) | sort \
    | comm -23 - "$T/not-compiled.sorted" | sed "s#^${root%%:*}/##") \
    | (cd "$B/${root%%:*}" && xargs -r cp -l --parents -t "$T/src/${root##*:}")
done

# unpack each .aar next to itself (x.aar -> x/), only what the build needs
for f in $(find "$AARS" -name '*.aar' 2>/dev/null); do
  d=${f%.aar}
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'assets/*' AndroidManifest.xml R.txt -d "$d" || [ $? -eq 11 ]
  fi
done
aar_roots() { [ -d "$AARS/$1" ] && find "$AARS/$1" -name AndroidManifest.xml -printf '%h\n' | sort || true; }

# ---- 1. classes ------------------------------------------------------------------------------
stamp=$T/aars/.classes-unpacked
if [ ! -f "$stamp" ] || [ -n "$(find "$AARS" -newer "$stamp" -name '*.aar' -print -quit)" ]; then
  for scope in main test; do
    dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
    mkdir -p "$dest"
    for d in $(aar_roots $scope); do
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then
          unzip -qo "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'
        fi
      done
    done
  done
  touch "$stamp"
fi

# ---- 2. resources ----------------------------------------------------------------------------
rm -rf "$OUT" "$T/generated-sources/r"; mkdir -p "$OUT/libres" "$OUT/assets" "$T/generated-sources/r"
[ -d "$B/src/main/assets" ] && cp -r "$B/src/main/assets/." "$OUT/assets/"
# the asset databases avt.db and avtsearch.db, built from their SQL text in src/main/db
python3 "$B/tools/build-db.py" "$B/src/main/db" "$OUT/assets"
cp -r "$B/src/main/res" "$OUT/appres"
resargs=(-S "$OUT/appres"); librs=(); n=0
for d in $(aar_roots main) $(aar_roots test); do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && [ -s "$d/R.txt" ] && librs+=("$p=$d/R.txt")
  [ -d "$d/assets" ] && cp -rn "$d/assets/." "$OUT/assets/"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    n=$((n+1)); cp -r "$d/res" "$OUT/libres/$n"
    resargs+=(-S "$OUT/libres/$n")
  fi
done
# merged manifest (app + every AAR, test-only AARs too: this manifest is only used by the tests)
python3 "$B/tools/merge-manifest.py" "$B/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml" "$PKG" \
  $(for d in $(aar_roots main) $(aar_roots test); do echo "$d/AndroidManifest.xml"; done)
# resources and manifest use attributes newer than API 29 (aapt only knows framework-res of Android 10):
# aapt gets filtered copies; Robolectric reads the unfiltered merged manifest
mkdir -p "$OUT/aapt" && cp "$OUT/AndroidManifest.xml" "$OUT/aapt/AndroidManifest.xml"
python3 "$B/tools/filter-res.py" "$FRAMEWORK_RES" "$OUT/appres" "$OUT/libres" "$OUT/aapt/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$OUT/aapt/AndroidManifest.xml" "${resargs[@]}" -A "$OUT/assets" -I "$FRAMEWORK_RES" \
  -J "$T/generated-sources/r" -F "$OUT/resources.ap_" \
  --custom-package "$PKG" --output-text-symbols "$OUT" > "$OUT/aapt.log" 2>&1 \
  || { cat "$OUT/aapt.log" >&2; exit 1; }
# R classes of the libraries (AGP-style, from each AAR's R.txt), compiled straight into target/classes
# so that neither kotlinc nor javac of the app has to parse them
rm -rf "$OUT/lib-r"
python3 "$B/tools/gen-lib-r.py" "$OUT/R.txt" "$OUT/lib-r" "${librs[@]}"
find "$OUT/lib-r" -name R.java > "$OUT/lib-r.list"
javac -nowarn -encoding UTF-8 --release 8 -d "$T/classes" @"$OUT/lib-r.list" > "$OUT/lib-r.log" 2>&1 \
  || { cat "$OUT/lib-r.log" >&2; exit 1; }

# ---- 3. Robolectric: what AGP would write for includeAndroidResources = true --------------------
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$OUT/AndroidManifest.xml
android_merged_assets=$OUT/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
# ---- 4. io.avt.BuildConfig, as the Android build would generate it ------------------------------
mkdir -p "$T/generated-sources/r/io/avt"
cat > "$T/generated-sources/r/io/avt/BuildConfig.java" <<JAVA
package io.avt;

public final class BuildConfig {
  public static final boolean DEBUG = $DEBUG;
  public static final String APPLICATION_ID = "$PKG";
  public static final int VERSION_CODE = $VERSION_CODE;
  public static final String VERSION_NAME = "$VERSION_NAME";
}
JAVA

echo "android-prep: $(ls "$OUT/libres" | wc -l) AAR res dirs merged, ${#librs[@]} library R classes"
