#!/bin/bash
# Compiles the app's and the unpacked aars' resources with Debian's aapt: writes R.java for the app
# and every library package, the resources.ap_ that Robolectric reads, and its test_config.properties.
set -e
target="$1"; base="$(cd "$(dirname "$0")/.." && pwd)"
args=(); pkgs=(); mkdir -p "$target/aars"
for f in "$target"/aar-files/*.aar; do
  d="$target/aars/$(basename "$f" .aar)"; [ -d "$d" ] || unzip -qo "$f" -d "$d"
done
for aar in "$target"/aars/*/; do
  [ -d "$aar/res" ] && args+=(-S "$aar/res")
  pkg=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  out="$target/classes"; case "$aar" in */monitor-*|*/espresso-*) out="$target/test-classes";; esac
  mkdir -p "$out"; [ -f "$aar/classes.jar" ] && (cd "$out" && jar xf "$aar/classes.jar")
done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=mcpe.mods.modsforminecraft.lari
P
