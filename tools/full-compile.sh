#!/usr/bin/env bash
# Compiles every source file into a scratch folder, and prints javac's errors and
# their count.
# Usage: tools/full-compile.sh [javac options]   Several may run at once.
set -euo pipefail
cd "$(dirname "$0")/.."
[ -f target/classpath.txt ] && [ -d target/aar-x ] || mvn -q -B generate-sources >/dev/null
out=$(mktemp -d)
trap 'rm -rf "$out"' EXIT
bash tools/android-build.sh "$out" r-only >/dev/null 2>&1 || bash tools/android-build.sh "$out" r-only
find src/main/java stubs "$out/generated-sources/r" -name '*.java' 2>/dev/null > "$out/sources.txt" || true
javac -nowarn -encoding UTF-8 -Xmaxerrs 100000 -implicit:none -proc:none -d "$out/classes" \
  -cp "target/classes:$(cat target/classpath.txt)" "$@" @"$out/sources.txt" 2>&1 | tee "$out/log" | grep -v '^Note:' || true
echo "errors: $(grep -c ': error:' "$out/log" || true)"
