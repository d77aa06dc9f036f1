#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AndroidX AARs that
# maven-dependency-plugin copied to target/aars, puts their classes into target/classes,
# and runs Debian's aapt over the app's and the AARs' resources to make R and resources.ap_.
set -euo pipefail
base="$1"
target="$base/target"
mkdir -p "$target/empty-sourcepath" "$target/aar-unpacked" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res_args=()
pkgs=()
for aar in "$target"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$target/aar-unpacked/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
      unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
# the app's assets and the stand-ins' (stubs/assets), merged into one folder
assets="$target/merged-assets"
rm -rf "$assets" && mkdir -p "$assets"
for dir in "$base/src/main/assets" "$base/stubs/assets"; do
  [ -d "$dir" ] && cp -R "$dir/." "$assets/"
done
# the in-house libraries whose code imports an R of their own package
pkgs+=(com.zentafen.android.urltestutils com.zentafen.android.h5 com.zentafen.android.driver com.zentafen.android.lbs com.zentafen.android.my com.zentafen.android.pay com.zentafen.android.sharelib com.zentafen.android.vupdate com.zentafen.broadcastandlive)
extra=$(IFS=:; echo "${pkgs[*]:-}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  ${assets:+-A "$assets"} \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" \
  ${extra:+--extra-packages "$extra"} \
  -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
${assets:+android_merged_assets=$assets
}android_custom_package=com.zentafen.android
PROPS
