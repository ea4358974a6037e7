#!/usr/bin/env bash
# Resource step of the Maven build (pom.xml runs it in generate-sources, after the AARs are copied
# into target/aar-files): unpacks them into target/aar, puts each AAR's classes where javac and the tests see them, runs Debian's aapt
# over the app's res/ and the AARs' res/ to write R for the app and for every library package that
# reads its own R, and writes the resource APK and test_config.properties that Robolectric reads.
set -euo pipefail
framework=$1
root=$(cd "$(dirname "$0")/.." && pwd)
target=${2:-$root/target}
app_package=com.nordanex.smartcalculatorallinonecalculator
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

for file in "$target"/aar-files/*.aar; do
  dir=$target/aar/$(basename "$file" .aar)
  if [ ! "$dir/.unpacked" -nt "$file" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && unzip -qo "$file") && touch "$dir/.unpacked"
  fi
done

res_args=(-S "$root/src/main/res")
packages=()
for aar in "$target"/aar/*/; do
  aar=${aar%/}
  if [ -f "$aar/classes.jar" ] && [ ! "$aar/.classes-done" -nt "$aar/classes.jar" ]; then
    (cd "$target/classes" && unzip -qo "$aar/classes.jar")
    touch "$aar/.classes-done"
  fi
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    # This aapt refuses ids declared as <id name="…"/>; the same id as an item is accepted.
    { grep -rl '<id name=' "$aar/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
    res_args+=(-S "$aar/res")
    packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=$app_package
PROPS
