#!/bin/bash
# Build step (run by Maven in generate-sources): unpacks the AARs that Maven resolved into class
# folders and aapt inputs, makes R (the app's and every library's) and the resources .ap_ with
# Debian's aapt, and writes the file through which Robolectric finds them.
# Usage: tools/android-resources.sh <app package> <tool classpath>
set -euo pipefail
pkg=$1
tool_cp=$2
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

IFS=: read -ra runtime <<< "$(cat "$T/aar-runtime.txt")"
IFS=: read -ra all <<< "$(cat "$T/aar-test.txt")"

res_args=()
packages=()

# unpack <aar> <classes folder>
unpack() {
    local aar=$1 classes=$2 name
    name=$(basename "$aar" .aar)
    if [[ $name == expandablerecyclerview-* ]]; then
        java -cp "$tool_cp" tools/Jetify.java "$aar" "$T/aars/$name-androidx.aar"
        aar="$T/aars/$name-androidx.aar"
    fi
    local dir="$T/aars/$name"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'module-info.class' 2>/dev/null || true
    done
    if [ "$classes" = "$T/classes" ]; then
        if [ -d "$dir/res" ]; then
            # aapt 1 only knows <item type="id">, not the newer <id> tag
            { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
            res_args+=(-S "$dir/res")
        fi
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
}

for aar in "${runtime[@]}"; do
    [ -n "$aar" ] && unpack "$aar" "$T/classes"
done
for aar in "${all[@]}"; do
    [ -z "$aar" ] && continue
    case ":$(cat "$T/aar-runtime.txt"):" in
        *":$aar:"*) ;;
        *) unpack "$aar" "$T/test-classes" ;;
    esac
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_args[@]}" \
    $([ -d src/main/assets ] && echo -A src/main/assets) \
    -I "$FRAMEWORK" \
    -J "$T/generated-sources/r" \
    --extra-packages "$extra" \
    -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$pkg
PROPS
