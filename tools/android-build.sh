#!/usr/bin/env bash
# Build steps Maven has no plugin for: puts the unpacked AARs' classes on the class paths, builds
# the native library stand-in and links the resources with Debian's aapt into R.java and app.ap_,
# which Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
base=$1
target=$2
aar=$target/aar
framework=/usr/share/android-framework-res/framework-res.apk

# Each AAR is unpacked beside itself; its classes go to target/classes, which is on the compile and
# test class paths.
for file in "$aar"/*.aar; do
  dir=${file%.aar}
  [ "$dir" -nt "$file" ] || { rm -rf "$dir"; unzip -qo "$file" classes.jar 'libs/*' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
    # Debian's aapt knows ids only as <item type="id">.
    find "$dir" -path '*/res/values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"[^>]*>/<item type="id" name="\1"\/>/g; s/<\/id>//g' {} +
    touch "$dir"; }
done
mkdir -p "$target/classes"
for jar in "$aar"/*/classes.jar "$aar"/*/libs/*.jar; do
  [ -f "$jar" ] || continue
  stamp="$target/classes/.unpacked-$(echo "$jar" | md5sum | cut -c1-12)"
  [ "$stamp" -nt "$jar" ] && continue
  unzip -qo "$jar" -x 'META-INF/*' -d "$target/classes"
  touch "$stamp"
done

# The native library stand-in.
java_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$target/native"
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
  -o "$target/native/libnative-lib.so" "$base/stubs/native/native-lib.c"

# Resources: the app's own, overlaid on each library's, against the Android framework.
res_args=(-S "$base/src/main/res")
packages=()
for dir in "$aar"/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
gen=$target/generated-sources/r
rm -rf "$gen"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/app.ap_"

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$target/app.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.selviro.dizipal
PROPS
