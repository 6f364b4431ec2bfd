#!/usr/bin/env bash
# Called by pom.xml in generate-sources: unpacks each AAR that Maven copied to target/aars, puts its
# classes on the class path, makes R and the resource APK with aapt, and points Robolectric at them.
# Arguments: the project's base directory and its target directory.
set -e
base=$1; target=$2; aars=$target/aars; gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools"
cd "$aars"
res=(); pkgs=()
for aar in *.aar; do
  d=${aar%.aar}; rm -rf "$d"; mkdir "$d"; (cd "$d" && unzip -qo "../$aar")
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qo "$jar" -x 'META-INF/*' -d "$target/classes" || [ $? = 11 ]; }  # 11: nothing but META-INF
  done
  case $d in androidx.core.*) continue;; esac  # its attributes clash with support-compat's
  [ -d "$d/res" ] && res+=(-S "$aars/$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$gen" -F "$target/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.cylavia.divinate\n' \
  "$base/src/main/AndroidManifest.xml" "$target/resources.ap_" \
  > "$target/test-classes/com/android/tools/test_config.properties"
