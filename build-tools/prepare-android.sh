#!/usr/bin/env bash
# Build step run by pom.xml (antrun, generate-sources): puts the AAR classes on the class path,
# compiles the resources with Debian's aapt into R.java and a resource apk for Robolectric.
# Usage: prepare-android.sh BASEDIR
set -euo pipefail
base=$1
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
unz() { unzip -q -o "$@" || [ $? = 11 ]; }

rm -rf "$t/classes" "$t/aars" "$t/aar-res" "$t/generated-sources/r"
mkdir -p "$t/classes" "$t/test-classes" "$t/aars" "$t/aar-res" "$t/generated-sources/r"

# 1. AAR classes: runtime AARs into target/classes, test-only ones into target/test-classes
extras=(); resdirs=(); lstar=()
for aar in "$t"/deps/all/*.aar; do
  name=$(basename "$aar" .aar); dir=$t/aars/$name
  if [ -f "$t/deps/main/$name.aar" ]; then out=$t/classes; else out=$t/test-classes; fi
  mkdir -p "$dir"; unz "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unz "$dir/classes.jar" -d "$out" -x 'META-INF/MANIFEST.MF'
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unz "$jar" -d "$out" -x 'META-INF/MANIFEST.MF'; done
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    extras+=("$pkg")
  fi
  if [ -d "$dir/res" ] && [ "$out" = "$t/classes" ]; then
    cp -r "$dir/res" "$t/aar-res/$name"
    resdirs+=(-S "$t/aar-res/$name")
  fi
done

# 2. aapt 1 rewrites: <id name="x"/> shorthand, and android:lStar (unknown to the Android 10 framework)
find "$t/aar-res" -name '*.xml' -print0 | xargs -0 sed -i -E 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g'
while IFS= read -r f; do
  for s in $(grep -o '<declare-styleable name="[^"]*"' "$f" | cut -d'"' -f2); do
    awk -v s="$s" '$0 ~ "<declare-styleable name=\""s"\"" {p=1} p && /android:lStar/ {f=1} p && /<\/declare-styleable>/ {if (f) print s; exit}' "$f"
  done
done < <(grep -rl 'android:lStar' "$t/aar-res" --include='*.xml') | sort -u > "$t/lstar-styleables.txt"
grep -rl "android:lStar" "$t/aar-res" --include="*.xml" | xargs -r sed -i "/android:lStar/d" || true

# 3. aapt: R for the app and every library package that reads its own R, and the resource apk
pkgs=$(printf '%s\n' "${extras[@]}" | sort -u | grep -v '^com.beldator.txteditor$' | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resdirs[@]}" \
  -A "$base/src/main/assets" -I "$fw" --min-sdk-version 26 --target-sdk-version 34 \
  -J "$t/generated-sources/r" --extra-packages "$pkgs" -F "$t/resources.ap_"
while IFS= read -r s; do
  find "$t/generated-sources/r" -name R.java -print0 | xargs -0 perl -0pi -e \
    "s/(public static (?:final )?int ${s}_lStar\s*=\s*(\d+);)/\$1 public static final int ${s}_android_lStar=\$2;/g"
done < "$t/lstar-styleables.txt"

# 4. Robolectric finds the app's resources through this file
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.beldator.txteditor
PROPS
