#!/usr/bin/env bash
# The AAR and resource step. Each AAR that Maven copied to TARGET/aar-files is unpacked to TARGET/aar/NAME,
# its classes.jar and libs/*.jar into TARGET/classes (so that they stand on the compile and test class paths).
# Then Debian's aapt (Android 10) links src/main/res with the res/ of every unpacked AAR
# (target/aar/*) against framework-res.apk (API 29). It writes
#   TARGET/generated-sources/r            the R classes: the app's, its own resource packages' and the libraries'
#   TARGET/resources.ap_                  the linked resource package that Robolectric loads
#   TARGET/test-classes/com/android/tools/test_config.properties   Robolectric's pointer to both
# aapt 10 refuses some resources of recent AndroidX, so each AAR's res/ is first copied to TARGET/aar-res and
# mended there (never committed): folders qualified -v30 and above dropped, then build/mend_res.py.
# Usage: build/resources.sh TARGET
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=${1:-$root/target}
framework=/usr/share/android-framework-res/framework-res.apk
app_pkg=com.norroria.welreza.client.android
manifest=$root/src/main/AndroidManifest.xml

mkdir -p "$target/aar" "$target/classes"
for file in "$target"/aar-files/*.aar; do
  [ -e "$file" ] || continue
  dir="$target/aar/$(basename "$file" .aar)"
  [ -d "$dir" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$file" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes"; fi
  done
done

rm -rf "$target/aar-res" "$target/generated-sources/r"
mkdir -p "$target/aar-res" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res_dirs=(-S "$root/src/main/res")
packages=()
for aar in "$target"/aar/*/; do
  name=$(basename "$aar")
  [ -f "$target/aar-files/$name.aar" ] || continue
  [ -f "$aar/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ -s "$aar/R.txt" ]; then packages+=("$pkg"); fi
  [ -d "$aar/res" ] || continue
  out="$target/aar-res/$name"
  mkdir -p "$out"
  for d in "$aar"/res/*/; do
    [ -d "$d" ] || continue
    base=$(basename "$d")
    if [[ $base =~ -v([0-9]+) ]] && (( BASH_REMATCH[1] >= 30 )); then continue; fi
    cp -r "$d" "$out/$base"
  done
  python3 "$root/build/mend_res.py" "$out"
  res_dirs+=(-S "$out")
done

# The project's own resource packages whose R is not in the tree get theirs from the same table.
while read -r pkg; do
  [ -n "$pkg" ] && packages+=("$pkg")
done < <(grep -v '^#' "$root/build/r-packages.txt" 2>/dev/null || true)

extra=$(printf '%s\n' "${packages[@]}" | grep -vx "$app_pkg" | sort -u | paste -sd: -)

# The app's assets (fonts) go into the same package, where Robolectric's AssetManager finds them.
assets=""; [ -d "$root/src/main/assets" ] && assets="$root/src/main/assets"

# The ids that the tree's own R.java files hold are pinned (build/public_ids.py): a first run of aapt names
# those whose resources are not defined yet, and they are left out of the second.
link() {
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$manifest" -S "$target/public-res" "${res_dirs[@]}" -I "$framework" \
    -J "$target/generated-sources/r" ${extra:+--extra-packages "$extra"} ${assets:+-A "$assets"} \
    -F "$target/resources.ap_"
}
rm -rf "$target/public-res"
python3 "$root/build/public_ids.py" "$root/src/main/java" "$target/public-res"
if ! link > "$target/aapt.log" 2>&1; then
  python3 "$root/build/public_ids.py" "$root/src/main/java" "$target/public-res" "$target/aapt.log"
  if ! link > "$target/aapt.log" 2>&1; then cat "$target/aapt.log" >&2; exit 1; fi
fi

# Each library's R keeps only the symbols of its R.txt.
for aar in "$target"/aar/*/; do
  [ -f "$aar/R.txt" ] && [ -f "$aar/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  r_java="$target/generated-sources/r/${pkg//.//}/R.java"
  [ -f "$r_java" ] && python3 "$root/build/trim_r.py" "$r_java" "$aar/R.txt"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$manifest
android_custom_package=$app_pkg
${assets:+android_merged_assets=$assets}
EOF
