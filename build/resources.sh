#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class paths, makes R and the
# resource apk with aapt, and points Robolectric at them. Args: build dir, framework-res.apk.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$1
framework=$2
rm -rf "$out/aar"
mkdir -p "$out/aar" "$out/classes" "$out/test-classes" "$out/generated-sources/r" \
    "$out/generated-test-resources/com/android/tools"

unpack() { # aar, classes folder
    local dir="$out/aar/$(basename "$1" .aar)"
    unzip -q -o "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qq -o "$jar" -d "$2"
    done
    return 0
}

res=(-S "$root/src/main/res")
packages=()
for aar in "$out"/aars/main/*.aar; do
    unpack "$aar" "$out/classes"
    dir="$out/aar/$(basename "$aar" .aar)"
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
done
for aar in "$out"/aars/test/*.aar; do
    [ -f "$out/aars/main/$(basename "$aar")" ] || unpack "$aar" "$out/test-classes"
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" "${res[@]}" -A "$root/src/main/assets" \
    -I "$framework" -J "$out/generated-sources/r" -F "$out/resources.ap_" \
    --extra-packages "$extra"

cat > "$out/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=photo.editor.potrairmodehdcamera.video.maker
PROPS
