#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of every AAR that Maven resolved on the class
# path and runs Debian's aapt2 over the app's res/ and every AAR's res/. It writes R for the app and for
# each library package, and the resources apk that Robolectric reads.
# aapt2, not aapt v1: v1 wants attr as the first type (0x7f01), where the code's animations are pinned.
# Pins: res/values/public*.xml.
# Usage: aapt.sh PROJECT_DIR BUILD_DIR
set -euo pipefail
base=$1
out=$2
framework=/usr/share/android-framework-res/framework-res.apk
unpack() { # AAR_DIR CLASS_DIR: the AAR's classes.jar and libs/*.jar into CLASS_DIR
  local jar
  for jar in "$1"/classes.jar "$1"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2" -x 'META-INF/*'; fi
  done
  rm -f "$2/module-info.class"
}
mkdir -p "$out/classes" "$out/test-classes" "$out/generated-sources/r"
for file in "$out"/aar/*.aar "$out"/aar-test/*.aar; do # Maven copies the AARs; each is a zip
  [ -f "$file" ] && rm -rf "${file%.aar}" && unzip -qo "$file" -d "${file%.aar}"
done
compiled=$out/aapt2
rm -rf "$compiled" && mkdir -p "$compiled"
res=()
packages=()
for aar in "$out"/aar/*/; do
  unpack "$aar" "$out/classes"
  if [ -d "$aar/res" ]; then
    aapt2 compile --dir "$aar/res" -o "$compiled/$(basename "$aar").zip"
    res+=(-R "$compiled/$(basename "$aar").zip")
  fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$package" ] && packages+=("$package")
done
for aar in "$out"/aar-test/*/; do
  [ -d "$aar" ] && unpack "$aar" "$out/test-classes"
done
aapt2 compile --dir "$base/src/main/res" -o "$compiled/app.zip"
aapt2 link --auto-add-overlay -I "$framework" \
  --manifest "$base/src/main/AndroidManifest.xml" -A "$base/src/main/assets" \
  --java "$out/generated-sources/r" -o "$out/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" "${res[@]}" "$compiled/app.zip"
