#!/usr/bin/env bash
# Run by the pom before compiling: puts each AAR's classes on the class path (the build's
# classes folder; androidx.test ones in aar-test-classes, which surefire adds), links the app's and the AARs' resources
# with aapt into R classes and a resources apk, and writes the test_config.properties that points
# Robolectric at them.
# Usage: tools/android-build.sh [build dir] [r-only]   (default target; with r-only, only the R
# sources and the apk are made there, from the AARs already unpacked under target/, for
# tools/full-compile.sh)
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
out=${1:-target}
mkdir -p "$out"
out=$(cd "$out" && pwd)
aars=$root/target/aar-x
[ "${2:-}" = r-only ] || aars=$out/aar-x
mkdir -p "$aars"
resdirs=()
packages=()
for aar in "$out"/aar/*.aar; do
  [ -f "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$aars/$name
  [ "${2:-}" = r-only ] && continue
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    dest=$out/classes
    case "$name" in androidx.test.*) dest=$out/aar-test-classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -q -o "$jar" -x 'META-INF/*' -d "$dest" 2>/dev/null || [ $? -eq 11 ]; }
    done
    touch "$dir/.done"
  fi
done
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  case "$name" in androidx.test.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
mkdir -p src/main/assets
rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
aapt package -f -m -J "$out/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res \
  "${resdirs[@]}" --auto-add-overlay --extra-packages "$extra" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.ap_"
[ "${2:-}" = r-only ] && exit 0
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.pelmenia.app
PROPS
