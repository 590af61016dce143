#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar (their classes into target/classes), then makes the
# R classes of the app and of every AAR, and the resource APK that Robolectric reads, with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
mkdir -p "$out/classes" "$out/generated-sources/r"
args=() pkgs=()
for aar in "$out"/aar/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "../$(basename "$aar")" classes.jar AndroidManifest.xml res)
  [ -f "$dir/classes.jar" ] && (cd "$out/classes" && jar xf "../../$dir/classes.jar")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$dir/res" ]; then
    # aapt 1 reads neither <id name="x"/> nor android:lStar
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' -e '/android:lStar/d' {} +
    args+=(-S "$dir/res")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.changqi.tallarix | paste -sd: -)
aapt package -f -m --auto-add-overlay ${extra:+--extra-packages "$extra"} -J "$out/generated-sources/r" \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.ap_"
