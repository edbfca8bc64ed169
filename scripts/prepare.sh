#!/usr/bin/env bash
# The Android side of the Maven build (generate-sources): unpacks the AARs onto the classpath
# (target/classes), compiles the resources with aapt into the R classes and the resource APK, and
# writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# R packages that the project's own code imports, besides the manifest's (kotlinc sees these),
# less those that the sources hold as R.java themselves.
OWN_R=$(grep -rhoE '^import [a-z][A-Za-z0-9_.]*\.R;?\s*$' src/main/java stubs 2>/dev/null \
  | sed -E 's/^import //; s/\.R;?\s*$//' | sort -u | while read -r p; do
    [ -f "src/main/java/${p//.//}/R.java" ] || [ -f "stubs/${p//.//}/R.java" ] || echo "$p"; done; true)

mkdir -p "$T/classes" "$T/aar"
res_dirs=() packages=()
for aar in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$aar" .aar)"
  if [ ! -d "$d" ]; then
    unzip -q -o "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF'
    done
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} + 2>/dev/null || true
  fi
  if [ -d "$d/res" ]; then res_dirs+=(-S "$d/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done

rm -rf "$T/generated-sources/r" "$T/generated-sources/r-lib" "$T/gen-r"; mkdir -p "$T/gen-r"
manifest_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
extra=$(printf '%s\n' "${packages[@]}" cn.com.giraffe.school.app $OWN_R | grep -vx "$manifest_package" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  -I "$FRAMEWORK" -J "$T/gen-r" --extra-packages "$extra" -F "$T/resources.ap_"
for pkg in $manifest_package cn.com.giraffe.school.app $OWN_R; do
  mkdir -p "$T/generated-sources/r/${pkg//.//}"
  [ -f "$T/gen-r/${pkg//.//}/R.java" ] && mv "$T/gen-r/${pkg//.//}/R.java" "$T/generated-sources/r/${pkg//.//}/"
done
mv "$T/gen-r" "$T/generated-sources/r-lib"

mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$manifest_package
PROPS
