#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AAR libraries that dependency:build-classpath listed
# (classes into target/classes, test AARs into target/test-classes), then has aapt make R for the app
# and every library package in one id space, and the resources APK that Robolectric reads.
# Argument: the framework resources APK that aapt links against.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
top=$(pwd)
t=$top/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools"
# Classes extracted by the previous run go first, so a version change leaves nothing stale.
for dir in classes test-classes; do
    if [ -f "$t/aar-$dir.list" ]; then
        (cd "$t/$dir" && xargs -d '\n' rm -f < "$t/aar-$dir.list")
    fi
    : > "$t/aar-$dir.list"
done
rm -rf "$t/aars" "$t/generated-sources/r"
mkdir -p "$t/aars" "$t/generated-sources/r"

res_args=(-S "$top/src/main/res")
packages=()
unpack() { # $1: list file written by build-classpath, $2: classes folder under target
    [ -s "$1" ] || return 0
    { tr ':' '\n' < "$1"; echo; } | while read -r aar; do
        [ -n "$aar" ] || continue
        name=$(basename "$aar" .aar)
        dest=$t/aars/$name
        mkdir -p "$dest"
        unzip -qo "$aar" -d "$dest" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || [ $? -eq 11 ]
        for jar in "$dest/classes.jar" "$dest"/libs/*.jar; do
            [ -f "$jar" ] || continue
            unzip -Z1 "$jar" | grep -v '/$' | grep -v '^META-INF/' >> "$t/aar-$2.list" || true
            unzip -qo "$jar" -x 'META-INF/*' -d "$t/$2" 2>/dev/null || [ $? -eq 11 ]
        done
        echo "$name"
    done
}
unpack "$t/aar-runtime.txt" classes > "$t/aars.list"
unpack "$t/aar-test.txt" test-classes > /dev/null

while read -r name; do
    dest=$t/aars/$name
    if [ -d "$dest/res" ]; then
        # aapt v1 wants <item type="id"> where some libraries write <id>.
        find "$dest/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res_args+=(-S "$dest/res")
    fi
    if [ -s "$dest/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dest/AndroidManifest.xml" | head -n 1)")
    fi
done < "$t/aars.list"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$top/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$top/src/main/assets" \
    -I "$framework" -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"

# Robolectric reads the manifest and the resources APK from here.
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.garvetec.pad
PROPS
