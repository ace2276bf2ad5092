#!/bin/bash
# Android build steps Maven has no plugin for; run by exec-maven-plugin in generate-sources.
#   1. AAR classes: every unpacked AAR's classes.jar (+ libs/*.jar) is extracted into
#      target/classes (main-scope AARs) or target/test-classes (test-only AARs), so that
#      kotlinc, javac and surefire all see them (Maven puts no .aar on a class path).
#   2. Resources: Debian's aapt (v1) links src/main/res + every main-scope AAR's res/ against
#      Debian's framework-res.apk (API 29) into target/android/resources.ap_ (read by Robolectric
#      through com/android/tools/test_config.properties), writes the app's R.java and a small
#      R stub for every AAR package, into target/generated-sources/aapt.
# usage: android-res.sh BASEDIR BUILDDIR APP_PACKAGE ANDROID_ALL_JAR [EXTRA_R_PACKAGES, comma-separated]
set -euo pipefail
B=$1; T=$2; PKG=$3; ANDROID_ALL=$4; EXTRA=${5:-}
AAPT=${AAPT:-aapt}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null || { echo "android-res.sh: aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "android-res.sh: $FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

unpack() { # target/aar-files/<scope>/*.aar -> target/aar/<scope>/<file name>/
  local src="$T/aar-files/$1" dst="$T/aar/$1" a d
  [ -d "$src" ] || return 0
  # a version change in deps.txt leaves the old file beside the new one: keep each artifact's newest copy
  ls -t "$src"/*.aar | awk '{k=$0; sub(/.*\//,"",k); sub(/-[0-9][^\/]*$/,"",k); if (seen[k]++) print}' | xargs -r rm -f
  for d in "$dst"/*/; do [ ! -d "$d" ] || [ -f "$src/$(basename "$d").aar" ] || rm -rf "$d"; done
  for a in "$src"/*.aar; do
    d="$dst/$(basename "$a" .aar)"
    [ -f "$d/.unpacked" ] && [ "$d/.unpacked" -nt "$a" ] && continue
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"; touch "$d/.unpacked"
  done
}
unpack main; unpack test

extract() { # $1 = unpacked-aar root, $2 = class output dir
  local stamp="$2/.aar-classes-stamp"
  [ -f "$stamp" ] && [ -z "$(find "$1" -newer "$stamp" -name '*.jar' -print -quit)" ] && return 0
  mkdir -p "$2"
  find "$1" \( -name classes.jar -o -path '*/libs/*.jar' \) | sort | while read -r j; do
    unzip -qo "$j" -d "$2" || [ $? -eq 1 ]   # 1 = warning (e.g. empty classes.jar)
  done
  rm -f "$2/module-info.class"; find "$2/META-INF/versions" -name module-info.class -delete 2>/dev/null || true
  touch "$stamp"
}
extract "$T/aar/main" "$T/classes"
[ ! -d "$T/aar/test" ] || extract "$T/aar/test" "$T/test-classes"

# resources: app first (wins), then libraries as overlays
OUT=$T/android; GEN=$T/generated-sources/aapt
mkdir -p "$OUT"
libres=(); pkgs=()
while read -r m; do
  d=$(dirname "$m")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && pkgs+=("$p")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && libres+=("$d/res")
done < <(find "$T/aar/main" -name AndroidManifest.xml | sort)
# R classes of the packages the sources import R from beside the app's own
for p in ${EXTRA//,/ }; do pkgs+=("$p"); done
stamp=$OUT/.stamp
ASSETS=(); [ ! -d "$B/src/main/assets" ] || ASSETS=(-A "$B/src/main/assets")
if [ -f "$stamp" ] && [ -z "$(find "$B/src/main/res" "$B/src/main/AndroidManifest.xml" "${ASSETS[@]:1}" "$T/aar/main" -newer "$stamp" -print -quit)" ]; then
  exit 0
fi
rm -rf "$GEN"; mkdir -p "$GEN"
# library res rewritten for aapt1 + API 29 (see tools/aapt1-compat.py; report in target/android/res-compat)
args=(-S "$B/src/main/res")
while read -r d; do args+=(-S "$d"); done < <(python3 "$B/tools/aapt1-compat.py" "$FW" "$OUT/res-compat" "${libres[@]}")
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" "${args[@]}" "${ASSETS[@]}" -I "$FW" \
  -J "$GEN" -F "$OUT/resources.ap_" --output-text-symbols "$OUT"
# Library R classes: one small stub per AAR package whose nested classes extend the app's
# (the JVM resolves getstatic androidx/core/R$id.x in the superclass com/example/R$id), instead of
# aapt --extra-packages, which writes a full copy of every field per package (~2 MB each).
APPR="$GEN/${PKG//.//}/R.java"
python3 "$B/tools/r-restore-framework-attrs.py" "$APPR" "$OUT/res-compat/compat-report.txt" "$ANDROID_ALL"
sed -i 's/public static final class /public static class /' "$APPR"
types=$(sed -n 's/^ *public static class \([a-z]*\) {.*/\1/p' "$APPR")
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  mkdir -p "$GEN/${p//.//}"
  { echo "package $p;"; echo "public final class R {"; echo "  private R() {}"
    for t in $types; do echo "  public static class $t extends $PKG.R.$t {}"; done
    echo "  public static class id_2 extends $PKG.R.id {}"  # R.id under its obfuscated name (R.id_2)
    echo "}"; } > "$GEN/${p//.//}/R.java"
done
touch "$stamp"
echo "android-res.sh: resources.ap_ from $(( ${#args[@]} / 2 )) res dirs, R for $PKG + ${#pkgs[@]} library packages"
