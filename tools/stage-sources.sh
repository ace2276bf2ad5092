#!/bin/bash
# Copies src/main/java to the staged source folder that kotlinc and javac compile, less the files
# listed in build/excluded.txt (one path a line, relative to src/main/java; '#' starts a comment).
# usage: stage-sources.sh BASEDIR STAGED_DIR
set -euo pipefail
B=$1; OUT=$2
rm -rf "$OUT"; mkdir -p "$OUT"
# classes compiled earlier from files now left out would hide their callers' errors: start from no
# compiled classes (tools/android-res.sh puts the AAR classes back)
rm -rf "$B/target/classes"
cd "$B/src/main/java"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort \
  | grep -vxF -f <(sed 's/#.*//; s/[[:space:]]*$//; /^$/d' "$B/build/excluded.txt"; echo '//none//') \
  | tar -cf - -T - | tar -xf - -C "$OUT"
echo "stage-sources.sh: $(find "$OUT" -type f | wc -l) files staged"
