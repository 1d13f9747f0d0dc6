#!/usr/bin/env bash
# Takes the aars that Maven copied to target/aar into the build: their classes into target/classes,
# their res into one aapt call that makes R (app and every library package) and the resource apk,
# then writes Robolectric's test_config.properties. Run by Maven in generate-sources.
# Arguments: the aapt command, the framework-res.apk to link against, the build directory (default target/).
set -euo pipefail
AAPT="${1:-aapt}"
FRAMEWORK="${2:-/usr/share/android-framework-res/framework-res.apk}"
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
T="${3:-$ROOT/target}"
mkdir -p "$T/classes" "$T/aar-x" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

RES_ARGS=()
PACKAGES=()
for aar in "$T"/aar/*.aar; do
  name="$(basename "$aar" .aar)"
  dir="$T/aar-x/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
      unzip -q -o "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*'
    fi
    # aapt1 does not know the <id name="x"/> tag of aapt2-built aars
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

EXTRA=""
if [ ${#PACKAGES[@]} -gt 0 ]; then
  EXTRA="$(IFS=:; echo "${PACKAGES[*]}")"
fi
"$AAPT" package -f -m --auto-add-overlay \
  -J "$T/generated-sources/r" \
  -M "$ROOT/src/main/AndroidManifest.xml" \
  -S "$ROOT/src/main/res" "${RES_ARGS[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -I "$FRAMEWORK" \
  -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.cynolor.android
EOF
