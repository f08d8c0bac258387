#!/usr/bin/env bash
# Run by the pom before compiling: puts each AAR's classes on the class path
# (target/classes; androidx.test ones in target/test-classes), links the app's and
# the AARs' resources with aapt into R classes and a resources apk, and writes the
# test_config.properties that points Robolectric at them.
# Usage: tools/android-build.sh [outdir]   (default target; an outdir other than target
# only gets R sources and the apk, for tools/full-compile.sh)
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
out=${1:-target}
aars=target/aar
work=target/aar-x
mkdir -p "$work" "$out/generated-sources/r" target/classes target/test-classes/com/android/tools
resdirs=()
packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$work/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    dest=target/classes
    case "$name" in androidx.test.*) dest=target/test-classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -q -o "$jar" -x 'META-INF/*' -d "$dest" || [ $? -eq 11 ]; }
    done
    touch "$dir/.done"
  fi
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
[ "$out" = target ] || exit 0
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$root/target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.pelmenia.app
PROPS
