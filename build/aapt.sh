#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of every AAR that Maven resolved on the class
# path and runs Debian's aapt over the app's res/ and every AAR's res/. It writes R for the app, for
# each library package and for io.paperdb, and the resources apk that Robolectric reads.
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
res=()
packages=(io.paperdb)
for aar in "$out"/aar/*/; do
  unpack "$aar" "$out/classes"
  if [ -d "$aar/res" ]; then
    # aapt2 writes <id name="x"/>; Debian's aapt reads only <item type="id" name="x"/>.
    find "$aar/res" -name '*.xml' -path '*/values*' -exec sed -i 's#<id name="\([^"]*\)"[^>]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$aar/res")
  fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$package" ] && packages+=("$package")
done
for aar in "$out"/aar-test/*/; do
  [ -d "$aar" ] && unpack "$aar" "$out/test-classes"
done
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -A "$base/src/main/assets" -I "$framework" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
