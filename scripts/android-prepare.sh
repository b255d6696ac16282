#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# has copied the AAR dependencies to target/aar-main (compile+runtime scope) and
# target/aar-test (test scope).
#
#  1. unzips each AAR into target/aar/<artifactId-version>/
#  2. puts classes.jar (+ libs/*.jar) of main AARs into target/classes, of test AARs into
#     target/test-classes (Maven puts no AAR on a class path by itself)
#  3. compiles the app's res/ together with every AAR's res/ -> target/app-res.apk
#     (binary resources for Robolectric) and R.java for every library package
#     (target/generated-sources/aapt); the app's own R.java is dropped when src/ has one
#  4. writes com/android/tools/test_config.properties for Robolectric
#  5. lays target/src-main: src/main/java less the folders named in excluded-sources.txt
#
# Usage: android-prepare.sh <basedir> <builddir> [framework-res.apk] [excluded-sources.txt]
set -euo pipefail

BASE=$(cd "${1:?basedir}" && pwd)
BUILD=${2:?builddir}
mkdir -p "$BUILD"
BUILD=$(cd "$BUILD" && pwd)
FRAMEWORK=${3:-/usr/share/android-framework-res/framework-res.apk}
EXCLUDED=${4:-$BASE/scripts/excluded-sources.txt}
MANIFEST="$BASE/src/main/AndroidManifest.xml"
APP_RES="$BASE/src/main/res"
APP_ASSETS="$BASE/src/main/assets"

AAPT2=${AAPT2:-aapt2}
command -v "$AAPT2" >/dev/null || { echo "android-prepare: '$AAPT2' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
if [ -d "$FRAMEWORK" ]; then
  # a folder holding resources.arsc + AndroidManifest.xml (from an android-all jar): aapt wants an
  # APK with an uncompressed resources.arsc
  [ -f "$FRAMEWORK/framework.apk" ] || (cd "$FRAMEWORK" && jar --create --no-manifest --no-compress --file framework.apk resources.arsc AndroidManifest.xml)
  FRAMEWORK="$FRAMEWORK/framework.apk"
fi
[ -f "$FRAMEWORK" ] || { echo "android-prepare: $FRAMEWORK missing (apt-get install android-framework-res)" >&2; exit 1; }

AAR_DIR="$BUILD/aar"
GEN="$BUILD/generated-sources/aapt"
CLASSES="$BUILD/classes"
TEST_CLASSES="$BUILD/test-classes"
mkdir -p "$AAR_DIR" "$CLASSES" "$TEST_CLASSES"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

# ---- AARs ------------------------------------------------------------------
unpack_aar() { # $1 = aar file, $2 = class output dir; prints the unpacked dir
  local aar=$1 out=$2 name dir j
  name=$(basename "$aar" .aar)
  dir="$AAR_DIR/$name"
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    touch "$dir/.unpacked"
  fi
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
  done
  echo "$dir"
}

shopt -s nullglob
MAIN_AARS=(); TEST_AARS=()
for a in "$BUILD"/aar-main/*.aar; do MAIN_AARS+=("$(unpack_aar "$a" "$CLASSES")"); done
for a in "$BUILD"/aar-test/*.aar; do TEST_AARS+=("$(unpack_aar "$a" "$TEST_CLASSES")"); done

LIB_RES=(); PKGS=()
for d in "${MAIN_AARS[@]}"; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then LIB_RES+=("$d/res"); fi
  # library R classes for libraries that have symbols (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# R classes the code names for packages that ship no AAR (their resources live in the app's res)
for p in ${EXTRA_R_PACKAGES//:/ }; do PKGS+=("$p"); done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")

# ---- pinned ids: every field of the app's hand-written R.java -----------------------
APP_R="$BASE/src/main/java/${APP_PKG//.//}/R.java"
public_entries() { # "type name 0xid" for each int field of the app's R.java
  [ -f "$APP_R" ] || return 0
  awk '
    /static final class [A-Za-z_]+/ { match($0, /class [A-Za-z_]+/); type = substr($0, RSTART + 6, RLENGTH - 6) }
    /static final int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+) *;/ {
      line = $0; sub(/.*static final int /, "", line); split(line, kv, /[ =;]+/)
      v = kv[2]; if (v !~ /^0x/) v = sprintf("0x%08x", v + 0)
      print type, kv[1], tolower(v) }' "$APP_R"
}

check_public_xml() { # aapt2 writes a broken table, without an error, when two types share a type id
  public_entries | awk '
    { tid = tolower(substr($3, 1, 6)); rid = tolower($3)
      if ((tid in typeOf) && typeOf[tid] != $1) { print "R.java: type id " tid " used by " typeOf[tid] " and " $1; bad = 1 }
      if (($1 in idOf) && idOf[$1] != tid) { print "R.java: type " $1 " has type ids " idOf[$1] " and " tid; bad = 1 }
      if (rid in nameOf) { print "R.java: " rid " given to " nameOf[rid] " and " $1 "/" $2; bad = 1 }
      typeOf[tid] = $1; idOf[$1] = tid; nameOf[rid] = $1 "/" $2 }
    END { exit bad }' >&2
}

inline_macros() { # <macro> (aapt2 of Android 12+, e.g. in material >= 1.7) is unknown to Android 10's aapt2
  local res=$1 defs sedf
  defs=$(grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$res"/values* 2>/dev/null || true)
  [ -n "$defs" ] || return 0
  sedf=$(mktemp)
  # longest names first; references stand as "@macro/x" in attributes or >@macro/x< in elements
  sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#\1\t\2#' <<<"$defs" | awk -F'\t' '{ print length($1) "\t" $0 }' | sort -rn | cut -f2- |
    while IFS=$'\t' read -r n v; do
      v=${v//\\/\\\\}; v=${v//&/\\&}; v=${v//#/\\#}
      printf 's#@macro/%s([<"])#%s\\1#g\n' "$n" "$v"
    done > "$sedf"
  echo 's#<macro name="[^"]*">[^<]*</macro>##g' >> "$sedf"
  { grep -rlZ '@macro/\|<macro ' "$res" || true; } | xargs -0 -r sed -i -E -f "$sedf"
  rm -f "$sedf"
}

# ---- manifest for aapt ---------------------------------------------------------
# aapt must know every android: attribute of the manifest; newer ones (dataExtractionRules,
# enableOnBackInvokedCallback, ...) are unknown to an older framework. aapt gets a copy without
# them; Robolectric reads the original (android_merged_manifest).
FW_ATTRS="$BUILD/framework-attrs.txt"
if [ ! -s "$FW_ATTRS" ] || [ "$FRAMEWORK" -nt "$FW_ATTRS" ]; then
  "$AAPT2" dump resources "$FRAMEWORK" 2>/dev/null | sed -n 's#^ *resource 0x0101[0-9a-f]* attr/\([A-Za-z0-9_]*\).*#\1#p' | sort -u > "$FW_ATTRS"
fi
AAPT_MANIFEST="$BUILD/aapt-manifest/AndroidManifest.xml"
mkdir -p "$(dirname "$AAPT_MANIFEST")"
cp "$MANIFEST" "$AAPT_MANIFEST"
for a in $(grep -o 'android:[A-Za-z0-9_]*=' "$MANIFEST" | sed 's/android:\(.*\)=/\1/' | sort -u); do
  if ! grep -qx "$a" "$FW_ATTRS"; then
    echo "android-prepare: manifest attribute android:$a unknown to $(basename "$FRAMEWORK"): left out for aapt" >&2
    sed -i -E "s#[[:space:]]*android:$a=\"[^\"]*\"##g" "$AAPT_MANIFEST"
  fi
done

# ---- compile + link ------------------------------------------------------------
rm -rf "$GEN"; mkdir -p "$GEN"
APK="$BUILD/app-res.apk"
rm -f "$APK"
check_public_xml

# aapt2: compile each res/ to flat files and link them as overlays (a later -R wins: libraries
# first, the app last). public.xml is left out and given as --stable-ids instead: with <public>
# aapt2 would move every attr that is not pinned into an extra type '^attr-private'.
A2="$BUILD/aapt2"; rm -rf "$A2"; mkdir -p "$A2/app"
LINK_ARGS=()
i=0
for d in "${LIB_RES[@]}"; do
  i=$((i+1)); z="$A2/lib$(printf %03d $i)-$(basename "$(dirname "$d")").zip"
  if grep -rqs '<macro ' "$d"/values*; then
    m="$A2/res-$(basename "$(dirname "$d")")"; cp -r "$d" "$m"; inline_macros "$m"; d=$m
  fi
  "$AAPT2" compile --dir "$d" -o "$z" 2>&1 | { grep -v "warn: generated id 'android:id" || true; } >&2
  LINK_ARGS+=(-R "$z")
done
find "$APP_RES" -type f -print0 | xargs -0 -r "$AAPT2" compile -o "$A2/app"
for f in "$A2"/app/*.flat; do LINK_ARGS+=(-R "$f"); done
public_entries | while read -r t n i; do echo "$APP_PKG:$t/$n = $i"; done > "$A2/stable-ids.txt"
"$AAPT2" link -o "$APK" -I "$FRAMEWORK" --manifest "$AAPT_MANIFEST" --auto-add-overlay \
  --stable-ids "$A2/stable-ids.txt" "${ASSET_ARGS[@]}" "${LINK_ARGS[@]}" \
  --java "$GEN" --extra-packages "$EXTRA" --output-text-symbols "$BUILD/R.txt"
# the app keeps its own R.java with fixed numbers: drop the generated one for the app package
APP_R_REL="${APP_PKG//.//}/R.java"
if [ -f "$BASE/src/main/java/$APP_R_REL" ] || [ -f "$BASE/src/main/kotlin/$APP_R_REL" ]; then
  mv "$GEN/$APP_R_REL" "$BUILD/R.app-generated.java.txt"
fi

# ---- Robolectric: binary resources through the build-system API ----------------
CFG="$TEST_CLASSES/com/android/tools"
mkdir -p "$CFG"
{
  echo "android_merged_manifest=$MANIFEST"
  echo "android_resource_apk=$APK"
  echo "android_custom_package=$APP_PKG"
} > "$CFG/test_config.properties"

echo "android-prepare: ${#MAIN_AARS[@]} main AARs (${#LIB_RES[@]} with res), ${#TEST_AARS[@]} test AARs, ${#PKGS[@]} library R packages -> $APK"

# ---- the sources that compile now -----------------------------------------------
SRC_TREE="$BUILD/src-main"
rm -rf "$SRC_TREE"; mkdir -p "$SRC_TREE"
cp -rs "$BASE/src/main/java/." "$SRC_TREE/"
sed 's/#.*//' "$EXCLUDED" | (cd "$SRC_TREE" && while read -r p; do
  for q in $p; do rm -rf "./$q"; done
done)
